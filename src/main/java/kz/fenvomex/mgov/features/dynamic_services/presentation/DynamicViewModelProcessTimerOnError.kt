package kz.fenvomex.mgov.features.dynamic_services.presentation

internal class DynamicViewModelProcessTimer13(private val viewModel: DynamicViewModel
) : (Throwable) -> Unit{
    override fun invoke(it: Throwable) {
        // The timer is not cancelled here, so polling continues after an error.
        viewModel.liveData.value = DynamicServiceResult.Error(it.message)
    }


}
