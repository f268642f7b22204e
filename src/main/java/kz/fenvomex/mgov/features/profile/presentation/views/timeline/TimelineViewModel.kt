/*
 * Pairs a lazily built MutableLiveData with a nested State type, so code outside this class refers
 * to these states as TimelineViewModel.State rather than through a package-level class.
 */
package kz.fenvomex.mgov.features.profile.presentation.views.timeline

import android.content.Context
import androidx.lifecycle.MutableLiveData
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.features.profile.data.model.Timeline

class TimelineViewModel(val context: Context):BaseViewModel() {

    /**
     * The first read creates the instance, and all later reads share it.
     */
    val liveData by lazy {
        MutableLiveData<State>()
    }

    sealed class State{

        object ShowLoading:State()

        object HideLoading:State()

        /**
         * The Timeline list is nullable, so null and empty reach observers as different results.
         */
        data class Result(val list:List<Timeline>?):State()

        data class Error(val error:String):State()

    }

}
