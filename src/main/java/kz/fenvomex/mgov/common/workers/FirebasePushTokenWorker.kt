/*
 * Background job that fetches the current Firebase Cloud Messaging registration token and stores
 * it in the session repository. The callback-based Task from FirebaseMessaging is bridged into Rx
 * through a Flowable. Every branch of the callback emits exactly one Result and then completes,
 * and singleOrError turns that into the Single that WorkManager waits on.
 */
package kz.fenvomex.mgov.common.workers

import android.app.Application
import android.util.Log
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject
import kz.fenvomex.mgov.core.di.WorkerKey
import kz.fenvomex.mgov.core.repository.SessionRepository
import timber.log.Timber

class FirebasePushTokenWorker @Inject constructor(
    application: Application,
    workerParameters: WorkerParameters,
    private val sessionRepository: SessionRepository,
) : RxWorker(application, workerParameters) {

    override fun createWork(): Single<Result> {

        // BUFFER keeps the single item if it arrives before downstream requests it. singleOrError
        // would signal an error if the callback ever completed without emitting.
        return Flowable.create<Result>({ e ->
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Log.w(
                            "TAG", "Fetching FCM registration token failed", task.exception
                        )

                        // On a failed fetch the stored token is left untouched. The job reports
                        // failure rather than retry, so WorkManager does not rerun it.
                        e.onNext(Result.failure())
                        e.onComplete()
                        return@addOnCompleteListener
                    }
                    // Get new FCM registration token
                    sessionRepository.firebaseToken = task.result

                    Timber.tag("firebase_token").d(task.result)
                    // The token is saved before this check, so even a cancelled run keeps the new
                    // value.
                    if (!e.isCancelled) {
                        e.onNext(Result.success())
                    } else {
                        e.onNext(Result.failure())
                    }
                    e.onComplete()
                }
        }, BackpressureStrategy.BUFFER).singleOrError()
    }


    @Module
    abstract class Builder {

        @Binds
        @IntoMap
        @WorkerKey(FirebasePushTokenWorker::class)
        abstract fun bindFirebasePushTokenWorker(worker: FirebasePushTokenWorker): RxWorker
    }
}
