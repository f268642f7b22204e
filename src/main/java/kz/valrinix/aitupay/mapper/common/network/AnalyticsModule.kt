/*
 * Koin module providing one Analytics instance built from the context, also bound to
 * TrackerContract so that interface resolves to it.
 */
package kz.valrinix.aitupay.mapper.common.network

import kz.valrinix.aitupay.mapper.common.core.analytics.Analytics
import kz.valrinix.aitupay.mapper.common.core.analytics.TrackerContract
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

object AnalyticsModule {
    fun create(): Module = module {
        single { Analytics(context = get()) } bind TrackerContract::class
    }
}
