/*
 * Registers QrCodeInteractor with Koin as a factory, so every injection creates a new instance.
 * Each dependency comes from the container except the encoder, which is passed directly as an
 * object.
 */
package kz.valrinix.aitupay.mapper.qr.domain

import kz.valrinix.aitupay.mapper.common.core.di.InjectionModule
import org.koin.core.module.Module
import org.koin.dsl.module

object QrDomainModule : InjectionModule {

    override fun create(): Module = module {
        factory {
            QrCodeInteractor(
                filesInteractor = get(),
                barEncoder = BarcodeEncoder,
                remoteGateway = get(),
                profileInteractor = get(),
                finInstituteInteractor = get(),
            )
        }
    }
}
