package kz.fenvomex.mgov.features.smart_contract

import retrofit2.http.POST

interface SmartContractApi {
    /**
     * POST with no relative path, no parameters and no return type.
     */
    @POST
    fun addMobileUser()
}
