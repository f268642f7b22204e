/*
 * Presents a flow of inbox paging data as a flow of notification UI models. Each collect call
 * creates a fresh mapping collector and collects the source again, so the flow stays cold.
 */
package kz.fenvomex.mgov.features.request_history.presentation

import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import kz.fenvomex.mgov.features.request_history.data.InboxData
import kz.fenvomex.mgov.features.request_history.presentation.RequestsViewModel.UIModel

internal class RequestsViewModelNotificationPagingFlow(
	private val source: Flow<PagingData<InboxData>>
) : Flow<PagingData<UIModel.NotificationModel>> {
	/**
	 * Suspends until the source flow completes or fails, and its errors reach the caller
	 * unchanged.
	 */
	override suspend fun collect(collector: FlowCollector<PagingData<UIModel.NotificationModel>>) {
		source.collect(RequestsViewModelNotificationPagingCollector(collector))
	}
}
