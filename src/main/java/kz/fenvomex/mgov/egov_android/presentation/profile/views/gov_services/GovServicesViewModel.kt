/*
 * Declares a view model that takes a Context and adds no members to BaseViewModel.
 */
package kz.fenvomex.mgov.egov_android.presentation.profile.views.gov_services

import android.content.Context

import kz.fenvomex.mgov.common.presentation.base.BaseViewModel

class GovServicesViewModel(private val context: Context) :
    BaseViewModel() {

}
