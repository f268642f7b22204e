package kz.fenvomex.mgov.features.dynamic_services.presentation

import kz.fenvomex.mgov.core.model.Title
import kz.fenvomex.mgov.features.request_history.data.Resource

internal class DynamicViewModelSaveDocumentRequestToResource(private val documentForDownload: String,
                                                    private val docTitle: String?
) : (String) -> Resource{
    /**
     * The input string is unused. docTitle fills all three Title fields, and documentForDownload
     * is stored as the resource link.
     */
    override fun invoke(it: String): Resource {
        return Resource(
            resourceLink = documentForDownload,
            resourceName = Title(docTitle, docTitle, docTitle)
        )
    }
}
