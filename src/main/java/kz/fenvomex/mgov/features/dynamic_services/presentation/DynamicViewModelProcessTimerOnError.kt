/*
 * Publishes the throwable's message, which may be null, as DynamicServiceResult.Error on the view
 * model's liveData; it sets value directly, so it must run on the main thread.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation

internal class DynamicViewModelProcessTimerOnError(private val viewModel: DynamicViewModel
) : (Throwable) -> Unit{
    override fun invoke(it: Throwable) {
        viewModel.liveData.value = DynamicServiceResult.Error(it.message)
    }


}
