/*
 * Maps each profile information section to the string key in its value; some keys differ from the
 * constant name, such as PROPERTY carrying "realty" and ADMINISTRATIVE_PENALTY carrying
 * "administrative_fines".
 */
package kz.fenvomex.mgov.features.profile

enum class InformationKeyWord(val value: String) {

    MY_EDS("my_eds"),
    ADDRESS("addresses"),
    FAMILY("family"),
    CHILDREN("children"),
    PERSONAL_DOCS("my_documents"),
    HEALTH("health"),
    SOCIAL_STATUS("social_status"),
    BUSINESS("business"),
    LICENCES("licences"),
    AUTO("auto"),
    PROPERTY("realty"),
    MY_CARDS("my_cards"),
    LABOR_ACTIVITY("labor_activity"),
    PENSION_SAVINGS("pension_savings"),
    LAND_PLOTS("land_plots"),
    ADMINISTRATIVE_PENALTY("administrative_fines"),
    MILITARY_SERVICE("military_service")
}
