/*
 * Holds string keys that name kinds of view. They are compile-time constants, so they can serve as
 * `when` branch labels and be compared against incoming strings. All values are distinct, so an
 * exact, case-sensitive match picks at most one.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

object ViewType {
    const val EDS_WARNING_VIEW = "edsWarningView"
    const val LABEL = "label"
    const val TEXT = "text"
    const val DATE = "date"
    const val DATE_LABEL = "dateLabel"
    const val TITLE = "title"
    const val FILE = "file"
    const val DIVIDER = "divider"
    const val UPDATE_LINK = "updateLink"
    const val CHOOSER_LIST = "chooserList"
    const val DEFAULT_LIST = "defaultList"
    const val DETAILS = "details"
    const val LIST = "list"
    const val HIERARCHICAL_LIST = "hierarchicalList"
    const val LIST_CATEGORY_DYNAMIC = "listCategoryDynamic"
    const val EXPANDABLE_LIST = "expandableList"
    const val DOUBLE_LABEL = "doubleLabel"
    const val WEB_VIEW = "webView"
    const val CHECKBOX = "checkbox"
    /**
     * The values "datepicker" and "datepicker2" are all lowercase, unlike most camelCase keys, so
     * a match must use them exactly as written.
     */
    const val DATE_PICKER = "datepicker"
    const val DATE_PICKER2 = "datepicker2"
    const val RADIO_BUTTON_LIST = "radioButtonList"
    const val SELECTABLE_LIST = "selectableList"
    const val SELECTABLE_LIST_P1805 = "selectable_p1805"
    const val SELECTABLE_LIST_P6604 = "selectableListP6604"
    const val SELECTABLE_LIST_S001 = "selectableListS001"
    const val PRICE_AND_TIME_VIEW = "priceAndTimeView"
    const val DOCUMENT_LIST = "documentList"
    const val DOCUMENT_ADDING = "documentAdding"
    const val CHECK_VIEW = "checkView"
    const val EXPAND_BUTTON = "expandButton"
    const val INFO = "info"
    /**
     * The value is "serviceStatus", not "serviceStatusView", so matching follows the value rather
     * than the constant's name.
     */
    const val SERVICE_STATUS_VIEW = "serviceStatus"

    /**
     * These three values are SELECTABLE_LIST_P1805's value plus a suffix, for example
     * "selectable_p1805" + "_depart".
     */
    const val DEPART = "selectable_p1805_depart"
    const val MOVU = "selectable_p1805_movu"
    const val CON = "selectable_p1805_con"
}
