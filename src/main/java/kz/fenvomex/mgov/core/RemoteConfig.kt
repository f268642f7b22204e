/*
 * Wraps the shared Firebase Remote Config instance in a singleton that loads XML defaults and
 * starts fetching the first time the object is touched. Callers read values by key. Strings and
 * booleans pass straight through, while the domain, param and profile readers parse the stored
 * string as JSON.
 */
package kz.fenvomex.mgov.core

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.remote.ProfileConfigData
import org.json.JSONException
import org.json.JSONObject

object RemoteConfig {
    const val WHITE_LIST = "digi_doc_white_list"
    const val URL_FOR_REMOVE_CHILD = "remove_child_service"
    const val URL_FOR_REMOVE_CHILD_TEST = "remove_child_service_test"
    const val PROFILE_AUTO_SYNC = "is_lk_auto_sync"
    const val PROFILE_AUTO_SYNC_TEST = "is_lk_auto_sync_test"
    const val WEB_VIEW_WHITE_LIST = "web_view_white_list"
    const val MOBILE_SIGN_TRUSTED_DOMAINS = "mobileSign_trusted_domains"
    const val MOBILE_SIGN_TRUSTED_DOMAINS_TEST = "mobileSign_trusted_domains_test"
    const val GRANTING_OF_CONSENTS_ENABLED = "granting_of_consents_enabled"
    const val REGULAR_LOGIN_ENABLED = "regular_login_enabled"
    private const val MAIN_PAGE_SHARE_ANDROID = "main_page_share_android"
    private const val IIN_LOGIN_ENABLED_ANDROID = "iin_login_enabled_android"
    private const val ENABLED_PROFILE_SECTION = "enable_profile_sections"
    private const val UPDATE_PROFILE_SECTIONS = "update_profile_sections"

    /**
     * Runs once, on first access to the object. Defaults are requested first so that keys in the
     * XML resource have values while fetches are still in flight.
     */
    init {
        getRemoteConfig().setDefaultsAsync(R.xml.remote_config_defaults)

        // Once the config is successfully fetched it will take effect
        getRemoteConfig().fetchAndActivate()

        // Auto update the R.xml params after 1800 seconds (half an hour)
        val cacheExpiration: Long = 60 * 30
        // This fetch honours an 1800-second cache expiration, and its listener issues another
        // fetchAndActivate whether or not the fetch succeeded.
        getRemoteConfig().fetch(cacheExpiration).addOnCompleteListener {
            getRemoteConfig().fetchAndActivate()
        }
    }

    /**
     * This function has no body: calling it only forces the object's init block to run, which
     * starts the fetches.
     */
    fun init() {
    }

    private fun getRemoteConfig(): FirebaseRemoteConfig {
        return FirebaseRemoteConfig.getInstance()
    }

    fun getString(key: String): String {
        return getRemoteConfig().getString(key)
    }

    fun getBoolean(key: String): Boolean {
        return getRemoteConfig().getBoolean(key)
    }

    /**
     * Expects e.g. {"domains":["a","b"]} and returns ["a","b"] in order. Malformed JSON or a
     * missing domains array throws a JSONException to the caller, since nothing here catches it.
     */
    fun getTrustedDomains(trustedDomain: String): List<String> {
        val trustedDomains = mutableListOf<String>()
        val configParamsRes = getRemoteConfig().getString(trustedDomain)
        val configParams = JSONObject(configParamsRes)
        val domains = configParams.getJSONArray("domains")
        val domainsSize = domains.length()
        for (i in 0 until domainsSize) {
            val domain = domains.getString(i)
            trustedDomains.add(domain)
        }
        logger("getTrustedDomains: ", configParamsRes)
        return trustedDomains
    }

    //returns list of isEnable(Boolean) and url(String) data from Remote Config
    fun getConfigParams(trustedDomain: String): List<Any> {
        // The result is either exactly [isEnable, url] or empty. Both fields are read before
        // anything is added, so a valid isEnable with a missing url still yields an empty list.
        val configParams = mutableListOf<Any>()
        val configParamsRes = getRemoteConfig().getString(trustedDomain)

        try {
            val configParamsJson = JSONObject(configParamsRes)
            val isEnable = configParamsJson.getBoolean("isEnable")
            val url = configParamsJson.getString("url")
            configParams.add(isEnable)
            configParams.add(url)
            logger("getConfigParams: ", configParamsRes)
        } catch (e: JSONException) {
            logger("getConfigParams: JSONException", e.toString())
        }

        return configParams
    }

    /**
     * Gson parse errors are not caught here.
     */
    fun getProfileSectionsUpdateStatus(): ProfileConfigData {
        val gson = Gson()
        val configJson = getRemoteConfig().getString(UPDATE_PROFILE_SECTIONS)
        return gson.fromJson(configJson, ProfileConfigData::class.java)
    }

    fun getEnabledProfileSections(): ProfileConfigData {
        val gson = Gson()
        val configJson = getRemoteConfig().getString(ENABLED_PROFILE_SECTION)
        logger("configJson", configJson)
        return gson.fromJson(configJson, ProfileConfigData::class.java)
    }

    /**
     * Returns true only for the exact string "visible"; any other value, including a different
     * case, gives false.
     */
    fun isVisibleShareButton(): Boolean {
        return getString(MAIN_PAGE_SHARE_ANDROID) == "visible"
    }

    fun isVisibleIinLoginView(): Boolean {
        return getString(IIN_LOGIN_ENABLED_ANDROID) == "visible"
    }
}
