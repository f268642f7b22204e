/*
 * Lists the states a licence view can receive: show or hide loading, a License list result that
 * may be null, or an error.
 */
package kz.fenvomex.mgov.features.profile.presentation.views.license

import kz.fenvomex.mgov.features.profile.data.model.License

sealed class State {
    object ShowLoading : State()

    object HideLoading : State()

    data class Result(
        val list: List<License>?
    ) : State()

    data class Error(
        val error: String,
    ) : State()
}
