package kz.valrinix.aitupay.mapper.auth.domain.applock

import kz.valrinix.aitupay.mapper.common.core.AppRestarter
import kz.valrinix.aitupay.mapper.common.network.provider.TokenProvider

/**
 * Locks the app when the session is over: the token is dropped and the app starts again, so the
 * user has to sign in anew.
 */
class AppLockInteractor(
    private val tokenProvider: TokenProvider,
    private val appRestarter: AppRestarter,
) {

    fun lock() {
        tokenProvider.token = ""
        appRestarter.restartApp()
    }
}
