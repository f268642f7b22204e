/*
 * Builds three fixed URLs once at construction from host, port, SSL flag, optional path and API
 * suffix plus version, and resolves relative paths against the REST one.
 */
package kz.valrinix.aitupay.mapper.common.network.environment

import androidx.annotation.RawRes

class Environment constructor(
    val baseAddress: String,
    val port: Int,
    val isSslEnabled: Boolean,
    val apiSuffix: String,
    val apiVersion: Int,
    val path: String = "",
    val isBusinessWallet: Boolean = false,
    @RawRes val certRes: Int
) : IEnvironment {

    val restAddress: String
    val webAppAddress: String
    val agreementUrl: String

    init {
        val restUrlBuilder = StringBuilder()
        restUrlBuilder.append(if (isSslEnabled) "https" else "http")
        restUrlBuilder.append("://$baseAddress")
        restUrlBuilder.append(":$port")
        if (path.isNotBlank()) {
            restUrlBuilder.append("/$path")
        }
        restUrlBuilder.append("/$apiSuffix$apiVersion")
        restAddress = restUrlBuilder.toString()

        val webUrlBuilder = StringBuilder()
        webUrlBuilder.append(if (isSslEnabled) "https" else "http")
        webUrlBuilder.append("://$baseAddress")
        // Unlike the REST URL, the port is left out here when it is zero or negative.
        if (port > 0) {
            webUrlBuilder.append(":$port")
        }
        if (isBusinessWallet) {
            webUrlBuilder.append("?app=business")
        }
        webAppAddress = webUrlBuilder.toString()

        agreementUrl = "$restAddress/sso/agreement"
    }

    /**
     * Leading slashes are trimmed so no double slash appears; a blank path comes back unchanged,
     * not as restAddress.
     */
    override fun buildUrl(relativePath: String): String {
        return if (relativePath.isNotBlank()) {
            "$restAddress/${relativePath.trimStart('/')}"
        } else {
            relativePath
        }
    }
}
