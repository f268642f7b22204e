/*
 * Collector that adds date separator models between notification items in each page snapshot
 * before passing the result on. Separators depend on adjacent pairs only, so the item order in the
 * source decides where headers appear.
 */
package kz.fenvomex.mgov.features.request_history.presentation

import androidx.paging.PagingData
import androidx.paging.insertSeparators

import kotlinx.coroutines.flow.FlowCollector

import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.features.request_history.presentation.RequestsViewModel.UIModel

internal class RequestsViewModelUIModelPagingCollector<T>(
	private val collector: FlowCollector<PagingData<UIModel>>
) : FlowCollector<T> {
	/**
	 * The cast is unchecked because of erasure, so the source must emit notification models;
	 * otherwise the failure surfaces inside the separator lambda.
	 */
	override suspend fun emit(value: T) {
		// Inserts a date header where neighbouring items fall on different days
		val data = (value as PagingData<UIModel.NotificationModel>).insertSeparators { before: UIModel.NotificationModel?, after: UIModel.NotificationModel? ->
			if (before == null) return@insertSeparators null
			// After the final loaded item, a header built from getMonth is appended, rather than
			// the dd.MM.yy label used between items.
			if (after == null) return@insertSeparators UIModel.DateModel(
				before.item.content.getMonth()
			)
			// A header is inserted only when the upper item's time is strictly later and both
			// items fall on different days, so a list in ascending order gets none.
			if (before.item.content.date <= after.item.content.date || TimeUtils.isSameDay(
					after.item.content.date,
					before.item.content.date
				)
			) return@insertSeparators null
			else {
				val date = before.item.content.date
				// The label takes the upper item's day, so a header closes that day's group,
				// formatted as two-digit day, month and year separated by dots.
				val updateDate = TimeUtils.formatMillisecondsToTimestamp(date, "dd.MM.yy")
				return@insertSeparators UIModel.DateModel(updateDate)
			}
		}
		collector.emit(data)
	}
}
