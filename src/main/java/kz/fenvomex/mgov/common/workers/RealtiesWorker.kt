/*
 * Background job that loads the realty list through the user service repository and stores the
 * second value of the result in the profile repository. Unlike the marriage job, a missing value
 * is not treated as a failure.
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

class RealtiesWorker @Inject constructor(
    application: Application,
    workerParameters: WorkerParameters,
    private val userServiceRepository: UserServiceRepository,
    private val profileRepository: ProfileRepository
) : RxWorker(application, workerParameters) {

    override fun createWork(): Single<Result> {
        return userServiceRepository
            .getRealtyList()
            .map { realtyList ->
                realtyList.second?.let {
                    profileRepository.insertRealties(it)
                }
                // Success is returned whether or not second was null. A null list still ends the
                // work, and only an error from getRealtyList makes the run fail.
                return@map Result.success()
            }
    }

    @Module
    abstract class Builder {

        @Binds
        @IntoMap
        @WorkerKey(RealtiesWorker::class)
        abstract fun bindRealtiesWorker(worker: RealtiesWorker): RxWorker
    }
}
