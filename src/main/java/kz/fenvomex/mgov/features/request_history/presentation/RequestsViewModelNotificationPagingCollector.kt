/*
 * Wraps a downstream collector so that each emitted page snapshot of inbox items is turned into
 * notification UI models before being passed on; one wrapper is created per collection of the
 * source flow.
 */
package kz.fenvomex.mgov.features.request_history.presentation

import androidx.paging.PagingData
import androidx.paging.map

import kotlinx.coroutines.flow.FlowCollector

import kz.fenvomex.mgov.features.request_history.data.InboxData
import kz.fenvomex.mgov.features.request_history.presentation.RequestsViewModel.UIModel

internal class RequestsViewModelNotificationPagingCollector<T>(
	private val collector: FlowCollector<PagingData<UIModel.NotificationModel>>
) : FlowCollector<T> {
	/**
	 * Because of generic erasure the cast is unchecked, so a source emitting anything other than
	 * inbox items fails only when the lazy map lambda runs.
	 */
	override suspend fun emit(value: T) {
		val data = (value as PagingData<InboxData>).map { UIModel.NotificationModel(it) }
		collector.emit(data)
	}
}
