/*
 * Selects which scanner implementation ScanQrFragment embeds as its child.
 */
package kz.valrinix.aitupay.mapper.qr.screen.scan.ui

enum class ScannerType {
    ML_KIT,
    ZXING
}
