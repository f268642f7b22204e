/*
 * Maps any ProfileData to the SMS code response captured at construction; the profile itself is
 * ignored.
 */
package kz.fenvomex.mgov.features.eds.presentation

import kz.fenvomex.mgov.core.repository.user.ProfileData
import kz.fenvomex.mgov.features.auth.data.SmsCodeResponse

internal class ValidateSmsCodeProfileMapper(
    private val result: SmsCodeResponse
) : (ProfileData) -> SmsCodeResponse {

    override fun invoke(profileData: ProfileData): SmsCodeResponse {
        return result
    }
}
