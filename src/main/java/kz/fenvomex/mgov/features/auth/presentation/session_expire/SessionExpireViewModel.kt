/*
 * Backs the session-expire screen. It answers whether the stored auth level is E_SIGN, and it
 * decodes the image bytes off the calling path through an Rx Single. The decoded bitmap is posted
 * to a LiveData that the activity observes.
 */
package kz.fenvomex.mgov.features.auth.presentation.session_expire

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.lifecycle.LiveData

import io.reactivex.Single

import javax.inject.Inject

import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.AuthLevel
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.egov_android.extensions.applySchedulers

class SessionExpireViewModel @Inject constructor(
    private val sessionRepository: SessionRepository
) : BaseViewModel() {

    /**
     * Mutable only here; the activity sees it through the read-only liveData.
     */
    private val _liveData = SingleLiveEvent<Bitmap>()
    val liveData: LiveData<Bitmap>
        get() = _liveData

    fun isESignEnter(): Boolean {
        // Any level other than E_SIGN, including null, gives false.
        return sessionRepository.authLevel == AuthLevel.E_SIGN
    }

    fun blurBackground(bytes: ByteArray) {
        val disposable = Single.fromCallable {
            // Decodes the whole array from offset 0. If decodeByteArray returns null, RxJava 2's
            // fromCallable signals an error, so nothing is posted.
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            bitmap
        }
            .compose(applySchedulers())
            .subscribe({
                _liveData.value = it
            }, {
                // decoding errors are ignored
            })

        // The subscription goes to addDisposable on BaseViewModel instead of being dropped.
        addDisposable(disposable)
    }

}
