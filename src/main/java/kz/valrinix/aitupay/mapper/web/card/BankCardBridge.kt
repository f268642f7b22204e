/*
 * Handles web bridge requests about bank cards by starting camera or NFC card scans and by
 * reporting whether NFC exists and is turned on, answering each request through complete or error.
 * A scan request is stored in a field before its activity is launched. The matching result
 * callback, which the hosting activity's launcher must call, then answers that stored request
 * inside a coroutine and clears it.
 */
package kz.valrinix.aitupay.mapper.web.card

import android.app.Activity
import android.content.Intent
import android.nfc.NfcAdapter

import androidx.activity.result.ActivityResult

import io.card.payment.CardIOActivity
import io.card.payment.CreditCard

import kotlinx.coroutines.launch

import kz.valrinix.aitupay.mapper.web.card.model.GetCardNumberResponse
import kz.valrinix.aitupay.mapper.web.card.model.NfcAvailableResponse
import kz.valrinix.aitupay.mapper.web.card.model.NfcEnabledResponse
import kz.valrinix.aitupay.mapper.web.card.nfc.CardInfo
import kz.valrinix.aitupay.mapper.web.card.nfc.NfcCardNumberActivity
import kz.valrinix.aitupay.mapper.web.core.bridge.Bridge
import kz.valrinix.aitupay.mapper.web.core.bridge.model.Request

import timber.log.Timber

class BankCardBridge(private val nfcAdapter: NfcAdapter?) : Bridge() {

  override val bridgeName: String = "BankCardBridge"

  /**
   * Holds the pending request between launching a scan and receiving its result; a second scan of
   * the same kind replaces it, so only the latest request is answered.
   */
  private var scanCardCameraRequest: Request? = null
  private var scanCardNfcRequest: Request? = null

  override fun onRegistered() {
    // The hosting activity has to provide the scan launchers
    check(activity is ScanCardLauncherProvider) {
      "The activity must implement ScanCardLauncherProvider"
    }
  }

  /**
   * Returns true for the four event names handled here and false for any other, which leaves that
   * request unanswered by this bridge.
   */
  override suspend fun onMessageReceived(request: Request): Boolean {
    when (request.eventName) {
      "scanCardCamera" -> {
        // Launcher is provided by the activity implementing ScanCardLauncherProvider
        val launcher = (activity as? ScanCardLauncherProvider)?.scanCardCameraLauncher
        if (launcher != null) {
          scanCardCameraRequest = request
          val intent =
              Intent(activity, CardIOActivity::class.java).apply {
                // These extras make the scanner skip manual entry, its logo and the confirmation
                // screen, and require an expiry date to be scanned.
                putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true)
                putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true)
                putExtra(
                    CardIOActivity.EXTRA_SUPPRESS_CONFIRMATION,
                    true,
                ) // Do not show scan result
                putExtra(CardIOActivity.EXTRA_SCAN_INSTRUCTIONS, "")
                putExtra(CardIOActivity.EXTRA_SCAN_EXPIRY, true)
                putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true)
              }
          launcher.launch(intent)
        } else {
          // Without a launcher the request fails at once and nothing is stored as pending.
          error(request)
        }
      }
      "scanCardNfc" -> {
        // Launcher is provided by the activity implementing ScanCardLauncherProvider
        val launcher = (activity as? ScanCardLauncherProvider)?.scanCardNfcLauncher
        if (launcher != null) {
          scanCardNfcRequest = request
          val intent =
              Intent(activity, NfcCardNumberActivity::class.java)
          launcher.launch(intent)
        } else {
          error(request)
        }
      }
      "checkNfcEnabled" -> {
        Timber.d("checkNfcEnabled = ${nfcAdapter?.isEnabled ?: false}")
        // A null adapter, meaning the device has no NFC, counts as disabled, so such a device gets
        // enabled = false.
        val response = NfcEnabledResponse(enabled = nfcAdapter?.isEnabled ?: false)
        complete(request, response)
      }
      "checkNfcAvailable" -> {
        Timber.d("checkNfcAvailable = ${nfcAdapter != null}")
        val response = NfcAvailableResponse(available = nfcAdapter != null)
        complete(request, response)
      }
      else -> {
        return false
      }
    }

    return true
  }

  /**
   * Must be wired as the callback of scanCardNfcLauncher; it pairs the returned card with the
   * stored NFC request.
   */
  fun onCardScannedNfcResult(result: ActivityResult) {
    // Card information received from NfcCardNumberActivity
    launch {
      when {
        // Any other outcome, such as a result code other than OK or data without the CARD_INFO
        // extra, ends in error for the stored request.
        result.resultCode == Activity.RESULT_OK && result.data?.hasExtra("CARD_INFO") == true -> {
          val cardInfo =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
              // From API 33 the typed getSerializableExtra overload is used; older versions use
              // the deprecated untyped call with a cast.
              result.data?.getSerializableExtra("CARD_INFO", CardInfo::class.java)!!
            } else {
              @Suppress("DEPRECATION")
              result.data?.getSerializableExtra("CARD_INFO") as CardInfo
            }
          scanCardNfcRequest?.let {
              complete(
                      it,
                      GetCardNumberResponse(
                              cardNumber = cardInfo.cardNumber,
                              expirationMonth = cardInfo.expirationMonth,
                              expirationYear = cardInfo.expirationYear,
                      ),
              )
          }
        }
        else -> {
          scanCardNfcRequest?.let {
            error(it)
          }
        }
      }

      // Clean up the request reference after processing
      scanCardNfcRequest = null
    }
  }

  /**
   * Must be wired as the callback of scanCardCameraLauncher; success depends only on a CreditCard
   * being present in the data, not on the result code.
   */
  fun onCardScannedCameraResult(result: ActivityResult) {
    // Card information received from the Intent returned by CardIOActivity(via
    // ScanCardLauncherProvider)
    launch {
      // The returned data container will automatically include the scan result from
      // CardIOActivity
      val scanResult =
          if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            result.data?.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT, CreditCard::class.java)
          } else {
            @Suppress("DEPRECATION")
            result.data?.getParcelableExtra<CreditCard>(CardIOActivity.EXTRA_SCAN_RESULT)
          }

      when {
        scanResult != null -> {
          // Month and year become strings only when the scanner marks the expiry as valid, so 7
          // and 2027 give "7" and "2027"; otherwise both are null.
          val (expirationMonth, expirationYear) =
            if (scanResult.isExpiryValid)
              scanResult.expiryMonth.toString() to scanResult.expiryYear.toString()
            else null to null
          scanCardCameraRequest?.let {
            complete(
              it,
              GetCardNumberResponse(
                cardNumber = scanResult.cardNumber,
                expirationMonth = expirationMonth,
                expirationYear = expirationYear,
              ),
            )
          }
        }
        else -> {
          // A null result, including when no data came back, fails the stored request.
          scanCardCameraRequest?.let { error(it) }
        }
      }
      // Clean up the request reference after processing
      scanCardCameraRequest = null
    }
  }
}
