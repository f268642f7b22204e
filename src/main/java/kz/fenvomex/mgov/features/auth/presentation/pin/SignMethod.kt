/*
 * Names each supported signing method as a string constant, so callers pass and compare plain
 * strings.
 */
package kz.fenvomex.mgov.features.auth.presentation.pin

object SignMethod {
    const val CMS_WEB_VIEW = "CMS_WEB_VIEW"
    const val SIGN_BYTES_ARRAY = "SIGN_BYTES_ARRAY"
    const val CMS_SIGN_ONLY = "CMS_SIGN_ONLY"
    const val CMS_WITH_DATA = "CMS_WITH_DATA"
    const val XML = "XML"
    const val XML_EDS = "XML_EDS"
    const val MIX_SIGN = "MIX_SIGN"
}
