/*
 * Preference key names for session flags and counters. The internal ones stay within the module,
 * and DIGITAL_DOCS_FIRST_IN is public.
 */
package kz.fenvomex.mgov.core.repository

private const val AUTH_LEVEL = "auth_level"
private const val SHOW_FINGER_PRINT_AUTH = "show_finger_print_auth"
internal const val FIRST_LAUNCH = "first_launch"
internal const val IS_TOTAL_OFF = "is_total_off"
internal const val IS_PIN_CODE_FIRST_OPENED = "is_pin_code_first_opened"
internal const val FIRST_SIGN_IN = "first_sign_in"
internal const val PIN_CODE_TRIES = "pin_code_tries"
const val DIGITAL_DOCS_FIRST_IN = "digital_docs_first_in"
