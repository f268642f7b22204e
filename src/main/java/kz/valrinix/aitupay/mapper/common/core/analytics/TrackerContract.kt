/*
 * Analytics calls that Analytics forwards to each enabled tracker; logEvent's params default to
 * null, so an event may carry no parameters.
 */
package kz.valrinix.aitupay.mapper.common.core.analytics

import androidx.fragment.app.Fragment

/**
 * What presenters and views report to analytics.
 */
interface TrackerContract {

    fun setUserProperty(key: String, value: String)

    fun logScreen(fragment: Fragment, event: String)

    fun logEvent(event: String, params: Array<Pair<String, Any?>>? = null)

    fun setUserId(userId: String?)
}
