/*
 * Lets dagger.android generate a subcomponent so that GcmIntentService can have its fields
 * injected from the application graph.
 */
package kz.fenvomex.mgov.core.di.modules

import dagger.Module
import dagger.android.ContributesAndroidInjector
import kz.fenvomex.mgov.common.push_notifications.GcmIntentService

@Module
abstract class ServicesBuilderModule {

    @ContributesAndroidInjector
    abstract fun contributeGcmIntentService(): GcmIntentService

}
