/*
 * Routes a request to open a government service to one of three targets: the web container, a
 * native screen, or a template lookup on the calling view model. checkService picks the web route
 * first. Otherwise openServiceTemplateOrNative checks the current user's availability. It then
 * either picks a native activity by service code or falls back to checkViewModel. Every launched
 * screen gets the same request code and a Bundle holding the service id. The object keeps no state
 * between calls.
 */
package kz.fenvomex.mgov.core.utils

import android.content.Context
import android.os.Bundle
import kz.fenvomex.mgov.common.presentation.WebViewContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.model.CurrentUser
import kz.fenvomex.mgov.core.model.CurrentUserResponse
import kz.fenvomex.mgov.features.all_services.AllServicesViewModel
import kz.fenvomex.mgov.features.main.MainServicesViewModel
import kz.fenvomex.mgov.features.profile.presentation.health.MedicalRecordsViewModel
import kz.fenvomex.mgov.features.service_catalog.presentation.ServicesViewModel
import kz.fenvomex.mgov.features.services.p1818.presentation.view.P1818Activity
import kz.fenvomex.mgov.features.services.p18position.P18PositionActivity
import kz.fenvomex.mgov.features.services.p2019.presentation.TaxFinesOffsetAndRefundActivity
import kz.fenvomex.mgov.features.services.reg01.presentation.Reg01Activity

object SingleServiceChecker {
    fun checkService(
        currentUserResponse: CurrentUserResponse?,
        context: Context?,
        viewModel: BaseViewModel,
        service_code: String? = null,
        service_id: String? = null,
        mobileTemplate: String? = null,
        isMobile: Boolean? = null,
        isReact: Boolean? = null
    ) {
        // Null flags compare false, so the web route needs template "web" together with isMobile
        // true, or isReact true on its own; for example, "web" with isMobile null goes on to the
        // template or native branch.
        if ((mobileTemplate == "web" && isMobile == true) || isReact == true) {
            // This route never reads currentUserResponse, so user availability and errors are not
            // checked here.
            openReactServices(service_id, service_code, context)
            return
        }
        openServiceTemplateOrNative(
            currentUserResponse,
            context,
            viewModel,
            service_code,
            service_id
        )
    }

    fun openServiceTemplateOrNative(
        currentUserResponse: CurrentUserResponse?,
        context: Context?,
        viewModel: BaseViewModel,
        service_code: String?,
        service_id: String?
    ) {
        // Showing the error dialog does not stop processing; if data is also present, the
        // availability checks below still run.
        if (currentUserResponse?.error != null) {
            if (context != null) {
                showDialogTitleAndMessage(
                    context,
                    currentUserResponse.error?.title ?: "",
                    currentUserResponse.error?.description ?: ""
                )
            }
        }
        // A null code never reaches a native screen; an available user only triggers a template
        // lookup on the view model.
        when (service_code) {
            null -> {
                // When data is null, nothing opens and no message is shown.
                currentUserResponse?.data?.let {
                    if (!it.person.availability.available)
                        // An unavailable user with no message, or no context, gets no feedback at
                        // all.
                        context?.let { cont ->
                            it.person.availability.message?.let { message ->
                                cont.showDialogMessage(message)
                            }
                        }
                    else checkViewModel(viewModel, service_id)
                }
            }

            else -> {
                currentUserResponse?.data?.let {
                    if (it.person.availability.available) {
                        val data = Bundle()
                        // A null service id is still stored under the key, so the receiving screen
                        // must handle a missing value.
                        data.putString("serviceId", service_id)
                        openNativeServices(service_code, data, context, it, viewModel, service_id)
                    } else context?.let { cont ->
                        it.person.availability.message?.let { message ->
                            cont.showDialogMessage(message)
                        }
                    }
                }
            }
        }
    }

    private fun openNativeServices(
        service_code: String,
        data: Bundle,
        context: Context?,
        user: CurrentUser,
        viewModel: BaseViewModel,
        service_id: String?
    ) {
        // Every screen opened here, and the web container, uses LEAVE_SERVICE_REQUEST, so the code
        // alone cannot tell which screen returned a result.
        val requestCode = RequestsConstants.LEAVE_SERVICE_REQUEST
        // Codes are matched exactly and are case-sensitive; any other code falls back to a
        // template lookup for the same service id.
        when (service_code) {
            "P18.18" -> {
                // Only the P18.18 and P18.POSITION screens receive the user, so CurrentUser must
                // stay Parcelable.
                data.putParcelable("user", user)
                data.putString("SCREEN", "P1818")
                P1818Activity.start(context, data, requestCode)
            }

            "P20.19" -> {
                // This screen gets no SCREEN key, only the service id.
                TaxFinesOffsetAndRefundActivity.start(
                    context,
                    data,
                    requestCode
                )
            }

            "REG01" -> {
                data.putString("SCREEN", "REG01_SELLER_FIRST_STEP")
                Reg01Activity.start(context, data, requestCode)
            }

            "P18.POSITION" -> {
                data.putParcelable("user", user)
                data.putString("SCREEN", "P18_POSITION")
                P18PositionActivity.start(context!!, data, requestCode)
            }

            else -> checkViewModel(viewModel, service_id)
        }
    }

    /**
     * The service code goes to the web container as is, even when it is null.
     */
    private fun openReactServices(service_id: String?, service_code: String?, context: Context?) {
        val data = Bundle()
        data.putString("web_service_page", "service_page")
        data.putString("serviceId", service_id)
        data.putString("SCREEN", "WEB_SERVICES_FRAGMENT")
        data.putString("service_code", service_code)
        WebViewContainerActivity.start(context, data, RequestsConstants.LEAVE_SERVICE_REQUEST)
    }

    /**
     * The when has no else branch, so any view model outside these four types silently does
     * nothing.
     */
    private fun checkViewModel(viewModel: BaseViewModel, service_id: String?) {
        when (viewModel) {
            is ServicesViewModel -> viewModel.getTemplatesById(service_id)
            is MainServicesViewModel -> viewModel.getTemplatesById(service_id)
            is MedicalRecordsViewModel -> viewModel.getTemplatesById(service_id)
            is AllServicesViewModel -> viewModel.getTemplatesById(service_id)
        }
    }
}
