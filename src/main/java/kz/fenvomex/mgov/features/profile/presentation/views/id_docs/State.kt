/*
 * Lists the states an identity document view can receive: show or hide loading, a DocumentInfo
 * list result, or an error message.
 */
package kz.fenvomex.mgov.features.profile.presentation.views.id_docs

import kz.fenvomex.mgov.features.document.data.DocumentInfo

sealed class State {
    object ShowLoading : State()

    object HideLoading : State()

    data class Result(
        val list: List<DocumentInfo>
    ) : State()

    data class Error(
        val error: String,
    ) : State()
}
