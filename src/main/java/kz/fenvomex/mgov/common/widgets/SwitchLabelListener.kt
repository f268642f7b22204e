/*
 * Declares one callback that passes a Boolean active state to implementers.
 */
package kz.fenvomex.mgov.common.widgets

interface SwitchLabelListener {

    fun onSwitchStateListener(active: Boolean)

}
