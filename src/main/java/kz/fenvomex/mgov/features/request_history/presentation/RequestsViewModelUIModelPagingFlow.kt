/*
 * Turns a flow of notification paging data into a flow of UI models with date headers. Each
 * collect call wraps the downstream collector in a separator-inserting collector and collects the
 * source again.
 */
package kz.fenvomex.mgov.features.request_history.presentation

import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import kz.fenvomex.mgov.features.request_history.presentation.RequestsViewModel.UIModel

internal class RequestsViewModelUIModelPagingFlow(
	private val source: Flow<PagingData<UIModel.NotificationModel>>
) : Flow<PagingData<UIModel>> {
	override suspend fun collect(collector: FlowCollector<PagingData<UIModel>>) {
		source.collect(RequestsViewModelUIModelPagingCollector(collector))
	}
}
