/*
 * Maps profile sections to update codes passed as strings; most carry a PP_ prefixed code, while
 * MY_EDS, MY_CARDS and ADMINISTRATIVE_PENALTY keep the lowercase keys also used in
 * InformationKeyWord.
 */
package kz.fenvomex.mgov.features.profile

enum class ProfileUpdateWord(val value: String) {

    MY_EDS("my_eds"),
    /**
     * ADDRESS and PROPERTY share the value PP_REALTY, so the value alone does not tell these two
     * apart.
     */
    ADDRESS("PP_REALTY"),
    MARRIAGE("PP_MARRIAGE"),
    CHILDREN("PP_CHILDREN"),
    PERSONAL_DOCS("PP_DOCUMENT"),
    DRIVER_LICENSE("PP_DRIVER_LICENSE"),
    HEALTH_INSURANCE("PP_HEALTH_INSURANCE"),
    HEALTH("PP_HEALTH_PASSPORT"),
    SOCIAL_STATUS("PP_SOCIAL_STATUS"),
    BUSINESS("PP_LEGAL_PARTICIPANT"),
    INDIVIDUAL_ENTREPRENEUR("PP_INDIVIDUAL_ENTREPRENEUR"),
    LICENCES("PP_LICENSE"),
    AUTO("PP_TRANSPORT"),
    PROPERTY("PP_REALTY"),
    PROPERTY_QUEUE("PP_ACCOMMODATION_QUEUE"),
    MY_CARDS("my_cards"),
    LABOR_ACTIVITY("PP_LABOR_ACTIVITY"),
    PENSION_SAVINGS("PP_PENSION_SAVINGS"),
    LAND_PLOTS("PP_LAND"),
    ADMINISTRATIVE_PENALTY("administrative_fines"),
    MILITARY_SERVICE("PP_MILITARY_STATUS")
}
