/*
 * Lets WorkManager create RxWorkers through Dagger. Each request builds a fresh WorkerSubcomponent
 * bound to that request's WorkerParameters, then picks a provider from its worker map by class
 * name.
 */
package kz.fenvomex.mgov.core.di.factories

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

import kz.fenvomex.mgov.core.di.components.WorkerSubcomponent

@Singleton
class DaggerWorkerFactory @Inject constructor(
  private val workerSubcomponent: WorkerSubcomponent.Builder
) : WorkerFactory() {

  override fun createWorker(appContext: Context,
                            workerClassName: String,
                            workerParameters: WorkerParameters): ListenableWorker? {
    // The injected builder is shared, so the parameters are bound again on every call before
    // build.
    return createWorker(workerClassName, workerSubcomponent
        .workerParameters(workerParameters)
        .build()
        .workers())
  }

  private fun createWorker(workerClassName: String,
                           workers: Map<Class<out RxWorker>, Provider<RxWorker>>): ListenableWorker? {
    return try {
      // asSubclass throws when the named class is not an RxWorker; that, an unknown class name or
      // a failing provider all end in null, which lets WorkManager fall back to its default
      // creation.
      val workerClass = Class.forName(workerClassName).asSubclass(RxWorker::class.java)

      var creator = workers[workerClass]

      if (creator == null) {
        for ((key, value) in workers) {
          if (workerClass.isAssignableFrom(key)) {
            creator = value
            break
          }
        }
      }
      creator?.get()
    } catch (exception: Exception) {
      null
    }
  }
}
