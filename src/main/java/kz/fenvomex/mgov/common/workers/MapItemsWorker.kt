/*
 * Background job that asks the map repository for its markers and reports success once that Single
 * emits, ignoring the markers themselves. An error from getMarkers is passed on, and WorkManager
 * treats it as a failed run.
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
import kz.fenvomex.mgov.features.map.repository.MapRepository

class MapItemsWorker @Inject constructor(
    application: Application,
    workerParameters: WorkerParameters,
    private val mapRepository: MapRepository
) : RxWorker(application, workerParameters) {
    override fun createWork(): Single<Result> {
        return mapRepository.getMarkers().map { Result.success() }
    }

    @Module
    abstract class Builder {

        @Binds
        @IntoMap
        @WorkerKey(MapItemsWorker::class)
        abstract fun bindMapItemsWorker(worker: MapItemsWorker): RxWorker
    }
}
