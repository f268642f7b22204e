/*
 * Groups birth place, permanent and temporary registration address fields; each is a mutable
 * String defaulting to empty.
 */
package kz.fenvomex.mgov.features.profile.presentation.address

data class AddressDataUI(
    var birthPlace: String = "",
    var registrationAddress: String = "",
    var registrationAddressDate: String = "",
    var registrationDataRca: String = "",
    var tempAddress: String = "",
    var tempRegistrationAddressDate: String = "",
    var tempRegistrationDataRca: String = "",
)
