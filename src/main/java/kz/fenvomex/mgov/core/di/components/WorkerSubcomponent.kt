/*
 * Builds a short-lived graph for one set of WorkerParameters and returns a map from each worker
 * class to a provider that builds that worker with those parameters. DaggerWorkerFactory sets the
 * parameters, builds, and reads the map.
 */
package kz.fenvomex.mgov.core.di.components

import androidx.work.RxWorker
import androidx.work.WorkerParameters

import dagger.BindsInstance
import dagger.Subcomponent

import javax.inject.Provider

import kz.fenvomex.mgov.common.workers.AddressesWorker
import kz.fenvomex.mgov.common.workers.AutoWorker
import kz.fenvomex.mgov.common.workers.ChildrenWorker
import kz.fenvomex.mgov.common.workers.FirebasePushTokenWorker
import kz.fenvomex.mgov.common.workers.MapItemsWorker
import kz.fenvomex.mgov.common.workers.MarriageWorker
import kz.fenvomex.mgov.common.workers.RealtiesWorker
import kz.fenvomex.mgov.common.workers.ServiceCatalogWorker
import kz.fenvomex.mgov.common.workers.UpdateCitizenWorker

@Subcomponent(
  modules = [
    AddressesWorker.Builder::class,
    AutoWorker.Builder::class,
    RealtiesWorker.Builder::class,
    ServiceCatalogWorker.Builder::class,
    UpdateCitizenWorker.Builder::class,
    FirebasePushTokenWorker.Builder::class,
    MapItemsWorker.Builder::class,
    ChildrenWorker.Builder::class,
    MarriageWorker.Builder::class,
    FirebasePushTokenWorker.Builder::class
  ]
)
interface WorkerSubcomponent {
  /**
   * Keys are the worker classes contributed by the installed Builder modules.
   */
  fun workers(): MutableMap<Class<out RxWorker>, Provider<RxWorker>>

  @Subcomponent.Builder
  interface Builder {

    // Required before build, since the parameters are a bound instance with no default.
    @BindsInstance fun workerParameters(parameters: WorkerParameters): Builder
    fun build(): WorkerSubcomponent
  }
}
