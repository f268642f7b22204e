/*
 * Holds named String constants in one singleton object, mostly in lower snake case but some in
 * camelCase or upper case, and some names do not match their text. Each is a const val, so its
 * text is inlined wherever it is used at compile time. Code compiled against an old value keeps
 * that old text until it is rebuilt. Two names share one value, so they are interchangeable
 * wherever the text is compared.
 */
package kz.fenvomex.mgov.core.utils

object IntentConstants {

    /**
     * The three IS_ flags use lower snake case text, unlike IS_QUEUE and IS_P310 further down,
     * whose text is upper case.
     */
    const val IS_S001 = "is_s001"
    const val IS_P6604 = "is_p6604"
    const val IS_P1805 = "is_p1805"

    const val PLACE_DATA = "place_data"

    const val TITLE = "title"
    const val DESCRIPTION = "description"
    const val USER_DATA = "user_data"
    const val IS_CHILD = "is_child"
    /**
     * The text is upper case, unlike its neighbours, so any lookup must match it exactly;
     * "land_info" would be a different string.
     */
    const val LAND_INFO = "LAND_INFO"
    const val ID_P6604 = "id_p6604"
    const val ID_P1805 = "id_p1805"
    /**
     * There is no underscore before p1805 in this text, unlike ID_P1805's "id_p1805".
     */
    const val VALUE_P1805 = "valuep1805"
    const val URL = "url"
    const val EMPLOYEE_CONTRACT_INFO = "employee_contract_info"
    const val PHONE = "phone"
    const val EMAIL = "email"
    const val TOOLBAR_TITLE = "toolbar_title"
    const val TYPE = "type"
    const val USER_NEED_AUTH = "user_need_auth"
    const val VALUE = "value"
    const val KEY = "key"
    const val START_DATE = "start_date"
    const val END_DATE = "end_date"
    const val CATEGORY_ID = "category_id"
    /**
     * This has the same text as SERVICE_DATA on the next line, so a value stored under either name
     * is read back under the other.
     */
    const val INBOX_DATA = "service_data"
    const val SERVICE_DATA = "service_data"
    const val SERVICE_CODE = "service_code"
    const val SERVICE_STATUS_DATA = "service_status_data"
    /**
     * The text is "autoRegId" despite the AUTH prefix, and it differs from AUTO_REG_NUM's
     * "autoRegNum".
     */
    const val AUTH_REG_ID = "autoRegId"
    const val AUTO_INFO = "auto_info"
    const val RSA = "rsa"
    const val ONLY_P12 = "only_p12"
    const val AUTO_REG_NUM = "autoRegNum"
    const val ASHYQ_URL = "ashyq_url"
    /**
     * Every *_LISTENER constant in this object has text identical to its own name, in upper case.
     */
    const val CARD_TYPE_LISTENER = "CARD_TYPE_LISTENER"
    const val DIGI_LOCKER_URL = "digi_locker_url"
    const val EL_URL = "el_url"
    const val E_OTINISH = "eOtinish"
    const val BITMAP_IMAGE = "bitmapImage"
    const val IS_QUEUE = "IS_QUEUE"
    const val IS_P310 = "IS_P310"
    const val URL_VALUE = "url_value"
    const val URL_TYPE = "url_type"
    const val IS_NEED_AUTH = "isNeedAuth"
    const val ACTIONS_IDS = "actionsIds"
    const val SERVICE_CODE_NATIVE = "SERVICE_CODE_NATIVE"
    const val SIGN_XML_LISTS = "sign_xml_lists"
    const val SIGN_XML_MULTIPLY_LISTS = "sign_xml_multiply_lists"
    const val SIGN_REQUEST_ID = "sign_request_id"
    const val NEED_VALUES = "needValues"
    const val QUESTIONS_LIST = "questions_list"
    const val SIGN_PASSWORD = "signPassword"
    /**
     * This is distinct from SIGN_PASSWORD, whose text is "signPassword".
     */
    const val PASSWORD = "password"
    const val CONTRACT_ID = "CONTRACT_ID"
    const val REQUEST_NUMBER = "request_number"
    const val SERVICE_NAME = "service_name"
    const val DYNAMIC_VIEW_DATA = "DYNAMIC_VIEW_DATA"
    const val SET_CLOSE_ICON = "set_close_icon"
    const val E_SIGN_LIST = "E_SIGN_LIST"
    const val SIGN_METHOD = "sign_method"
    const val VERSION = "VERSION"
    const val PUBLIC_KEY = "public_key"
    const val SELECTED = "selected"
    const val TYPE_ACTION_REG_01 = "type_action_reg_01"
    const val ACTION_CONFIRM_REG_01 = "action_confirm_reg_01"
    const val ACTION_CANCEL_REG_01 = "action_cancel_reg_01"
    const val RESET_PIN_CODE = "reset_pin_code"
    const val SIGN_REQUEST_DATA = "sign_request_data"
    const val MEMBER_TYPE_LISTENER = "MEMBER_TYPE_LISTENER"
    const val XML_FOR_SIGN = "xml_for_sign"

    /**
     * The text is "result_service_code", so it never collides with SERVICE_CODE's "service_code".
     */
    const val LEAVE_SERVICE_CODE = "result_service_code"

    const val SERVICE_TYPE = "service_type"
    const val PAYMENT_DATA = "payment_data"
    const val OFFLINE_DOCS = "offline_docs"
    const val IS_REACT = "isReact"
    const val FAQ_URL = "faq_url"
    const val DOC_HELP_URL = "doc_help_url"
    const val IS_HISTORY_CALENDAR = "isHistoryCalendar"
    const val NOTIFICATION_TYPE = "notificationType"
    const val NOTIFICATION_ID = "notification_id"
    const val PAYMENT_DATA_ID = "payment_data_id"
    const val DATA = "data"
    const val BACK_URL = "backUrl"
    const val REQUEST_DATA = "request_data"
    const val IIN = "iin"
    const val CATEGORY_ICON = "categoryIcon"
    const val CATEGORY_TITLE = "category_title"
    const val NOTIFICATION_SCREEN = "notification_screen"
    const val USER_NAME = "user_name"
    const val OPTIONS_MAP = "options_map"
    const val MAIN_SERVICE_URL = "MAIN_SERVICE_URL"
    const val HIERARCHICAL_TYPE = "hierarchical_type"
    const val QUERY_NUM = "queryNum"
    const val OBJECT_ID = "objectId"
    const val CITIZENSHIP = "citizenship"
    const val PIN_CODE = "pin_code"
    const val ID_RANK = "id_rank"
    /**
     * This is a String here, while RequestsConstants has an Int constant with the same name, so
     * the qualifier or import decides which one a bare SIGN_DOCUMENT means.
     */
    const val SIGN_DOCUMENT = "signDocument"
    const val IS_ONLY_DATE_SELECTION = "isOnlyDateSelection"
    const val UNIVERSAL_URL = "UNIVERSAL_URL"
    const val WEB_VIEW_URL = "web_view_url"
    const val IS_REGISTER = "is_register"
    const val CHECK_PIN_CODE = "check_pin_code"
    const val DOCUMENT_TYPE = "document_type"
    const val FILE_PATH_EDS = "file_path_eds"
    const val DOCUMENT_ID = "document_id"
    const val DOCUMENT_DATA = "document_data"
    const val DOCUMENT_SUB_TYPE = "document_sub_type"
    const val CERTIFICATE = "certificate"
    const val PROPERTY_ID = "property_id"
    const val IS_WEB = "isWeb"
    const val FROM_QR = "fromqr"
    /**
     * The explicit String type matches what the other constants get by inference.
     */
    const val SIGN_TO_CHANGE_PHONE: String = "sign_to_change_phone"
    /**
     * The text is "qr_sign", which is not derived from the constant's name.
     */
    const val SIGN_DOCUMENT_LINK = "qr_sign"

    const val CAR_COST = "carCost"
    const val BENEFIT_CODE = "benefit_code"
    const val REALTY_DETAIL_INFO = "REALTY_DETAIL_INFO"
    const val RESIDENCE_INFO = "RESIDENCE_INFO"
    const val IS_DOCUMENT_NEEDED = "is_document_needed"
    const val FILE_PATH = "file_path"
    const val PATH = "path"
    const val PAGE = "page"

    /**
     * The text is camelCase "serviceId", unlike the snake case SERVICE_CODE and SERVICE_NAME.
     */
    const val SERVICE_ID = "serviceId"

    const val ACCESS_TOKEN = "access_token"
    const val CLIENT_ID = "client_id"
    const val SSO = "sso"
    const val GENERATED_CARD_LINK = "generated_card_link"
    const val WITH_DELAY = "with_delay"

    const val PENSION_SAVINGS_INFO = "pension_savings_info"

    const val BUYER_IIN = "buyerIin"
    const val FILE_POSITION = "FILE_POSITION"
    const val MED_RECORDS = "medical_records"
    const val MED_INSURANCE = "medical_insurance"

    /**
     * The four MAP_PLACE_ texts drop the map prefix and are written in camelCase.
     */
    const val MAP_PLACE_LOCATION = "placeTypeLocation"
    const val MAP_PLACE_NAME = "placeName"
    const val MAP_PLACE_CITY = "placeTypeCity"
    const val MAP_PLACE_TYPE = "placeType"
    const val SELECTED_SCREEN_TYPE = "selected_screen_type"
    const val CURRENT_PAGE = "CURRENT_PAGE"
    const val DONT_NEED_IDP = "dontNeedIdp"
    const val NEW_MEMBER_LISTENER = "NEW_MEMBER_LISTENER"
    const val FILE_REPORT = "FILE_REPORT"
    /**
     * RequestsConstants also has this name, but there it is the Int 1145, not this String.
     */
    const val VERIFY_DID = "VERIFY_DID"
    const val SELECTED_MEMBER_TYPE = "SELECTED_MEMBER_TYPE"
    const val SEARCH_BY_IIN_LISTENER = "SEARCH_BY_IIN_LISTENER"
    const val PAYMENT_TYPE_LISTENER = "PAYMENT_TYPE_LISTENER"
    const val STATUS_PAGE_NUMBER = "STATUS_PAGE_NUMBER"
    const val BANK_INFO_SERVICE = "bank_info_service"
}
