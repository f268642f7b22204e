/*
 * Exposes one lazily created MutableLiveData of the my_documents State for observers, and keeps
 * the Context as a public property.
 */
package kz.fenvomex.mgov.features.profile.presentation.views.my_documents

import android.content.Context
import androidx.lifecycle.MutableLiveData
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel

class MyDocumentsViewModel(val context: Context):BaseViewModel() {

    /**
     * The lazy delegate builds this on first access and shares it after that.
     */
    val liveData by lazy {
        MutableLiveData<State>()
    }
}
