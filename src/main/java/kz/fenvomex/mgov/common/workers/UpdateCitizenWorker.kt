/*
 * Background job that sends a citizen update through the user repository, with the disable flag
 * taken from the work's input data.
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
import kz.fenvomex.mgov.core.repository.user.UserRepository

class UpdateCitizenWorker @Inject constructor(
    application: Application,
    workerParameters: WorkerParameters,
    private val userRepository: UserRepository,
) : RxWorker(application, workerParameters) {

    override fun createWork(): Single<Result> {
        return userRepository.updateCitizen(
            inputData.getBoolean("disable",false)
        )
            .map { Result.success() }
            .onErrorReturn { Result.retry() }
    }


    @Module
    abstract class Builder {

        @Binds
        @IntoMap
        @WorkerKey(UpdateCitizenWorker::class)
        abstract fun bindUpdateCitizenWorker(worker: UpdateCitizenWorker): RxWorker
    }
}
