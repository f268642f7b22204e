/*
 * Background job that triggers the service catalog repository to load menu service items and
 * reports success once that Single emits.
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
import kz.fenvomex.mgov.features.service_catalog.data.UIServicesRepository

class ServiceCatalogWorker @Inject constructor(
    application: Application,
    workerParameters: WorkerParameters,
    private val uiServicesRepository: UIServicesRepository
) : RxWorker(application, workerParameters) {

    override fun createWork(): Single<Result> {
        return uiServicesRepository
            .getMenuServicesItem()
            .map {
                // The emitted item is not used, so this worker only signals completion. An error
                // from getMenuServicesItem propagates, and the run counts as failed.
                return@map Result.success()
            }
    }

    @Module
    abstract class Builder {

        @Binds
        @IntoMap
        @WorkerKey(ServiceCatalogWorker::class)
        abstract fun bindServiceCatalogWorker(worker: ServiceCatalogWorker): RxWorker
    }
}
