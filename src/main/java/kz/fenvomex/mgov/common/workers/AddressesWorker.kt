/*
 * Background job that fetches the user's addresses from UserServiceRepository and stores them
 * through ProfileRepository, reporting success once the insert returns. The nested Dagger module
 * binds the worker into a map keyed by its class through WorkerKey.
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

class AddressesWorker @Inject constructor(
    application: Application,
    workerParameters: WorkerParameters,
    private val userServiceRepository: UserServiceRepository,
    private val profileRepository: ProfileRepository
) : RxWorker(application, workerParameters) {
    override fun createWork(): Single<Result> =
        userServiceRepository.addresses
            .map {
                // Only the second element of the emitted pair is stored. An error from the
                // repository Single reaches RxWorker as an error, not as a Result.
                profileRepository.insertAddresses(it.second)
                Result.success()
            }


    @Module
    abstract class Builder {
        @Binds
        @IntoMap
        @WorkerKey(AddressesWorker::class)
        abstract fun bindAddressesWorker(worker: AddressesWorker): RxWorker
    }
}
