package kz.fenvomex.mgov.core.session

import android.content.Context
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.repository.user.UserRepository
import timber.log.Timber

private const val SESSION_MINUTES = 20L

/**
 * The session of a logged-in user: a timer started at login that ends it, and the logout that
 * an HTTP 401 or the timer runs.
 */
class SessionManager(
    private val context: Context,
    private val sessionRepository: SessionRepository,
    private val userRepository: UserRepository,
    private val schedulers: RxSchedulers
) {

    private var timer: Disposable? = null

    /**
     * Restarts the timer; when it runs out the session is cleared and onExpired runs on the main
     * thread.
     */
    fun start(onExpired: () -> Unit) {
        stop()
        if (userRepository.sso.isNullOrEmpty()) return
        timer = Completable.timer(SESSION_MINUTES, TimeUnit.MINUTES)
            .compose(schedulers.applySchedulersCompletable())
            .subscribe({
                logout()
                onExpired()
            }, Timber::e)
    }

    fun stop() {
        timer?.dispose()
        timer = null
    }

    fun logout() {
        stop()
        sessionRepository.removeSessionData()
    }
}
