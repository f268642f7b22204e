/*
 * Groups shared constants used across the app: text separators, date patterns, status and
 * sign-method codes, benefit type keys, argument and request parameter keys, period type names,
 * header names and a few numeric and boolean values. Every member is a const val in a singleton
 * object, so the compiler inlines each value where it is used. Changing a value therefore takes
 * effect only in code compiled against the new value.
 */
package kz.fenvomex.mgov.core.utils

object Constants {
    /**
     * A comma followed by one space, for separating items in joined text.
     */
    const val DIVIDER = ", "
    const val SPACE = " "
    const val EMPTY = ""
    /**
     * Index zero, for picking the first element of a list or array.
     */
    const val FIRST = 0
    /**
     * These patterns use java.text date letters: dd is the two-digit day, MM the two-digit month,
     * MMMM the full month name in the formatter's locale, yyyy the year and HH the hour on a
     * 24-hour clock.
     */
    const val DATE_FORMAT = "dd-MM-yyyy"
    const val DATE_FORMAT_HUMAN_READABLE = "dd MMMM yyyy"
    const val DATE_FORMAT_COMPLETE_INFORMATION = "dd.MM.yyyy HH:mm:ss"
    /**
     * The vertical bar and the spaces around it are literal characters that appear in the output
     * between the date and the time.
     */
    const val DATE_FORMAT_PAY_DETAILS = "dd-MM-yyyy | HH:mm"

    const val ALLOW_ARM_CON_SERVICE = "ALLOW_ARM_CON_SERVICE"
    const val LISTENER = "listener"

    const val IIN = "iin"
    const val IIN_BIN = "iinBin"

    const val RENDER_METHOD_INSURANCE = "TEMPLATE"
    const val RENDER_METHOD_NOTARIAL = "URL"

    const val ACCEPTED = "ACCEPTED"
    const val PROCESSING = "PROCESSING"
    const val IN_PROCESSING = "IN_PROCESSING"
    const val APPROVED = "APPROVED"
    const val CANCELED = "CANCELED"
    /**
     * SIGN_METHOD_DEEP_LINK holds the same text as DeepLinkConstants.SIGN_METHOD.
     */
    const val SIGN_METHOD_DEEP_LINK = "DEEP_LINK"
    const val SIGN_METHOD_PUSH = "PUSH_BY_REQUEST"
    const val GO_TO_PAYMENT_STEP = "GO_TO_PAYMENT_STEP"

    const val TYPE_CHILDREN_SOLIDERS = "children_of_soldiers"
    const val TYPE_ORPHANS = "orphans"
    const val TYPE_WITHOUT_PARENTAL_CARE = "without_parental_care"
    const val TYPE_WITHOUT_BENEFITS = "without_benefits"
    const val TYPE_DISABLED_CHILDREN = "disabled children"
    const val TYPE_AFGHANS = "afghans"
    const val TYPE_LARGE_FAMILIES = "large_families"
    const val PENSION = "pension_savings"

    const val REQUIRED_SIGN_VERSION = 1

    const val EMAIL_WRONG_STATUS = "EMAIL_WRONG_STATUS"
    const val EMAIL_EMPTY_STATUS = "EMAIL_EMPTY_STATUS"

    const val ERROR_CODE_403 = 403
    const val PADDING_FOR_UPDATE_IMAGE = 10

    const val WAITING_FOR_APPROVAL = "WAITING_FOR_APPROVAL"
    const val WAITING_FOR_APPROVAL_DONE = "WAITING_FOR_APPROVAL_DONE"
    const val WAITING_FOR_APPROVAL_FINISH = "WAITING_FOR_APPROVAL_FINISH"
    const val PROCESSED = "PROCESSED"
    const val PAID = "PAID"

    const val STRING_RESOURCE = "string"
    const val XML = "xml"
    const val PDF_TYPE = "application/pdf"

    const val PARAM_START_DATE = "startDate"
    const val PARAM_END_DATE = "endDate"
    const val PARAM_SELECTED_PERIOD = "selectedPeriod"

    const val PERIOD_TYPE_DAY = "day"
    const val PERIOD_TYPE_WEEK = "week"
    const val PERIOD_TYPE_MONTH = "periodMonth"
    const val PERIOD_TYPE_QUARTER = "periodQuarter"
    const val PERIOD_TYPE_YEAR = "periodYear"
    const val PERIOD_TYPE_ALL_TIME = "periodAllTime"
    const val PERIOD_TYPE_MANUAL = "periodSelect"

    const val APP_PACKAGE_NAME = "kz.fenvomex.mgov"

    const val OPERATIVE_SYSTEM_NAME = "ANDROID"

    const val OPTIONS = "options"

    const val YES = "YES"
    const val NO = "NO"
    const val REGISTER = "REGISTER"
    const val DECLARANT = "declarant"

    const val NOTIFICATION_TYPE = "NOTIFICATION_TYPE"
    const val GRAPH_QL_ID = "graphQLId"

    const val PAYMENT_HISTORY = "PAYMENT_HISTORY"

    const val REQUEST_NUMBER = "requestNumber"

    const val REQUEST_HISTORY_ALL = "REQUEST_HISTORY_ALL"

    const val CHILD_REQUEST_INFO = "child_request_info"
    const val PARENT_ID = "parentIdP1805"
    const val CHILDS = "childs"
    const val SPOUSES = "spouses"
    const val REALTIES = "realties"
    const val REQUEST_REALTIES = "request_realties"

    const val TYPE = "type"
    const val RESULT = "result"

    const val REG_ADDRESS = "REG_ADDRESS"
    const val SURNAME = "surname"
    const val NAME = "name"
    const val PATRONYMIC = "patronymic"
    const val BIRTHDAY = "birthdate"
    const val IS_MARRIED = "familyStatus"
    const val ADDRESS = "address"
    const val EMAIL = "email"
    const val PHONE = "phone"

    const val UPDATE = "UPDATE"

    /**
     * This is a compile-time boolean, so any branch that tests it is fixed when the code is built
     * and cannot change at run time.
     */
    const val CRYPTOPROVIDER_NEW = true

    /**
     * This is the four-letter text null, not Kotlin's null reference, so it only matches strings
     * that spell the word out.
     */
    const val NULL = "null"

    /**
     * These are standard HTTP request header names.
     */
    const val AUTHORIZATION = "Authorization"
    const val ACCEPT_LANGUAGE = "Accept-Language"
}
