/*
 * Declares a view model that keeps an application Context on top of the shared BaseViewModel.
 */
package kz.fenvomex.mgov.egov_android.presentation.profile.views.digital_signature

import android.content.Context

import kz.fenvomex.mgov.common.presentation.base.BaseViewModel

class DigitalSignatureViewModel(private val context: Context) :
    BaseViewModel() {
    fun getDigitalSignatureInfo() {
    }
}
