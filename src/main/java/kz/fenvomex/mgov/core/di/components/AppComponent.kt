/*
 * Defines the application-wide singleton Dagger graph: it installs the listed modules, injects
 * MGovApp through the inherited inject method, and exposes the worker factory and worker
 * subcomponent builder to code outside the graph. A caller first supplies the Application and any
 * module instances through Builder, then calls build, then injects.
 */
package kz.fenvomex.mgov.core.di.components

import android.app.Application

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector

import javax.inject.Singleton

import kz.fenvomex.mgov.MGovApp
import kz.fenvomex.mgov.core.di.factories.DaggerWorkerFactory
import kz.fenvomex.mgov.core.di.modules.ActivityModule
import kz.fenvomex.mgov.core.di.modules.AppModule
import kz.fenvomex.mgov.core.di.modules.GraphQLModule
import kz.fenvomex.mgov.core.di.modules.NetworkModule
import kz.fenvomex.mgov.core.di.modules.ParseModule
import kz.fenvomex.mgov.core.di.modules.QrScannerModule
import kz.fenvomex.mgov.core.di.modules.SchedulerModule
import kz.fenvomex.mgov.core.di.modules.SecurityModule
import kz.fenvomex.mgov.core.di.modules.ServicesBuilderModule
import kz.fenvomex.mgov.core.di.modules.StorageModule
import kz.fenvomex.mgov.core.di.modules.UtilsModule
import kz.fenvomex.mgov.core.di.modules.ViewModelModule

@Singleton
@Component(
  modules = [AndroidInjectionModule::class,
    AppModule::class, NetworkModule::class, StorageModule::class,
    SecurityModule::class, UtilsModule::class, ViewModelModule::class,
    ActivityModule::class, SchedulerModule::class, ParseModule::class, QrScannerModule::class,
    ServicesBuilderModule::class, GraphQLModule::class]
)
/**
 * Extending AndroidInjector adds inject(MGovApp); AndroidInjectionModule supplies the injector
 * maps that dagger-android reads.
 */
interface AppComponent : AndroidInjector<MGovApp> {
  fun daggerWorkerFactory(): DaggerWorkerFactory
  /**
   * Exposing this builder makes WorkerSubcomponent a child graph, so worker bindings can use the
   * singleton bindings here.
   */
  fun workerSubcomponentBuilder(): WorkerSubcomponent.Builder

  @Component.Builder
  interface Builder {
    @BindsInstance fun application(application: Application) : Builder
    /**
     * Module setters are optional; modules with no setter, such as ActivityModule, must be ones
     * Dagger can create itself or that need no instance.
     */
    fun networkModule(networkModule: NetworkModule): Builder
    fun storageModule(storageModule: StorageModule): Builder
    fun securityModule(securityModule: SecurityModule): Builder
    fun utilsModule(utilsModule: UtilsModule): Builder
    fun appModule(appModule: AppModule): Builder
    fun schedulerModule(schedulerModule: SchedulerModule): Builder
    fun parseModule(parseModule: ParseModule): Builder
    fun qrScannerModule(qrScannerModule: QrScannerModule): Builder
    fun graphQLModule(graphQLModule: GraphQLModule): Builder
    fun build(): AppComponent
  }
}
