/*
 * Success callback for a status poll that records that an answer arrived. When the response
 * reports a paid service status, it publishes the payment result and stops the polling timer.
 * hasAnswer is a Ref shared with the polling task, which reads it to decide whether to send its
 * next request.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation

import java.util.Timer

import kotlin.jvm.internal.Ref

import kz.fenvomex.mgov.features.dynamic_services.data.Page
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse

internal class DynamicViewModelProcessTimerOnResponse(private val hasAnswer: Ref.BooleanRef,
                                              private val viewModel: DynamicViewModel,
                                              private val page: Page,
                                              private val timer: Timer

) : (ServiceResponse) -> Unit{
    override fun invoke(resp: ServiceResponse) {
        hasAnswer.element = true
        resp.data?.params?.forEach { param ->
            if (param.type.equals("serviceStatus", ignoreCase = false)) {
                // Matches only a type of exactly "serviceStatus" with value text exactly "PAID"; a
                // null value never matches.
                if (param.value?.toString().equals("PAID")) {
                    viewModel.liveData.value = DynamicServiceResult.PayResult(resp, page)
                    timer.cancel()
                    timer.purge()
                }
            }
        }
    }

}
