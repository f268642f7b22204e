/*
 * Persists an Environment in the given SharedPreferences and rebuilds it, taking each field from
 * its stored key or, when the key is absent, from the matching constructor default. The
 * certificate is stored as its full resource name, not its integer id, and is turned back into an
 * id on load. Load and save use the same keys, so a saved environment is what the next load
 * returns.
 */
package kz.valrinix.aitupay.mapper.common.network.environment

import android.content.Context
import android.content.SharedPreferences

/**
 * Preference keys shared by load and save; renaming one makes previously saved values fall back to
 * the defaults.
 */
private const val ADDRESS_KEY = "ADDRESS_KEY"

private const val PATH_KEY = "PATH_KEY"

private const val PORT_KEY = "PORT_KEY"

private const val SSL_ENABLED_KEY = "SSL_ENABLED_KEY"

private const val CERT_RES_KEY = "CERT_RES_KEY"

private const val API_SUFFIX = "API_SUFFIX"

private const val API_VERSION = "API_VERSION"

private const val IS_BUSINESS_WALLET_KEY = "IS_BUSINESS_WALLET_KEY"

class EnvironmentManager constructor(
    val defaultAddress: String,
    val defaultPath: String,
    val defaultPort: Int,
    val defaultApiSuffix: String,
    val defaultApiVersion: Int,
    val defaultIsBusinessWallet: Boolean = false,
    val defaultIsSslEnabled: Boolean,
    val defaultCertResName: String
) {

    fun loadEnvironment(context: Context, sharedPreferences: SharedPreferences): Environment {
        val certResName = sharedPreferences.getString(CERT_RES_KEY, defaultCertResName)!!
        // Resources.getIdentifier returns 0 when no such resource exists, so an unknown name
        // yields certRes 0 rather than an error.
        val certResId = getCertResIdByName(context, certResName)
        val address = sharedPreferences.getString(ADDRESS_KEY, defaultAddress)!!
        val port = sharedPreferences.getInt(PORT_KEY, defaultPort)
        val isSslEnabled = sharedPreferences.getBoolean(SSL_ENABLED_KEY, defaultIsSslEnabled)
        val apiSuffix = sharedPreferences.getString(API_SUFFIX, defaultApiSuffix)!!
        val apiVersion = sharedPreferences.getInt(API_VERSION, defaultApiVersion)
        val path = sharedPreferences.getString(PATH_KEY, defaultPath)!!
        val isBusinessWallet = sharedPreferences.getBoolean(IS_BUSINESS_WALLET_KEY, defaultIsBusinessWallet)
        return Environment(address, port, isSslEnabled, apiSuffix, apiVersion, path, isBusinessWallet, certResId)
    }

    fun saveEnvironment(context: Context, sharedPreferences: SharedPreferences, environment: Environment) {
        sharedPreferences.edit()
            .putString(ADDRESS_KEY, environment.baseAddress)
            .putInt(PORT_KEY, environment.port)
            .putInt(API_VERSION, environment.apiVersion)
            .putString(API_SUFFIX, environment.apiSuffix)
            .putBoolean(SSL_ENABLED_KEY, environment.isSslEnabled)
            .putBoolean(IS_BUSINESS_WALLET_KEY, environment.isBusinessWallet)
            .putString(PATH_KEY, environment.path)
            .putString(CERT_RES_KEY, context.resources.getResourceName(environment.certRes))
            .commit()
    }

    // name has the form "package:type/entry"
    fun getCertResIdByName(context: Context, name: String): Int {
        // Example: "pkg:raw/cert" becomes "raw/cert", then ["raw", "cert"], then
        // getIdentifier("cert", "raw", packageName); the package prefix is dropped in favour of
        // the app's own, and a name without '/' throws IndexOutOfBoundsException at tks[1].
        val raw = name.split(':').last()
        val tks = raw.split('/')
        return context.resources.getIdentifier(tks[1], tks[0], context.packageName)
    }

}
