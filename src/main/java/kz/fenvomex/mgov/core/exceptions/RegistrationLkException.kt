/*
 * Holds a numeric code and a descr string, while the IOException message stays null.
 */
package kz.fenvomex.mgov.core.exceptions

import java.io.IOException

class RegistrationLkException(val code: Int, val descr: String) : IOException()
