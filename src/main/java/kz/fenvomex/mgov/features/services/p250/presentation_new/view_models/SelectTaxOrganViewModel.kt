/*
 * Backs a screen for choosing a tax organ from a three-level hierarchy (parent bodies, organs,
 * child organs) fetched through the repository. getTaxStructure loads each level and caches it in
 * its own LiveData. It also copies the level into liveData, the list shown, and liveDataAll, the
 * unfiltered source that search filters and onBackPressedChangeData restores. taxType records
 * which level is on display, and selectTaxOrgan turns true when a request returns no further
 * entries. createTaxOrgan builds the result from a picked entry plus the stored parent and organ
 * selections.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.view_models

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import kz.fenvomex.mgov.features.services.p250.data.DictionaryResponse
import kz.fenvomex.mgov.features.services.p250.data.GridResponse
import kz.fenvomex.mgov.features.services.p250.data.P250ServiceRepository
import kz.fenvomex.mgov.features.services.p250.data.RequestResult
import kz.fenvomex.mgov.features.services.p250.data.TaxOrgan

class SelectTaxOrganViewModel(
    application: Application,
    val p250ServiceRepository: P250ServiceRepository,
    var taxOrgan: TaxOrgan
) : AndroidViewModel(application) {

    val isLoadingState = MutableLiveData<Boolean>()
    val currentSelectedId = MutableLiveData<String>()

    /**
     * Both lists start empty, so search has a non-null source before the first response arrives.
     */
    val liveData: MutableLiveData<List<DictionaryResponse>> = MutableLiveData(ArrayList())
    val liveDataAll: MutableLiveData<List<DictionaryResponse>> = MutableLiveData(ArrayList())

    val taxOrganLiveData = MutableLiveData<TaxOrgan>()

    val taxParentSelected = MutableLiveData<DictionaryResponse>()
    val taxOrgSelected = MutableLiveData<DictionaryResponse>()

    val taxParents = MutableLiveData<List<DictionaryResponse>>()
    val taxOrgs = MutableLiveData<List<DictionaryResponse>>()
    val taxOrgChilds = MutableLiveData<List<DictionaryResponse>>()

    val taxType = MutableLiveData(TaxType.TAX_PARENT)

    val selectTaxOrgan = MutableLiveData(false)

    enum class TaxType {
        TAX_PARENT,
        TAX_ORG,
        TAX_ORG_CHILD
    }

    /**
     * Publishes the incoming TaxOrgan, restores a previously chosen parent, and requests the top
     * level with an empty id.
     */
    init {
        taxOrganLiveData.postValue(taxOrgan)
        if (taxOrgan.taxParentSelected != null) {
            taxParentSelected.value = taxOrgan.taxParentSelected!!
            taxType.value = TaxType.TAX_PARENT
        }
        getTaxStructure("", TaxType.TAX_PARENT)
    }

    /**
     * Filters liveDataAll by a case-insensitive substring match on title, so "ast" keeps a title
     * "Astana". An empty query restores the full unfiltered list.
     */
    fun search(text: String) {
        if (text.isEmpty()) {
            liveData.postValue(liveDataAll.value)
        } else {
            val newList = mutableListOf<DictionaryResponse>()
            liveDataAll.value!!.forEach {
                if (it.title!!.lowercase().contains(text.lowercase())) {
                    newList.add(it)
                }
            }
            liveData.postValue(newList)
        }
    }

    /**
     * A null id makes no request. The loading flag is set before the call and cleared after it on
     * the main thread. A failed result leaves every list unchanged.
     */
    fun getTaxStructure(id: String?, type: TaxType) {
        if (id != null) {
            viewModelScope.launch {
                isLoadingState.value = true
                val data: RequestResult<GridResponse> =
                    p250ServiceRepository.getTaxOrgs(id)

                if (data is RequestResult.Success) {
                    val response = (data.result as GridResponse?)?.data?.params?.firstOrNull()?.payload

                    // No children under the requested id means the current entry is a final
                    // choice, which is signalled through selectTaxOrgan.
                    if (response.isNullOrEmpty()) {
                        selectTaxOrgan.value = true
                    } else {
                        when (type) {
                            TaxType.TAX_PARENT -> {
                                // The level cache is set synchronously, so the posted copies below
                                // read the new list.
                                taxParents.value = response
                                taxType.postValue(type)
                                liveData.postValue(taxParents.value)
                                liveDataAll.postValue(taxParents.value)
                            }

                            TaxType.TAX_ORG -> {
                                taxOrgs.value = response
                                taxType.postValue(type)
                                liveData.postValue(taxOrgs.value)
                                liveDataAll.postValue(taxOrgs.value)
                            }

                            TaxType.TAX_ORG_CHILD -> {
                                taxOrgChilds.value = response
                                taxType.postValue(TaxType.TAX_ORG_CHILD)
                                liveData.postValue(taxOrgChilds.value)
                                liveDataAll.postValue(taxOrgChilds.value)
                            }
                        }
                    }
                }
                isLoadingState.value = false
            }
        }
    }

    /**
     * Steps one level up by restoring the cached list of the previous level without a new request.
     * At TAX_PARENT, or with no type set, it does nothing.
     */
    fun onBackPressedChangeData() {
        when (taxType.value) {
            TaxType.TAX_ORG -> {
                taxType.postValue(TaxType.TAX_PARENT)
                liveData.postValue(taxParents.value)
                liveDataAll.postValue(taxParents.value)
            }
            TaxType.TAX_ORG_CHILD -> {
                taxType.postValue(TaxType.TAX_ORG)
                liveData.postValue(taxOrgs.value)
                liveDataAll.postValue(taxOrgs.value)
            }

            else -> {}
        }
    }

    /**
     * Maps the entry's value to code and its title to nameRu, and leaves selectedItem null. It
     * carries over whatever parent and organ selections are currently held.
     */
    fun createTaxOrgan(item: DictionaryResponse): TaxOrgan {
        return TaxOrgan(
            id = item.id,
            code = item.value,
            nameRu = item.title,
            selectedItem = null,
            taxParentSelected = taxParentSelected.value,
            taxOrgSelected = taxOrgSelected.value
        )
    }
}
