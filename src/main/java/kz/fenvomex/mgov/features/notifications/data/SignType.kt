package kz.fenvomex.mgov.features.notifications.data

/**
 * Здесь перечислены все типы документов, с которыми мы работаем.
 */
object SignType {

    /**
     * Each value is spelled exactly like its constant name.
     */
    const val CMS_WITH_DATA = "CMS_WITH_DATA"
    const val CMS_SIGN_ONLY = "CMS_SIGN_ONLY"
    const val XML = "XML"
    const val MIX_SIGN = "MIX_SIGN"
    const val SIGN_BYTES_ARRAY = "SIGN_BYTES_ARRAY"

}
