/*
 * Registers BankCardBridge as a Koin singleton, also bound as Bridge and built with the device's
 * default NfcAdapter, which is null without NFC, plus an NfcProvider singleton.
 */
package kz.valrinix.aitupay.mapper.web.card

import android.nfc.NfcAdapter

import kz.valrinix.aitupay.mapper.common.core.di.InjectionModule
import kz.valrinix.aitupay.mapper.web.card.nfc.NfcProvider
import kz.valrinix.aitupay.mapper.web.core.bridge.Bridge

import org.koin.dsl.bind
import org.koin.dsl.module

object WebBankCardModule : InjectionModule {
  override fun create() = module {
    single { BankCardBridge(NfcAdapter.getDefaultAdapter(get())) } bind Bridge::class
    single { NfcProvider() }
  }
}
