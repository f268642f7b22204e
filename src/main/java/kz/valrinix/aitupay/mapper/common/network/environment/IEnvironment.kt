/*
 * Single contract for turning a relative path into a full URL.
 */
package kz.valrinix.aitupay.mapper.common.network.environment

interface IEnvironment {

    fun buildUrl(relativePath: String) : String

}
