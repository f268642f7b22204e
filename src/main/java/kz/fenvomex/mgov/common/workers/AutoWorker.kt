/*
 * Background job that loads the user's car data from UserServiceRepository and saves it with
 * ProfileRepository, then reports success. The Builder module registers the worker in a Dagger map
 * under its class key, so it can be created by class.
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

class AutoWorker @Inject constructor(
    application: Application,
    workerParameters: WorkerParameters,
    private val userServiceRepository: UserServiceRepository,
    private val profileRepository: ProfileRepository
) : RxWorker(application, workerParameters) {
    override fun createWork(): Single<Result> =
        userServiceRepository.carInfo
            .map {
                // Only the pair's second element is inserted. A failing source Single skips this
                // map and ends the work with an error instead of a Result.
                profileRepository.insertAutos(it.second)
                Result.success()
            }


    @Module
    abstract class Builder {
        @Binds
        @IntoMap
        @WorkerKey(AutoWorker::class)
        abstract fun bindAutoWorker(worker: AutoWorker): RxWorker
    }
}
