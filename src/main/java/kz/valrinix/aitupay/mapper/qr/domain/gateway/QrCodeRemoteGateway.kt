/*
 * Declares the suspend remote calls for QR codes. generate turns an account, plus an optional
 * amount, comment and Mcc, into a GenerateResult. scan turns raw scanned text into a ScanResult.
 */
package kz.valrinix.aitupay.mapper.qr.domain.gateway

import kz.valrinix.aitupay.mapper.common.core.money.Amount
import kz.valrinix.aitupay.mapper.fininstitute.model.Account
import kz.valrinix.aitupay.mapper.profile.domain.model.Mcc
import kz.valrinix.aitupay.mapper.qr.domain.model.GenerateResult
import kz.valrinix.aitupay.mapper.qr.domain.model.ScanResult

interface QrCodeRemoteGateway {

    suspend fun generate(account: Account, amount: Amount?, comment: String?, mcc: Mcc?): GenerateResult
    suspend fun scan(data: String): ScanResult
}
