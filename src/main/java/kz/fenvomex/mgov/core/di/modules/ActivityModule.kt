/*
 * Registers an Android injector for each listed activity. Every ContributesAndroidInjector method
 * makes Dagger generate a subcomponent for its return type and bind that subcomponent's factory
 * into the activity injector map read through AndroidInjectionModule. Each generated subcomponent
 * installs FragmentBuildersModule, so fragments hosted by any of these activities can be injected
 * from inside that activity's graph. The methods have no body and are never called; Dagger keys
 * each injector by the return type alone, so the method names carry no meaning.
 */
package kz.fenvomex.mgov.core.di.modules

import dagger.Module
import dagger.android.ContributesAndroidInjector

import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.WebViewContainerActivity
import kz.fenvomex.mgov.common.presentation.base.ServicesContainerActivity
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.auth.presentation.registration_in_lk.RegistrationLkActivity
import kz.fenvomex.mgov.features.auth.presentation.session_expire.SessionExpireActivity
import kz.fenvomex.mgov.features.digital_id.presentation.FaceIdContainerActivity
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicContainerActivity
import kz.fenvomex.mgov.features.dynamic_stories.presentation.StoriesContainerActivity
import kz.fenvomex.mgov.features.eds.presentation.EdsActivity
import kz.fenvomex.mgov.features.enbek.EnbekActivity
import kz.fenvomex.mgov.features.file_explorer.FileExplorerActivity
import kz.fenvomex.mgov.features.map.MapActivity
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity
import kz.fenvomex.mgov.features.payment.PaymentActivityContainer
import kz.fenvomex.mgov.features.profile.presentation.my_cards.add_new_card.AddCardActivityContainer
import kz.fenvomex.mgov.features.scanner.QrCodeScannerActivity
import kz.fenvomex.mgov.features.services.p250.presentation.P250Activity
import kz.fenvomex.mgov.features.services.p250.presentation.P250StatusActivity
import kz.fenvomex.mgov.features.services.p310.presentation.P310Activity
import kz.fenvomex.mgov.features.services.p6132.presentation.P6132Activity
import kz.fenvomex.mgov.features.services.p7001.presentation.view.activity.P7001Activity
import kz.fenvomex.mgov.features.services.p7001.presentation.view.activity.P7001StatusActivity
import kz.fenvomex.mgov.features.services.p1818.presentation.view.P1818Activity
import kz.fenvomex.mgov.features.services.p1818.presentation.view.P1818StatusActivity
import kz.fenvomex.mgov.features.services.p18position.P18PositionActivity
import kz.fenvomex.mgov.features.services.p2019.presentation.TaxFinesOffsetAndRefundActivity
import kz.fenvomex.mgov.features.services.reg01.presentation.Reg01Activity

/**
 * Abstract because it only declares bindings and needs no instance, which is why AppComponent's
 * builder has no setter for it.
 */
@Module
abstract class ActivityModule {

  /**
   * Without an entry here, an activity that asks dagger-android to inject it fails at run time
   * because no injector factory is bound for its class.
   */
  @ContributesAndroidInjector(
    modules = [FragmentBuildersModule::class]
  )
  /**
   * Each generated subcomponent is a child of AppComponent, so the activity and its fragments can
   * use any singleton binding from the application graph.
   */
  abstract fun contributeAddCardActivityContainer(): AddCardActivityContainer

  @ContributesAndroidInjector(
    modules = [FragmentBuildersModule::class]
  )
  abstract fun contributeAuthActivity(): AuthActivity

  @ContributesAndroidInjector(
    modules = [
      FragmentBuildersModule::class]
  )
  abstract fun contributeContainerActivity(): ContainerActivity

  @ContributesAndroidInjector(
    modules = [
      FragmentBuildersModule::class]
  )
  abstract fun contributeDynamicContainerActivity(): DynamicContainerActivity

  @ContributesAndroidInjector(
    modules = [
      FragmentBuildersModule::class]
  )
  /**
   * The injector is bound for StoriesContainerActivity; the method name differs from the class and
   * has no effect.
   */
  abstract fun contributeDynamicShowCaseContainerActivity(): StoriesContainerActivity

  @ContributesAndroidInjector(
    modules = [
      FragmentBuildersModule::class]
  )
  /**
   * Likewise bound for EdsActivity, whatever the method is called.
   */
  abstract fun contributeEdsCreationActivity(): EdsActivity

  @ContributesAndroidInjector(
    modules = [FragmentBuildersModule::class]
  )
  abstract fun contributeEnbekActivity(): EnbekActivity

  @ContributesAndroidInjector(
    modules = [FragmentBuildersModule::class]
  )
  abstract fun contributeFaceIdContainerActivity(): FaceIdContainerActivity

  @ContributesAndroidInjector(
    modules = [FragmentBuildersModule::class]
  )
  abstract fun contributeFileExplorerActivity(): FileExplorerActivity

  @ContributesAndroidInjector(
    modules = [
      FragmentBuildersModule::class]
  )
  abstract fun contributeMapActivity(): MapActivity

  @ContributesAndroidInjector(
    modules = [
      FragmentBuildersModule::class]
  )
  abstract fun contributeMenuActivity(): MenuActivity

  @ContributesAndroidInjector(
    modules = [
      FragmentBuildersModule::class]
  )
  /**
   * P1818Activity and P1818StatusActivity each get their own subcomponent, and a new subcomponent
   * is created for each injected activity instance, so the two screens do not share a graph.
   */
  abstract fun contributeP1818Activity(): P1818Activity

  @ContributesAndroidInjector(
    modules = [
      FragmentBuildersModule::class]
  )
  abstract fun contributeP1818StatusActivity(): P1818StatusActivity

  @ContributesAndroidInjector(
    modules = [
      FragmentBuildersModule::class]
  )
  abstract fun contributeP18PositionActivity(): P18PositionActivity

  @ContributesAndroidInjector(
    modules = [FragmentBuildersModule::class]
  )
  abstract fun contributePaymentActivityContainer(): PaymentActivityContainer

  @ContributesAndroidInjector(
    modules = [FragmentBuildersModule::class]
  )
  /**
   * No scope annotation is given, so the generated subcomponent cannot hold activity-scoped
   * bindings; anything shared across screens must come from the singleton graph.
   */
  abstract fun contributePinCodeActivity(): PinCodeActivity

  @ContributesAndroidInjector(
    modules = [
      FragmentBuildersModule::class]
  )
  abstract fun contributeQrCodeScannerActivity(): QrCodeScannerActivity

  @ContributesAndroidInjector(
    modules = [
      FragmentBuildersModule::class]
  )
  abstract fun contributeReg01Activity(): Reg01Activity

  @ContributesAndroidInjector(
    modules = [FragmentBuildersModule::class]
  )
  abstract fun contributeRegistrationLkActivity(): RegistrationLkActivity

  @ContributesAndroidInjector(
    modules = [FragmentBuildersModule::class]
  )
  abstract fun contributeServicesContainerActivity(): ServicesContainerActivity

  @ContributesAndroidInjector(
    modules = [FragmentBuildersModule::class]
  )
  abstract fun contributeSessionExpireActivity(): SessionExpireActivity

  @ContributesAndroidInjector(
    modules = [
      FragmentBuildersModule::class]
  )
  /**
   * The return type spans two lines but is still the key; a second method returning the same
   * activity class would be a duplicate map key and fail compilation.
   */
  abstract fun contributeTaxFinesOffsetAndRefundActivity():
      TaxFinesOffsetAndRefundActivity

  @ContributesAndroidInjector(
    modules = [
      FragmentBuildersModule::class]
  )
  abstract fun contributeWebViewContainerActivity(): WebViewContainerActivity

  @ContributesAndroidInjector(
    modules = [FragmentBuildersModule::class]
  )
  /**
   * P250Activity and P250StatusActivity are separate keys; a further screen of a service needs its
   * own method like these.
   */
  abstract fun contributeP250Activity(): P250Activity

  @ContributesAndroidInjector(
    modules = [FragmentBuildersModule::class]
  )
  abstract fun contributeP250StatusActivity(): P250StatusActivity

  @ContributesAndroidInjector(
    modules = [FragmentBuildersModule::class]
  )
  abstract fun contributeP310Activity(): P310Activity

  @ContributesAndroidInjector(
    modules = [FragmentBuildersModule::class]
  )
  abstract fun contributeP6132Activity(): P6132Activity

  @ContributesAndroidInjector(
    modules = [FragmentBuildersModule::class]
  )
  /**
   * Removing one of these methods breaks injection only for that activity; the others keep their
   * own generated factories.
   */
  abstract fun contributeP7001Activity(): P7001Activity

  @ContributesAndroidInjector(
    modules = [FragmentBuildersModule::class]
  )
  abstract fun contributeP7001StatusActivity(): P7001StatusActivity
}
