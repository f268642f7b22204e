/*
 * Holds named Int constants in one object, and each is a const val inlined at compile time. Every
 * value is distinct, so a code compared against them matches at most one name. All values lie
 * between 100 and 15030, which fits in 16 bits.
 */
package kz.fenvomex.mgov.core.utils

object RequestsConstants {
    const val DYNAMIC_FILE_READ = 15030
    const val BANK_INFO_XML_SIGN = 14030
    const val ADDRESS_NEED_P310 = 221
    const val SELECTED_BENEFIT_S001 = 2199
    /**
     * The value 1806 does not follow the 6604 in the name; only SELECTED_RANK_P1805 and
     * PENSION_SAVINGS_601 take their values from their names.
     */
    const val SELECTED_LIST_P6604 = 1806
    const val SELECTED_RANK_P1805 = 1805
    const val CON = 351
    const val CERTIFICATE_PERMISSION_REQUEST = 1001
    const val AVATAR_PERMISSION_REQUEST = 1002
    const val LOCATION_PERMISSION_REQUEST = 1003
    const val STORAGE_PERMISSION_REQUEST = 1242
    const val PHOTO_PERMISSION_REQUEST = 1109
    const val AUTH_REQUEST = 100
    const val E_SIGN_REQUEST = 101
    const val PWA_SIGN_REQUEST = 102
    const val E_SIGN_REQUEST_2 = 103
    const val PUSH_NOTIFICATION_REQUEST = 104
    const val READ_STATUS_ASHYQ = 324
    const val TYPE_PROPERTY = 326
    const val PERIOD_REQUEST = 111
    const val PERIOD_REQUEST_2 = 112
    const val DOCS_AUTH = 113
    const val PENSION_SAVINGS_601 = 601
    const val PAY_P1805 = 748

    const val OTP_NATIVE = 392

    const val CARD_CHOOSE = 486
    const val SERVICE_REQUEST = 114
    /**
     * This is the Int 1145 here, while IntentConstants has a String VERIFY_DID whose text is
     * "VERIFY_DID".
     */
    const val VERIFY_DID = 1145
    const val PROFILE_INFO = 300
    const val READ_EXTERNAL_STORAGE = 302
    /**
     * WRITE_IN_STORAGE is 301, below READ_EXTERNAL_STORAGE's 302, so the order of names here is
     * not numeric order.
     */
    const val WRITE_IN_STORAGE = 301
    const val READ_QR_CODE = 303
    const val CAMERA_REQUEST = 131
    const val GALLERY_REQUEST = 132
    const val AVATAR_REQUEST = 133
    const val SIGNATURE_REQUEST = 134
    const val DOCUMENT_CREATE_REQUEST = 121
    const val DEPART = 443
    const val MOVU = 444
    const val P310_PAYMENT_REQUEST = 210
    const val CREATE_NEW_PASSWORD = 122
    const val CHANGE_PHONE_REQUEST = 123
    const val CHANGE_PHONE_SIGN_REQUEST = 124
    const val XML_LIST_SIGN_REQUEST = 2290

    const val deepLinkQR = 1123
    const val EDS_REQUEST = 141
    const val AGREEMENT_REQUEST = 145
    const val LIST_REQUEST = 143
    const val OTP_REQUEST = 142

    const val FILE_CHOOSER_RESULT_CODE = 1124

    const val CAMERA_VIDEO_REQUEST = 1224
    const val CALL_REQUEST = 166
    const val SIGN_DATA_REQUEST = 1212
    const val SIGN_MULTIPLY_DOCUMENT = 146
    /**
     * SIGN_DOCUMENT is 144, between LIST_REQUEST at 143 and AGREEMENT_REQUEST at 145, while
     * IntentConstants.SIGN_DOCUMENT is a String.
     */
    const val SIGN_DOCUMENT = 144
    const val TAX_STATEMENT_DOCUMENT_ATTACH = 12332
    const val LEAVE_SERVICE_REQUEST = 777
    const val RECORD_AUDIO_REQUEST = 987
    const val MICROPHONE_REQUEST = 986
    const val LIST_FRAGMENT_REQUEST = 200
}
