/*
 * Marks the profile unauthorized when the error held by this filter is an UnauthorisedException,
 * and otherwise returns it untouched.
 */
package kz.fenvomex.mgov.core.repository.user

import kz.fenvomex.mgov.core.exceptions.UnauthorisedException

internal class ProfileDataAuthFilter(private val error: Throwable) : Function1<ProfileData, ProfileData> {
    override fun invoke(item: ProfileData): ProfileData {
        if (error is UnauthorisedException) item.isAuthorized = false
        return item
    }
}
