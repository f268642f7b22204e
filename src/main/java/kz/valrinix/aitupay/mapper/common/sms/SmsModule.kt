/*
 * Registers a Koin factory, so each injection gets a new SmsRetrieverUtil built from the resolved
 * Context.
 */
package kz.valrinix.aitupay.mapper.common.sms

import kz.valrinix.aitupay.mapper.common.core.di.InjectionModule
import org.koin.core.module.Module
import org.koin.dsl.module

object SmsModule : InjectionModule {
    override fun create(): Module = module {
        factory {
            SmsRetrieverUtil(context = get())
        }
    }
}
