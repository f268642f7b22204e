/*
 * The hosting activity supplies the launchers BankCardBridge uses to start camera and NFC card
 * scans.
 */
package kz.valrinix.aitupay.mapper.web.card

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

interface ScanCardLauncherProvider {
  val scanCardCameraLauncher: ActivityResultLauncher<Intent>
  val scanCardNfcLauncher: ActivityResultLauncher<Intent>
}
