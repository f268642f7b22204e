/*
 * Display labels for the three notification channels, kept as plain string constants.
 */
package kz.fenvomex.mgov.features.profile.presentation.settings.data.models

const val PUSH_NOTIFICATION = "Push"
const val SMS_NOTIFICATION = "SMS"
const val EMAIL_NOTIFICATION = "E-mail"
