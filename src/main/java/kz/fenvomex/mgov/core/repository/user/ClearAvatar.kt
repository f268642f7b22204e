/*
 * Nulls the avatar on the given profile in place and returns that same object.
 */
package kz.fenvomex.mgov.core.repository.user

internal object ClearAvatar : Function1<ProfileData, ProfileData> {
    override fun invoke(user: ProfileData) = user.apply { avatar = null }
}
