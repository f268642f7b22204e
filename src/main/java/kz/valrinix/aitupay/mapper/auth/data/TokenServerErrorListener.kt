/*
 * Server error hook that reacts only to an expired session by locking the app.
 */
package kz.valrinix.aitupay.mapper.auth.data

import kz.valrinix.aitupay.mapper.auth.domain.applock.AppLockInteractor
import kz.valrinix.aitupay.mapper.common.network.errors.ErrorCode
import kz.valrinix.aitupay.mapper.common.network.errors.ServerError
import kz.valrinix.aitupay.mapper.common.network.errors.ServerErrorListener
import okhttp3.Request

class TokenServerErrorListener(private val appLockInteractor: AppLockInteractor) : ServerErrorListener {

    override fun onServerError(request: Request, e: ServerError): Boolean {
        // Returns true only for EXPIRED_SESSION, after calling lock(). Every other error returns
        // false and has no side effect.
        return if (e.contains(ErrorCode.EXPIRED_SESSION)) {
            appLockInteractor.lock()
            true
        } else {
            false
        }
    }

}
