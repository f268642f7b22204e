/*
 * Waits for one SMS through the Play services SMS Retriever and hands its text to the caller's
 * callback. startListening clears any earlier registration, registers a receiver for the
 * retrieved-SMS action and starts the retriever. The receiver sends each intent to handleIntent,
 * which gets the text through getMessage, calls the callback and then unregisters through
 * stopListening. The receiver and callback are the shared state, and at most one pair is held at a
 * time.
 */
package kz.valrinix.aitupay.mapper.common.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsRetrieverUtil(private val context: Context) {

    private var callback: ((String) -> Unit)? = null
    private var broadcastReceiver: BroadcastReceiver? = null

    fun startListening(callback: ((String) -> Unit)) {
        // Unregisters the earlier receiver first, so a second call does not leave two receivers
        // registered.
        stopListening()

        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                handleIntent(intent)
            }
        }

        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // The broadcast comes from Play services, another app, so the receiver is exported; from
        // API 34 the flag must be given.
        broadcastReceiver?.let {
            ContextCompat.registerReceiver(
                context, it, intentFilter, SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED
            )
        }

        this.callback = callback
        SmsRetriever.getClient(context).startSmsRetriever()
    }

    fun stopListening() {
        broadcastReceiver?.let { context.unregisterReceiver(it) }
        broadcastReceiver = null
        callback = null
    }

    private fun handleIntent(intent: Intent?) {
        val message = getMessage(intent)
        // A wrong action, a failed status or empty text is dropped and the receiver stays
        // registered, so a later broadcast can still deliver.
        if (message.isNullOrBlank()) return

        callback?.invoke(message)
        stopListening()
    }

    private fun getMessage(intent: Intent?): String? {
        if (intent?.action != SmsRetriever.SMS_RETRIEVED_ACTION) return null

        val extras = intent.extras
        val status = extras?.getParcelable<Status>(SmsRetriever.EXTRA_STATUS)
        if (status?.statusCode != CommonStatusCodes.SUCCESS) return null

        return intent.extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
    }
}
