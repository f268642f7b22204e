/*
 * Collects a view model's Rx subscriptions so that onCleared disposes of all of them together.
 */
package kz.fenvomex.mgov.common.presentation.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * A ViewModel whose Rx subscriptions end with it.
 */
abstract class BaseViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        // Clear disposes every added subscription before the base class finishes clearing.
        disposables.clear()
        super.onCleared()
    }
}
