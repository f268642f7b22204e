package kz.fenvomex.mgov.features.service_catalog.presentation

import kz.fenvomex.mgov.features.profile.presentation.ProfileViewModel

internal object ServicesViewModelGetClientIdErrorHandler : Function1<Throwable, Unit> {
    /**
     * Any throwable is accepted; a null localized message becomes an empty string.
     */
    override fun invoke(e: Throwable) {
        // The error state is built but not published anywhere
        ProfileViewModel.State.Error(error = e.localizedMessage ?: "")
    }
}
