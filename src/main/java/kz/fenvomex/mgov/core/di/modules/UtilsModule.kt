/*
 * Provides one AppResourceUtils for the whole Dagger component, built from the Context passed when
 * the module is created.
 */
package kz.fenvomex.mgov.core.di.modules

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kz.fenvomex.mgov.egov_android.utils.AppResourceUtils

@Module
class UtilsModule(private val context: Context) {

    @Provides
    @Singleton
    internal fun provideResourceUtils() : AppResourceUtils {
        return AppResourceUtils(context)
    }

}
