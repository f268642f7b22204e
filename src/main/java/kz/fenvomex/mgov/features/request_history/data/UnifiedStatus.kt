package kz.fenvomex.mgov.features.request_history.data

enum class UnifiedStatus {
    FINISHED,
    COMPLETED,
    PROBLEM,
    IN_PROGRESS,
    ATTENTION,
    APPROVED,
    HED_DOC_GENERATION_SUCCESS,
    HED_DELIVERY_SUCCESS,
    CERTIFICATE_EXPIRED,
    IN_PROCESSING,
    WAITING_FOR_PAYMENT,
    WAITING_FOR_APPROVAL,
    PAID,
    ON_APPROVAL,
    APP_STATE_FINISHED,
    APP_STATE_HANDED,
    APP_STATE_STARTED,
    CREATED,
    CANCEL_CANCELLED,
    REJECTED,
    DECLINED,
    CANCELLED,
    APPROVAL_TIME_OUT,
    NOT_PAID,
    DELIVERY_FAILED,
    SENT_SHEP_ERROR,
    TECH_ERROR,
    TIME_OUT,
    ;

    companion object {
        /** The status of that name, or null for a name the app does not know. */
        fun of(name: String?): UnifiedStatus? = values().firstOrNull { it.name == name }
    }
}
