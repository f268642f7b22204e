/*
 * Fetches the queue position response, with no arguments from the caller.
 */
package kz.fenvomex.mgov.features.services.p18position.data

import io.reactivex.Single

interface P18Repository {

    fun checkPosition(): Single<P18PositionResponse>

}
