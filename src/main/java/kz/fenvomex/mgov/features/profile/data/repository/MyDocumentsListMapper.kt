/*
 * Maps a Retrofit response for the user's own documents to an RxJava Single of document records,
 * taken from the nested myDocument list.
 */
package kz.fenvomex.mgov.features.profile.data.repository

import io.reactivex.Single
import io.reactivex.SingleSource
import kz.fenvomex.mgov.features.document.data.DocumentRecord
import kz.fenvomex.mgov.features.profile.data.model.response.MyDocumentsResponse
import retrofit2.Response

internal object MyDocumentsListMapper : (Response<MyDocumentsResponse>) -> SingleSource<out List<DocumentRecord>> {
    override fun invoke(response: Response<MyDocumentsResponse>): SingleSource<out List<DocumentRecord>> {
        return if (response.isSuccessful) {
            val isValid = response.body()?.responseInfo?.code == 100

            if (isValid) {
                // A missing myDocument object and a missing list both yield an empty list rather
                // than an error, as long as the code is 100.
                Single.just(response.body()?.myDocument?.list ?: emptyList())
            } else {
                Single.error(Throwable(response.body()?.responseInfo?.message ?: ""))
            }
        } else {
            Single.error(Throwable(response.errorBody()?.string() ?: ""))
        }
    }
}
