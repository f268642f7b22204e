/*
 * Defines every outcome the P20.19 status view model can emit to its screen: loading toggles, a
 * loaded status page, an error text, the rating eligibility check and an optional file item.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.statuspage

import kz.fenvomex.mgov.features.file_explorer.FileItem
import kz.fenvomex.mgov.features.service_catalog.data.models.CheckCanVote
import kz.fenvomex.mgov.features.services.p2019.data.model.request.P2019StatusPageModel

sealed class P2019ServiceResult {
    object ShowProgress : P2019ServiceResult()
    object HideLoading : P2019ServiceResult()
    data class StatusPage(val statusPage: P2019StatusPageModel) : P2019ServiceResult()
    data class Error(val msg: String) : P2019ServiceResult()
    data class CanRateOrdered(val canRate: CheckCanVote) : P2019ServiceResult()
    data class FileItemP2019(val fileItem: FileItem?) : P2019ServiceResult()
}
