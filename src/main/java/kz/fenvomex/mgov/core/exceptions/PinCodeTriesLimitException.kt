/*
 * IOException that overrides message with a non-null String supplied when it is constructed.
 */
package kz.fenvomex.mgov.core.exceptions

import java.io.IOException

class PinCodeTriesLimitException(override val message: String) : IOException()
