/*
 * Implements TrackerContract by passing user properties, screen views, events and the user id to
 * the shared FirebaseAnalytics instance.
 */
package kz.valrinix.aitupay.mapper.common.core.analytics

import android.content.Context

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.google.firebase.analytics.FirebaseAnalytics

import kotlin.Pair

class FirebaseTracker(context: Context) : TrackerContract {
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun setUserProperty(key: String, value: String) =
        firebaseAnalytics.setUserProperty(key, value)

    /**
     * requireActivity throws if the fragment is not attached. The event string becomes the screen
     * name, and the screen class override is null.
     */
    override fun logScreen(fragment: Fragment, event: String) =
        firebaseAnalytics.setCurrentScreen(fragment.requireActivity(), event, null)

    /**
     * A null params array logs the event with no bundle. Otherwise bundleOf spreads the pairs into
     * a Bundle and throws for value types a Bundle cannot hold.
     */
    override fun logEvent(event: String, params: Array<Pair<String, Any?>>?) =
        firebaseAnalytics.logEvent(event, params?.let { bundleOf(*it) })

    override fun setUserId(userId: String?) = firebaseAnalytics.setUserId(userId)
}
