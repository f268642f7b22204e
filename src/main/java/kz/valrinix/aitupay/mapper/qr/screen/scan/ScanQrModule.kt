package kz.valrinix.aitupay.mapper.qr.screen.scan

import kz.valrinix.aitupay.mapper.common.core.di.InjectionModule
import kz.valrinix.aitupay.mapper.qr.screen.scan.ui.ScanQrPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object ScanQrModule : InjectionModule {

    override fun create() = module {
        // ScanQrFragment resolves its presenter as a view model from its own store.
        viewModel { ScanQrPresenter(scanQrCodeInteractor = get()) }
    }
}
