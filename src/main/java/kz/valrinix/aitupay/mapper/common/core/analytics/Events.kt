/*
 * Holds the string names of analytics events, grouped into regions by feature: auth, permissions,
 * ID checks, main screen, device list, financial institutes, payment details, QR creation and
 * sharing, and contacts. Each entry is a const val, so its value is inlined at compile time
 * wherever it is used. Values are lowercase words joined by underscores, and no two constants
 * share a value.
 */
package kz.valrinix.aitupay.mapper.common.core.analytics

object Events {

    // region common
    const val TRANSFER_TYPE = "transfer_type"
    // endregion

    // region pick_contact
    const val ACCESS_CONTACTS_REQUEST = "access_contacts_request"
    /**
     * Request and response come as separate names, so each step can be counted on its own.
     */
    const val ACCESS_CONTACTS_RESPONSE = "access_contacts_response"
    // endregion

    // region auth
    const val AUTH_TERMS_OPENED = "terms_opened"
    /**
     * The AUTH_ prefix appears only in the constant names, so the values read as terms_opened,
     * sms_code_resent and so on.
     */
    const val AUTH_TERMS_ACCEPTED = "terms_accepted"
    const val AUTH_PHONE_NUMBER_SUCCEEDED = "phone_number_succeeded"
    const val AUTH_PHONE_NUMBER_FAILED = "phone_number_failed"
    /**
     * The value adds a _error_type suffix to the phone_number_failed event name, so the two
     * strings stay distinct.
     */
    const val AUTH_PHONE_NUMBER_ERROR_TYPE = "phone_number_failed_error_type"
    const val AUTH_SMS_CODE_RESENT = "sms_code_resent"
    const val AUTH_SMS_CODE_RIGHT_ENTERED = "sms_code_right_entered"
    const val AUTH_SMS_CODE_FAILED = "sms_code_failed"
    const val AUTH_SET_PIN_CODE_STARTED = "set_pin_code_started"
    const val AUTH_SET_PIN_CODE_SUCCEEDED = "set_pin_code_succeeded"
    const val AUTH_SET_PIN_CODE_FAILED = "set_pin_code_failed"
    const val AUTH_SESSION_FINISHED = "session_finished"
    // endregion

    // region add_permissions
    const val ACCESS_CAMERA_REQUEST = "access_camera_request"
    /**
     * Each permission has a request and a response name, following the same pattern as the
     * contacts pair.
     */
    const val ACCESS_CAMERA_RESPONSE = "access_camera_response"
    const val ACCESS_PHOTOS_REQUEST = "access_photos_request"
    const val ACCESS_PHOTOS_RESPONSE = "access_photos_response"
    // endregion

    // region id
    const val ID_STATUS_CHECKED = "id_status_checked"
    /**
     * Every id_ value is different, so moderation, start, success and failure can each be counted
     * separately.
     */
    const val ID_STATUS_ON_MODERATION = "id_status_on_moderation"
    const val ID_STARTED = "id_started"
    const val ID_SUCCEEDED = "id_succeeded"
    const val ID_FAILED = "id_failed"
    // endregion

    // region main
    const val MAIN_QR_READ = "main_qr_read"
    const val MAIN_QR_GENERATED = "main_qr_generated"
    // endregion

    // region devices_list
    const val DEVICES_LIST_OPENED = "devices_list_opened"
    const val DEVICE_DELETED = "device_deleted"
    // endregion

    // region finInstitutes
    const val FIN_INSTITUTE_AUTH_REQUESTED = "fin_institute_auth_requested"
    /**
     * These values have no transfer_ prefix, which keeps them apart from the
     * transfer_fin_institute_auth_ pair under payment details.
     */
    const val FIN_INSTITUTE_AUTH_FAILED = "fin_institute_auth_failed"
    const val ADD_FIN_INSTITUTE_STARTED = "add_fin_institute_started"
    const val ADD_FIN_INSTITUTE_SUCCEEDED = "add_fin_institute_succeeded"
    const val DELETE_FIN_INSTITUTE_STARTED = "delete_fin_institute_started"
    const val DELETE_FIN_INSTITUTE_FINISHED = "delete_fin_institute_finished"
    const val DELETE_FIN_INSTITUTE_FAILED = "delete_fin_institute_failed"
    /**
     * Like the phone-number entry, this reuses its event's stem and adds _error_type.
     */
    const val DELETE_FIN_INSTITUTE_ERROR_TYPE = "delete_fin_institute_error_type"
    const val EDIT_DEFAULT_FIN_INSTITUTE_STARTED = "edit_default_fin_institute_started"
    /**
     * The constant name does not match the value; the value ends in _succeeded, like the rest of
     * the edit_default_fin_institute_ group.
     */
    const val DEFAULT_FIN_INSTITUTE_EDITED = "edit_default_fin_institute_succeeded"
    const val EDIT_DEFAULT_FIN_INSTITUTE_FAILED = "edit_default_fin_institute_failed"
    const val EDIT_DEFAULT_FIN_INSTITUTE_ERROR_TYPE = "edit_default_fin_institute_error_type"
    // endregion

    // region payment_details
    const val TRANSFER_FIN_INSTITUTE_AUTH_REQUESTED = "transfer_fin_institute_auth_requested"
    const val TRANSFER_FIN_INSTITUTE_AUTH_FAILED = "transfer_fin_institute_auth_failed"
    const val TRANSFER_BY_PHONE_STARTED = "transfer_by_phone_started"
    const val TRANSFER_BY_ACCOUNT_NUMBER_STARTED = "transfer_by_account_number_started"
    const val TRANSFER_SENDER_ACCOUNT_NUMBER_EDITED = "transfer_sender_account_number_edited"
    const val TRANSFER_PHONE_CONTACT_SELECTED = "transfer_phone_contact_selected"
    const val TRANSFER_BY_IIN_STARTED = "transfer_by_iin_started"
    /**
     * The value ends in _bin, unlike the started and finished names around it.
     */
    const val TRANSFER_TARGET_FIN_INSTITUTE_BIN = "transfer_target_fin_institute_bin"
    const val TRANSFER_STARTED = "transfer_started"
    const val TRANSFER_FINISHED = "transfer_finished"
    /**
     * The value has no transfer_ prefix and is a separate string from set_pin_code_failed.
     */
    const val PIN_CODE_FAILED = "pin_code_failed"
    // endregion

    // region transferToMapper
    const val TRANSFER_TO_FIN_INSTITUTE_STARTED = "transfer_to_fin_institute_started"
    const val TRANSFER_TO_FIN_INSTITUTE_NAME = "transfer_to_fin_institute_name"
    // endregion

    // region QrCreation
    const val TRANSFER_QR_READ = "transfer_qr_read"
    /**
     * These differ from MAIN_QR_READ and MAIN_QR_GENERATED only by the transfer_ prefix, so the
     * two pairs yield different strings.
     */
    const val TRANSFER_QR_GENERATED = "transfer_qr_generated"
    // endregion

    // region ShareQr
    const val QR_AMOUNT_ENTERED = "qr_amount_entered"
    /**
     * Three steps of the QR share flow, each with its own name: amount entered, share started,
     * shared.
     */
    const val QR_SHARE_STARTED = "qr_share_started"
    const val QR_SHARED = "qr_shared"
    // endregion

    // region phone_contact
    const val TRANSFER_PHONE_CONTACT_STARTED = "transfer_phone_contact_started"
    // endregion
}
