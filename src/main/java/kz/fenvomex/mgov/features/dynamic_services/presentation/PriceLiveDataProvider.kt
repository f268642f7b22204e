/*
 * Hands out a new, empty MutableLiveData<String> on each call; callers never share one instance.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation

import androidx.lifecycle.MutableLiveData

internal object PriceLiveDataProvider : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData()
    }
}
