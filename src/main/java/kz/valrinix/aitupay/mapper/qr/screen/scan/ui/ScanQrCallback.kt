/*
 * Camera preview controls that ScanQrFragment calls on its embedded scanner child.
 */
package kz.valrinix.aitupay.mapper.qr.screen.scan.ui

interface ScanQrCallback {
    fun startCameraPreview()
    fun resumeCameraPreview()
    fun stopCameraPreview()
}
