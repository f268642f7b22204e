/*
 * Timer task that polls a status URL until the service is reported paid or the tick limit is
 * reached. The Ref fields persist across ticks and are shared with the subscribe callbacks, so
 * each run sees the counters left by the previous one. A request goes out only after the last one
 * answered, or after a run of silent ticks.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation

import java.util.Timer
import java.util.TimerTask

import kotlin.jvm.internal.Ref

import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.features.dynamic_services.data.Page
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse

class DynamicViewModelProcessTimerTask(private val i: Ref.IntRef,
                                       private val url: String,
                                       private val timer: Timer,
                                       private val hasAnswer: Ref.BooleanRef,
                                       private val withoutAnswerCount: Ref.IntRef,
                                       private val viewModel: DynamicViewModel,
                                       private val page: Page
) : TimerTask() {
    override fun run() {
        logger("Timer", i.element.toString())
        logger("URL", url)
        // Counts ticks; once the incremented value exceeds 600, the timer is cancelled and no more
        // requests are sent.
        i.element++
        if (i.element > 600) {
            timer.cancel()
            timer.purge()
        } else {
            // Without an answer, ticks are skipped while the wait count is 10 or less: from 0 it
            // climbs to 11 over eleven ticks, and the twelfth tick sends a request.
            if (!hasAnswer.element && withoutAnswerCount.element <= 10) {
                withoutAnswerCount.element += 1
            } else {
                // Both are reset before sending so the wait restarts; only a successful response
                // sets hasAnswer back to true.
                hasAnswer.element = false
                withoutAnswerCount.element = 0
                viewModel.addDisposable(
                    viewModel
                        .dynamicServicesRepository
                        .makeGetRequest(url, null, 0)
                        .compose(viewModel.schedulers.applySchedulersSingle())
                        .map { viewModel.gson.fromJson<ServiceResponse>(it,
                            ServiceResponse::class.java)
                        }
                        .subscribe({ resp ->
                            hasAnswer.element = true
                            resp.data?.params?.forEach { param ->
                                if (param.type.equals("serviceStatus", ignoreCase = false)) {
                                    if (param.value?.toString().equals("PAID")) {
                                        viewModel.liveData.value = DynamicServiceResult.PayResult(resp, page)
                                        timer.cancel()
                                        timer.purge()
                                    }
                                }
                            }
                        }, {
                            // On failure hasAnswer stays false, so the next request waits out the
                            // silent-tick count.
                            viewModel.liveData.value = DynamicServiceResult.Error(it.message)
                        })
                )
            }
        }
    }
}
