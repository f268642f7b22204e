package kz.fenvomex.mgov.features.smart_contract

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.POST
import retrofit2.http.Url

interface SmartContractApi {
    /**
     * POST with no body to the address the caller gives, as the other path-less POSTs take it.
     */
    @POST
    fun addMobileUser(@Url endpoint: String): Single<ResponseBody>
}
