/*
 * Keeps the full item list and publishes through liveData either all of it or the items whose name
 * contains the search text, ignoring case.
 */
package kz.fenvomex.mgov.common.presentation.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import kz.fenvomex.mgov.core.model.BaseDictionary

class BaseDictionarySelectDialogViewModel(application: Application, var data: List<BaseDictionary>) :
    AndroidViewModel(application) {
    /**
     * postValue delivers on the main thread. If several values are posted before delivery, only
     * the last one arrives.
     */
    val liveData = MutableLiveData<List<BaseDictionary>>()

    init {
        liveData.postValue(data)
    }

    fun search(text: String) {
        if (text.isEmpty()) {
            liveData.postValue(data)
        } else {
            val result = arrayListOf<BaseDictionary>()
            data.forEach {
                // Throws when an item's name is null. For example, searching "ast" matches
                // "Astana".
                if (it.name!!.lowercase().contains(text.lowercase())) {
                    result.add(it)
                }
            }
            liveData.postValue(result)
        }
    }
}
