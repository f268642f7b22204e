/*
 * Lets a class expose a MutableLiveData as read-only LiveData by returning the same object,
 * upcast.
 */
package kz.fenvomex.mgov.features.services.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.toLiveData(): LiveData<T> = this
