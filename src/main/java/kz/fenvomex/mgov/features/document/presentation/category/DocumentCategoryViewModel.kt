/*
 * Loads document types for a category code from the repository and publishes them as UI states
 * through a single-fire live event. Code "0" yields an alphabetical list of letter headers and
 * items, while any other code yields a flat list. The last loaded list and the search text are
 * kept in fields, so searchItems filters locally without a reload, and a reload reapplies the
 * current search. searchItems has nothing to filter until getDocumentTypes has succeeded.
 */
package kz.fenvomex.mgov.features.document.presentation.category

import androidx.lifecycle.LiveData
import io.reactivex.Single
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.document.data.ElectronicStorageDocumentType
import kz.fenvomex.mgov.features.document.data.repository.DocumentRepository
import javax.inject.Inject
import java.util.Locale

class DocumentCategoryViewModel @Inject constructor(
    private val documentRepository: DocumentRepository,
    private val schedulers: RxSchedulers
) : BaseViewModel() {

    /**
     * Holds sections first and the flat list second, and is assigned only inside the map step of
     * getDocumentTypes.
     */
    lateinit var documentTypesPair: Pair<List<SectionHeader>, List<ElectronicStorageDocumentType>>
    private var isChild: Boolean = false
    private val state = SingleLiveEvent<State>()
    val liveData: LiveData<State> = state
    private var documentTypeList = arrayListOf<ElectronicStorageDocumentType>()
    private var documentSectionList = arrayListOf<SectionHeader>()
    /**
     * searchItems reuses this so that search results carry the code of the last load.
     */
    private var currentCode = "0"
    private var currentKey = ""
    private var searchedText = ""

    fun getDocumentTypes(code: String? = "0") {
        currentCode = code ?: "0"
        // Any code other than "0" is treated as a child category and is shown as a flat list
        // without headers.
        isChild = code != "0"

        addDisposable(
            documentRepository.getDocumentTypes(code)
                .map {
                    documentTypeList = it as ArrayList<ElectronicStorageDocumentType>
                    // Reapplies the active search, matching case-insensitively, so a reload keeps
                    // the filtered view.
                    if (searchedText.isNotEmpty()) {
                        documentTypeList = documentTypeList.filter {
                            it.name?.getText()?.contains(searchedText, true) == true
                        } as ArrayList<ElectronicStorageDocumentType>
                    }
                    if (isChild) {
                        documentTypesPair = Pair(emptyList(), documentTypeList)
                    } else {
                        // Kept in a field so that clearing the search can restore the full
                        // sectioned list without rebuilding it.
                        documentSectionList = it.createSectionedList()
                        documentTypesPair = Pair(documentSectionList, emptyList())
                    }
                    documentTypesPair
                }
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.value = State.ShowLoading }
                .doFinally { state.value = State.HideLoading }
                .subscribe({ (first, second) ->
                    state.value = State.CategoryList(code, second, first)
                }, {
                    it.printStackTrace()
                    // A throwable without a message produces an Error state with an empty string.
                    state.value = State.Error(it.message.orEmpty())
                })
        )
    }

    fun searchItems(text: String) {
        addDisposable(
            Single.just(text)
                .map {
                    // Stored so the next getDocumentTypes call filters its fresh data with the
                    // same text.
                    searchedText = it
                    val first = documentTypeList.filter {
                        it.name?.getText()?.contains(text, true) == true
                    }

                    if (isChild) {
                        // Empty text restores the whole list rather than the filter result, so
                        // items whose name is null are shown again.
                        val displayList = if (text.isEmpty()) {
                            documentTypeList
                        } else {
                            first
                        }
                        Pair(emptyList<SectionHeader>(), displayList)
                    } else {
                        val displayList = if (text.isEmpty()) {
                            documentSectionList
                        } else {
                            first.createSectionedList()
                        }
                        Pair(displayList, emptyList<ElectronicStorageDocumentType>())
                    }
                }
                .compose(schedulers.applySchedulersSingle())
                .subscribe({ (displayList, displayChildList) ->
                    state.value =
                        State.CategoryList(
                            currentCode,
                            displayChildList,
                            displayList
                        )
                }, {
                    // Search errors are ignored
                })
        )
    }

    /**
     * Sorts by name and groups items under the uppercased first letter, keeping insertion order.
     * For example, "bank", "Auto" and "Birth" sort to Auto, Birth, bank, giving header A, Auto,
     * header B, Birth, bank. Null or empty names go under the key "".
     */
    private fun List<ElectronicStorageDocumentType>.createSectionedList(): ArrayList<SectionHeader> {
        val sectionedList = LinkedHashSet<SectionHeader>()
        val map = LinkedHashMap<String, LinkedHashSet<ElectronicStorageDocumentType>>()
        // Sort list of choices by alphabetically by name and mapping by header letter
        this.sortedBy {
            it.name?.getText()
        }.forEach {
            val key = it.name?.getText()?.firstOrNull()?.uppercase(Locale.getDefault())?.toString() ?: ""
            if (map.containsKey(key)) {
                map[key]?.add(it)
            } else {
                map[key] = linkedSetOf(it)
            }
        }
        // Generating flatten list from map
        currentKey = ""
        for (key in map.keys) {
            // Map keys are distinct, so each letter gets exactly one header, placed before its
            // items.
            if (currentKey != key) {
                currentKey = key
                sectionedList.add(SectionHeader(true, currentKey))
            }
            map.getValue(key).forEach {
                sectionedList.add(SectionHeader(it))
            }
        }
        map.clear()
        return ArrayList(sectionedList)
    }

    /**
     * ShowLoading and HideLoading bracket each load, and in CategoryList only one of the two lists
     * is filled, depending on whether the category is a child.
     */
    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        data class CategoryList(
            val code: String?,
            val list: List<ElectronicStorageDocumentType>,
            val sectionsList: List<SectionHeader>
        ) : State()

        data class Error(val error: String) : State()
    }
}
