/*
 * Reads an EMV card over NFC and hands its number and expiry back to the caller as an activity
 * result. While the activity is resumed, foreground dispatch routes ISO-DEP tag discoveries back
 * into this same activity through onNewIntent, and onPause turns that routing off again. Each tag
 * is first set on the injected NfcProvider, which the parser was built around, and only then is
 * the card read. A successful read finishes with RESULT_OK and a CardInfo extra, while a failed
 * read leaves the screen open for another tap.
 */
package kz.valrinix.aitupay.mapper.web.card.nfc

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Build
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.github.devnied.emvnfccard.model.EmvCard
import com.github.devnied.emvnfccard.parser.EmvTemplate
import kz.valrinix.aitupay.mapper.web.card.R
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * Extra key under which the CardInfo result is stored.
 */
internal const val CARD_INFO_KEY = "CARD_INFO"

class NfcCardNumberActivity : AppCompatActivity() {

    private val nfcAdapter: NfcAdapter? by lazy { NfcAdapter.getDefaultAdapter(this) }
    private val nfcProvider: NfcProvider by inject()
    /**
     * Built once per instance, so the current tag must be set on nfcProvider before every
     * readEmvCard call.
     */
    private val parser: EmvTemplate = EmvTemplate.Builder()
        .setProvider(nfcProvider)
        .setConfig(EmvTemplate.Config())
        .build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nfc_card_number)
        setFinishOnTouchOutside(false)
        findViewById<Button>(R.id.cancelButton).setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        startNfcScanningIfAvailable()
    }

    override fun onPause() {
        super.onPause()
        if (nfcAdapter?.isEnabled == true) {
            nfcAdapter?.disableForegroundDispatch(this)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (nfcAdapter?.isEnabled == true) {
            val tag: IsoDep = IsoDep.get(
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(NfcAdapter.EXTRA_TAG)
                } else {
                    intent.getParcelableExtra(NfcAdapter.EXTRA_TAG, Tag::class.java)
                }
            )
            // A null result from a failed read keeps the activity and dispatch alive for another
            // tap.
            extractCardInfo(tag)?.let { cardInfo ->
                Intent().putExtra(CARD_INFO_KEY, cardInfo).run {
                    setResult(RESULT_OK, this)
                }
                finish()
            }
        }
    }

    private fun startNfcScanningIfAvailable() {
        if (nfcAdapter?.isEnabled == true) {
            val filters = arrayOf(IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED))
            // SINGLE_TOP makes the tag arrive in this existing instance through onNewIntent
            // instead of launching a new one.
            val flag = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            val intent = Intent(this, this::class.java).addFlags(flag)
            val pendingIntent =
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE)
            val techList = arrayOf(
                arrayOf(IsoDep::class.java.canonicalName)
            )
            nfcAdapter?.enableForegroundDispatch(
                this,
                pendingIntent,
                filters,
                techList
            )
        } else {
            // With no adapter or NFC switched off, the activity closes without setting a result,
            // which leaves the default RESULT_CANCELED.
            finish()
        }
    }

    private fun extractCardInfo(tag: IsoDep): CardInfo? {
        nfcProvider.setIsoDep(tag)
        // Any failure while connecting, parsing or formatting is logged and turned into null.
        return try {
            var cardInfo: CardInfo? = null
            tag.connect()
            val emvCard: EmvCard = parser.readEmvCard()
            // MM gives a zero-padded month such as "03", and yyyy gives the full four-digit year.
            val month = DateFormat.format("MM", emvCard.expireDate).toString()
            val year = DateFormat.format("yyyy", emvCard.expireDate).toString()
            cardInfo = CardInfo(emvCard.cardNumber, month, year)
            cardInfo
        } catch (e: Exception) {
            Timber.e(e, "Unable to read card info")
            null
        } finally {
            // Closing is attempted whatever the outcome, and a failure here is only logged, so it
            // cannot replace the returned value.
            try {
                tag.close()
            } catch (e: Exception) {
                Timber.e(e, "Unable to close tag")
            }
        }
    }
}
