package kz.valrinix.aitupay.mapper.common.core.analytics

import android.content.Context
import androidx.fragment.app.Fragment
import kz.valrinix.aitupay.mapper.common.core.BuildConfig

/**
 * Forwards every call to the enabled trackers: Firebase when BuildConfig.ANALYTICS_ENABLED, none
 * otherwise. The trackers are made on first use.
 */
class Analytics(context: Context) : TrackerContract {

    private val trackers: List<TrackerContract> by lazy {
        if (BuildConfig.ANALYTICS_ENABLED) listOf(FirebaseTracker(context)) else emptyList()
    }

    override fun setUserProperty(key: String, value: String) =
        trackers.forEach { it.setUserProperty(key, value) }

    override fun logScreen(fragment: Fragment, event: String) =
        trackers.forEach { it.logScreen(fragment, event) }

    override fun logEvent(event: String, params: Array<Pair<String, Any?>>?) =
        trackers.forEach { it.logEvent(event, params) }

    override fun setUserId(userId: String?) =
        trackers.forEach { it.setUserId(userId) }
}
