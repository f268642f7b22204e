/*
 * Loads the user's addresses off the main thread and publishes loading, result and error states to
 * the screen through one observable state holder. The repository emits a pair. Its first value is
 * passed on as the update date. Its second value is the address list, which getAddressDataForUI
 * reduces to display strings for the birth place, the registration address and the temporary
 * registration address. Each getAddresses call starts a new subscription and hands it to
 * addDisposable.
 */
package kz.fenvomex.mgov.features.profile.presentation.address

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.profile.data.model.Address
import kz.fenvomex.mgov.features.profile.data.repository.UserServiceRepository

class AddressViewModel @Inject constructor(
    private val userServiceRepository: UserServiceRepository,
): BaseViewModel() {

    /**
     * Every state change is written here, and observers read it through liveData, which refers to
     * the same object.
     */
    private val _state = SingleLiveEvent<State>()
    val liveData: MutableLiveData<State> = _state

    fun getAddresses() {
        val disposable = userServiceRepository.addresses
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _state.value = State.ShowLoading }
            .doFinally { _state.value = State.HideLoading }
            .subscribe(
                {
                    // An empty list is reported as an Error with an empty message. A null list is
                    // not empty, so it falls through to Result with an AddressDataUI whose fields
                    // are left at their defaults.
                    if (it.second?.isEmpty() == true) {
                        _state.value = State.Error("")
                    } else {
                        _state.value = State.Result(it.first, getAddressDataForUI(it.second))
                    }
                }, {
                    // A failure without a localized message also produces an Error with an empty
                    // message.
                    _state.value = State.Error(it.localizedMessage ?: "")
                }
            )
        addDisposable(disposable)
    }

    private fun getAddressDataForUI(result: List<Address>?): AddressDataUI {
        val addressData = AddressDataUI()
        // Only the first address of each type is used. Missing parts become empty strings but the
        // separators stay, so a country of "KZ" with no district or region gives "KZ, , ".
        result?.firstOrNull { it.type == "BIRTH_PLACE" }?.let { it ->
            val country: String = it.countryName?.getText() ?: ""
            val city = it.districtsName?.getText() ?: ""
            val region = it.regionName?.getText() ?: ""
            addressData.birthPlace = "$country, $city, $region"
        }
        // A missing text, begin date or rka value becomes an empty string rather than null.
        result?.firstOrNull { it.type == "REG_ADDRESS" }?.let {
            addressData.registrationAddress = it.textValue?.getText().orEmpty()
            addressData.registrationAddressDate = it.beginDate.orEmpty()
            addressData.registrationDataRca = it.rka.orEmpty()
        }
        result?.firstOrNull { it.type == "TEMP_REG_ADDRESS" }?.let {
            addressData.tempAddress = it.textValue?.getText().orEmpty()
            addressData.tempRegistrationAddressDate = it.beginDate.orEmpty()
            addressData.tempRegistrationDataRca = it.rka.orEmpty()
        }
        return addressData
    }

    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        data class Result(val updateDate: String, val data: AddressDataUI) : State()
        data class Error(val error: String) : State()
    }

}
