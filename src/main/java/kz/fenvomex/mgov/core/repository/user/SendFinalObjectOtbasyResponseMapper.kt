/*
 * Extracts the backUrl string from the JSON body of a successful submission response. Failures
 * become errors whose message lets callers tell a 403 apart from other service errors.
 */
package kz.fenvomex.mgov.core.repository.user

import io.reactivex.Single
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

internal object SendFinalObjectOtbasyResponseMapper : (Response<ResponseBody>) -> Single<String> {

    override fun invoke(response: Response<ResponseBody>): Single<String> {
        return if (response.isSuccessful) {
            if (response.code() in 200..299) {
                try {
                    // The body is read as text and parsed as a JSONObject; getString throws if
                    // backUrl is absent, which lands in the catch below.
                    Single.just(JSONObject(response.body()?.string()).getString("backUrl"))
                } catch (e: Exception) {
                    // A body that is not JSON or lacks backUrl emits an empty string rather than
                    // an error, so callers see success with no URL.
                    Single.just("")
                }
            } else if (response.code() == 403) {
                Single.error(Throwable("403"))
            } else {
                Single.error(Throwable("Ошибка сервиса"))
            }
        } else {
            // A 403 gets the message "403" so callers can tell it apart. Otherwise the error
            // body's "message" field is used when present.
            if (response.code() == 403) {
                Single.error(Throwable("403"))
            } else {
                Single.error(
                    Throwable(
                        try {
                            JSONObject(response.errorBody()?.string()).getString(
                                "message"
                            )
                        } catch (e: Exception) {
                            "Ошибка сервиса"
                        }
                    )
                )
            }
        }
    }
}
