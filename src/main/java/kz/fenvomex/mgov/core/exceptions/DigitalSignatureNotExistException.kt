/*
 * IOException subtype carrying no message; its class alone identifies the failure.
 */
package kz.fenvomex.mgov.core.exceptions

import java.io.IOException

class DigitalSignatureNotExistException: IOException()
