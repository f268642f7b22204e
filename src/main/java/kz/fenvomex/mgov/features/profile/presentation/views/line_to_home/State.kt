/*
 * Sealed set of states for the liveData in this package: a result list, an error message, and show
 * or hide loading signals.
 */
package kz.fenvomex.mgov.features.profile.presentation.views.line_to_home

import kz.fenvomex.mgov.features.profile.data.model.AccommodationQueue

sealed class State{

    /**
     * The list is nullable, so an observer has to handle null as well as an empty list.
     */
    data class Result(val list:List<AccommodationQueue>?):State()

    data class Error(val error:String):State()

    object ShowLoading:State()
    object HideLoading:State()
}
