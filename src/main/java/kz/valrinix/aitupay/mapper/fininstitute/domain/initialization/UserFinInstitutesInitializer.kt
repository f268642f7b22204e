/*
 * Startup step that loads the user's fin institutes through the interactor, passing true to
 * getUserFinInstitutes.
 */
package kz.valrinix.aitupay.mapper.fininstitute.domain.initialization

import kz.valrinix.aitupay.mapper.fininstitute.domain.FinInstituteInteractor
import kz.valrinix.aitupay.mapper.initialization.domain.Initializer
import timber.log.Timber

class UserFinInstitutesInitializer(
    private val finInstituteInteractor: FinInstituteInteractor
) : Initializer {
    override suspend fun initialize() {
        try {
            finInstituteInteractor.getUserFinInstitutes(true)
        } catch (e: Throwable) {
            Timber.e(e, "Failed to load user fin institutes")
            // Rethrows after logging, so a failed load still fails initialization for whoever runs
            // this Initializer.
            throw e
        }
    }
}
