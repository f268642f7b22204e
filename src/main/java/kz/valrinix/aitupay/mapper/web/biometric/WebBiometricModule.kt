/*
 * Registers one shared BiometricManager, built from the Koin graph's Context, and one
 * BiometricBridge that uses it. The bridge is also bound to the Bridge type, so it can be resolved
 * as a Bridge.
 */
package kz.valrinix.aitupay.mapper.web.biometric

import android.content.Context

import androidx.biometric.BiometricManager

import kz.valrinix.aitupay.mapper.common.core.di.InjectionModule
import kz.valrinix.aitupay.mapper.web.core.bridge.Bridge

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

object WebBiometricModule : InjectionModule {

    override fun create(): Module = module {
        single {
            BiometricManager.from(get<Context>())
        }
        single {
            BiometricBridge(biometricManager = get())
        } bind Bridge::class
    }
}
