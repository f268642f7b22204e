/*
 * Declares the contract for dynamic-service data access, where each operation returns a single
 * RxJava Single: generic POST and GET calls yielding JSON objects, plus typed lookups, image
 * download, a plate check and signed XML submission.
 */
package kz.fenvomex.mgov.features.dynamic_services.repository

import android.graphics.Bitmap
import com.google.gson.JsonObject
import io.reactivex.Single
import java.util.HashMap
import kz.fenvomex.mgov.core.model.CurrentUserResponse
import kz.fenvomex.mgov.features.dynamic_services.data.ResidenceFromNit

interface DynamicServicesRepository {
    /**
     * Both params and contractId may be null, and contractId can be omitted.
     */
    fun makePostRequest(
        url: String,
        params: Map<String, Any?>?,
        requestVersion: Int,
        contractId: String? = null
    ): Single<JsonObject>

    fun makeGetRequest(
        url: String,
        params: Map<String, Any?>?,
        requestVersion: Int,
        contractId: String? = null
    ): Single<JsonObject>

    fun getCurrentUser(service: String, endPoint: String): Single<CurrentUserResponse>

    fun getRegCode(): Single<String>

    fun getResidencesP4042(rka: String): Single<ResidenceFromNit>

    fun downloadBitmap(url: String): Single<Bitmap>

    fun checkGrnz(numberPlate: String): Single<Boolean>

    /**
     * The emitted result may be null.
     */
    fun sendEds(serviceCode: String, signedXml: String): Single<String?>
}
