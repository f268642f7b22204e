/*
 * Asks the repository for a person's real estate records on a coroutine tied to the view model's
 * lifecycle, so iin must be assigned before initEstatesInfo is called.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.view_models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.launch

import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.features.services.p250.data.P250ServiceRepository
import kz.fenvomex.mgov.features.services.p250.data.RealEstateDTO
import kz.fenvomex.mgov.features.services.p250.data.RequestResult

class EstateInfoViewModel @Inject constructor(private val p250ServiceRepository: P250ServiceRepository) :
    BaseViewModel() {

    /**
     * This is read inside the launched coroutine, so an unset value throws
     * UninitializedPropertyAccessException there.
     */
    lateinit var iin: String

    // Data
    val data = MutableLiveData<List<RealEstateDTO>>(arrayListOf())

    fun initEstatesInfo() {
        viewModelScope.launch {
            val requestResult = p250ServiceRepository.getRealEstatesInfo(iin)
            // Failure results and a null success payload are passed over without touching data.
            if (requestResult is RequestResult.Success) {
                requestResult.result?.let { estates ->
                    for (estate in estates) {

                    }
                }
            }
        }
    }
}
