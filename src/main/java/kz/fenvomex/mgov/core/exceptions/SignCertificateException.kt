/*
 * IOException subclass forwarding an optional message and cause to the matching superclass
 * constructors.
 */
package kz.fenvomex.mgov.core.exceptions

import java.io.IOException

class SignCertificateException : IOException {
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
}
