/*
 * Registers ScanQrCodeInteractor with Koin, building it from the Context's ContentResolver and a
 * new QRCodeReader.
 */
package kz.valrinix.aitupay.mapper.qr.domain.scan

import android.content.ContentResolver
import android.content.Context

import com.google.zxing.qrcode.QRCodeReader

import kz.valrinix.aitupay.mapper.common.core.di.InjectionModule

import org.koin.dsl.module

object ScanQrDomainModule : InjectionModule {
    override fun create() = module {
        // As a factory, every injection creates a new interactor and reader.
        factory {
            val contentResolver: ContentResolver = get<Context>().contentResolver
            val reader = QRCodeReader()
            ScanQrCodeInteractor(
                contentResolver = contentResolver,
                qrReader = reader
            )
        }
    }
}
