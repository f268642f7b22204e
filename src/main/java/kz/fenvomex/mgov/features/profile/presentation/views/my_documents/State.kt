/*
 * Sealed set of states the documents liveData can carry: show or hide loading, a DocumentRecord
 * list, or an error string.
 */
package kz.fenvomex.mgov.features.profile.presentation.views.my_documents

import kz.fenvomex.mgov.features.document.data.DocumentRecord

sealed class State{

    object ShowLoading:State()

    object HideLoading:State()

    /**
     * Null and empty lists are distinct values an observer may receive.
     */
    data class Result(val list:List<DocumentRecord>?):State()

    data class Error(val error:String):State()

}
