/*
 * Receives SMS Retriever broadcasts and passes the result to a listener. On success, the listener
 * gets the consent intent carried in the extras. On timeout, it gets a failure call. The listener
 * is lateinit, so it must be assigned before any broadcast arrives, or reading it throws
 * UninitializedPropertyAccessException.
 */
package kz.fenvomex.mgov.common.sms_receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver : BroadcastReceiver() {
    /**
     * Renaming the generated setter keeps it from clashing on the JVM with the explicit
     * setSmsBroadcastReceiverListener method, which has the same signature.
     */
    @set:JvmName("assignSmsBroadcastReceiverListener")
    lateinit var smsBroadcastReceiverListener: SmsBroadcastReceiverListener

    fun setSmsBroadcastReceiverListener(listener: SmsBroadcastReceiverListener) {
        smsBroadcastReceiverListener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            val extras: Bundle? = intent.extras
            val status: Status? = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
            // A missing status, or any code other than SUCCESS and TIMEOUT, is ignored and no
            // callback runs.
            when (status?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    intent.extras?.let {
                        // If the consent intent is absent, onSuccess is not called.
                        val messageIntent = it.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        messageIntent?.let { smsBroadcastReceiverListener.onSuccess(it) }
                    }
                }
                CommonStatusCodes.TIMEOUT -> {
                    smsBroadcastReceiverListener.onFailure()
                }
            }
        }
    }

    interface SmsBroadcastReceiverListener {
        fun onSuccess(intent: Intent)
        fun onFailure()
    }
}
