package kz.fenvomex.mgov.core.security

import kz.fenvomex.mgov.core.AppSettings

/**
 * Per-package access codes for shared documents; each comes from the setting
 * mgov.access_code.<package>.
 */
class Secrets {

    fun getAccessCode(packageName: String): String = AppSettings.value("access_code.$packageName")
}
