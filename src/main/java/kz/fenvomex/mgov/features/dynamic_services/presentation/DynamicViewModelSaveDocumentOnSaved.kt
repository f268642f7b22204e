/*
 * Save callback that posts ShowDocumentResult with the saved item when show is true, and
 * AddToDocument otherwise, ignoring the item. When show is true the item must be non-null, or the
 * !! throws.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation

import kz.fenvomex.mgov.features.file_explorer.FileItem

internal class DynamicViewModelSaveDocumentOnSaved(private val show: Boolean,
                                             private val viewModel: DynamicViewModel
) : (FileItem?) -> Unit{
    override fun invoke(it: FileItem?) {
        if (show) {
            viewModel.liveData.value =
                DynamicServiceResult.ShowDocumentResult(it!!)
        } else {
            viewModel.liveData.value = DynamicServiceResult.AddToDocument
        }
    }


}
