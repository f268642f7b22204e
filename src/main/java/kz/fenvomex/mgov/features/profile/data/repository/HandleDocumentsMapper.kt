/*
 * Turns a Retrofit documents-list response into an RxJava Single: a 2xx reply whose responseInfo
 * code is 100 emits the body's list, and every other outcome becomes an error Single.
 */
package kz.fenvomex.mgov.features.profile.data.repository

import io.reactivex.Single
import io.reactivex.SingleSource
import kz.fenvomex.mgov.features.document.data.DocumentInfo
import kz.fenvomex.mgov.features.document.data.model.response.DocumentsListResponses
import retrofit2.Response

internal object HandleDocumentsMapper : (Response<DocumentsListResponses>) -> SingleSource<out List<DocumentInfo>> {
    override fun invoke(response: Response<DocumentsListResponses>): SingleSource<out List<DocumentInfo>> {
        return if (response.isSuccessful) {
            // A null body or a missing responseInfo fails this check, so the reply takes the error
            // branch.
            val isValid = response.body()?.responseInfo?.code == 100
            if (isValid) {
                Single.just(response.body()?.list ?: emptyList())
            } else {
                Single.error(Throwable(response.body()?.responseInfo?.message ?: ""))
            }
        } else {
            Single.error(Throwable(response.errorBody()?.string() ?: ""))
        }
    }
}
