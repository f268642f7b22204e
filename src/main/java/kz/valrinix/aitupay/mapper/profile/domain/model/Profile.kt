/*
 * A user's profile: a phone number, an IinNumber and optional names, with fullName supplied by
 * FullNameContainer.
 */
package kz.valrinix.aitupay.mapper.profile.domain.model

import kz.valrinix.aitupay.mapper.user.model.IinNumber
import kz.valrinix.aitupay.mapper.user.model.PhoneNumber

data class Profile(
    val phoneNumber: PhoneNumber,
    val iinNumber: IinNumber,
    override val firstName: String?,
    override val lastName: String?,
) : FullNameContainer
