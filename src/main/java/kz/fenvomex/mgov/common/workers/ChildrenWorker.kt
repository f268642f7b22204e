/*
 * Background job that fetches children data from UserServiceRepository, saves it via
 * ProfileRepository and reports success after the insert. The Builder module places the worker
 * into a Dagger map keyed by its class with WorkerKey.
 */
package kz.fenvomex.mgov.common.workers

import android.app.Application
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import io.reactivex.Single
import javax.inject.Inject
import kz.fenvomex.mgov.core.di.WorkerKey
import kz.fenvomex.mgov.core.repository.ProfileRepository
import kz.fenvomex.mgov.features.profile.data.repository.UserServiceRepository

class ChildrenWorker @Inject constructor(
    application: Application,
    workerParameters: WorkerParameters,
    private val userServiceRepository: UserServiceRepository,
    private val profileRepository: ProfileRepository
) : RxWorker(application, workerParameters) {
    override fun createWork(): Single<Result> =
        userServiceRepository.childrenInfo
            .map {
                // The second element of the emitted pair is what gets stored. If the source Single
                // errors, this map never runs and RxWorker receives the error rather than a
                // Result.
                profileRepository.insertChildren(it.second)
                Result.success()
            }.doFinally {
            }

    @Module
    abstract class Builder {
        @Binds
        @IntoMap
        @WorkerKey(ChildrenWorker::class)
        abstract fun bindChildrenWorker(worker: ChildrenWorker): RxWorker

    }
}
