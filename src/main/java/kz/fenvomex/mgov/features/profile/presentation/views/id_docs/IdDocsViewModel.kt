/*
 * Exposes a lazily created MutableLiveData through which identity document screen states can be
 * published to observers.
 */
package kz.fenvomex.mgov.features.profile.presentation.views.id_docs

import android.content.Context
import androidx.lifecycle.MutableLiveData
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel

class IdDocsViewModel(private val context: Context) : BaseViewModel() {

    val liveData by lazy { MutableLiveData<State>() }

}
