/*
 * Holds a lazily created MutableLiveData of this package's State for a view to observe.
 */
package kz.fenvomex.mgov.features.profile.presentation.views.line_to_home

import android.content.Context
import androidx.lifecycle.MutableLiveData
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel

class LineToHomeViewModel (private val context: Context):BaseViewModel(){

    /**
     * Created on first read; every later read returns that same instance.
     */
    val liveData by lazy {
        MutableLiveData<State>()
    }
}
