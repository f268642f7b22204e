/*
 * Profile initialization step that loads the profile through ProfileInteractor when initializers
 * run.
 */
package kz.valrinix.aitupay.mapper.profile.domain.initializer

import kz.valrinix.aitupay.mapper.initialization.domain.Initializer
import kz.valrinix.aitupay.mapper.profile.domain.ProfileInteractor

import timber.log.Timber

class ProfileInitializer(
    private val profileInteractor: ProfileInteractor,
) : Initializer {

    override suspend fun initialize() {
        try {
            profileInteractor.loadProfile()
        } catch (e: Throwable) {
            Timber.e(e, "Failed to initialize profile")
            // Rethrows after logging, so the caller of initialize still sees the failure instead
            // of treating initialization as a success.
            throw e
        }
    }
}
