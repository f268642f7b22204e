/*
 * Fetches the military status in a coroutine on the IO dispatcher and spreads the outcome over
 * four LiveData streams: loading, the response body, a technical-error message and a general error
 * message. Loading is set true first and false on each path handled here. Only IOException is
 * caught, and a non-2xx response goes to techError when its code is 403 and to error otherwise.
 */
package kz.fenvomex.mgov.features.profile.presentation.military_status

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.features.profile.data.military_status.MilitaryResponse

class MilitaryStatusViewModel @Inject constructor
    (private val userRepository: UserRepository) : BaseViewModel() {

    private val _militaryStatus = MutableLiveData<MilitaryResponse>()
    val militaryStatus: LiveData<MilitaryResponse> = _militaryStatus

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _techError = MutableLiveData<String>()
    val techError: LiveData<String> = _techError

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    fun getMilitaryStatus_2(){
        viewModelScope.launch(Dispatchers.IO){
            _loading.postValue(true)
            // A thrown IOException posts its message, or its toString when the message is null. It
            // then ends the coroutine through return@launch, so the response handling below never
            // runs.
            val response = try {
                userRepository.getMilitaryStatus()
            } catch (e: IOException) {
                _error.postValue(e.message ?: e.toString())
                _loading.postValue(false)
                return@launch
            }
            withContext(Dispatchers.Main){
                if(response.isSuccessful){
                    // The body is posted as it is and can be null even on success.
                    _militaryStatus.postValue(response.body())
                    _loading.postValue(false)
                } else {
                    // 403 is reported separately as a technical error
                    if(response.code()==403){
                        _techError.postValue(response.message())
                    } else _error.postValue(response.message())
                    _loading.postValue(false)
                }
            }
        }
    }
}
