package kz.fenvomex.mgov.features.notifications.data

/**
 * ERROR and STATUS_ERROR hold the same string, so comparisons cannot tell them apart.
 */
object SignResult {
    /**
     * Статус того, что все ок
     */
    const val SUCCESS = "success"

    /**
     * Статус того, что произошла ошибка
     */
    const val ERROR = "error"

    /**
     * Внутренний статус ошибки.
     */
    const val STATUS_ERROR = "error"

    /**
     * Внутренний статус всё ок.
     */
    const val STATUS_OK = "OK"
}
