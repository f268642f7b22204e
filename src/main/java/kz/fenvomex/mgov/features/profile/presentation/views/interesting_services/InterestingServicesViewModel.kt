/*
 * Turns RecommenderInfo entries into one flat, ordered list of rows for a sectioned adapter. Each
 * entry adds a header row titled with its message text, followed by one row per service. Screen
 * states, including a result that carries an update time, go out through a lazily created
 * LiveData.
 */
package kz.fenvomex.mgov.features.profile.presentation.views.interesting_services

import android.content.Context
import androidx.lifecycle.MutableLiveData
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.features.profile.data.model.RecommenderInfo

class InterestingServicesViewModel(
    private val context: Context
) : BaseViewModel() {

    val liveData by lazy { MutableLiveData<State>() }
    private var currentKey = 0


    private fun createHeaderSections(list: List<RecommenderInfo>): List<SectionHeader> {
        // Sorting relies on RecommenderInfo being Comparable, so the highest entries give the
        // first sections.
        val values = list.sortedDescending()
        val result: LinkedHashSet<SectionHeader> = linkedSetOf()
        val servicesList =
            mutableMapOf<RecommenderInfo, LinkedHashSet<RecommenderInfo.ServicesInfo>>()
        for (value in values) {
            val services = linkedSetOf<RecommenderInfo.ServicesInfo>()
            for (service in value.serviceList) {
                services.add(service)
            }
            // mutableMapOf keeps insertion order, so the keys keep the sorted order. An entry
            // equal to an earlier key replaces that key's service set but keeps its first
            // position.
            servicesList[value] = services
        }
        servicesList.keys.forEach { v ->
            val title = v.message?.getText() ?: ""
            val header = SectionHeader(true, title, false)
            if (!result.contains(header)) {
                result.add(header)
            }
            servicesList[v]?.forEach { dara ->
                val header2 = SectionHeader(dara)
                result.add(header2)
            }
        }
        return result.toList()
    }

    sealed class State {
        object ShowLoading : State()

        object HideLoading : State()

        data class Result(
            val updateTime: String,
            val list: List<SectionHeader>
        ) : State()

        data class Error(
            val error: String,
        ) : State()
    }
}
