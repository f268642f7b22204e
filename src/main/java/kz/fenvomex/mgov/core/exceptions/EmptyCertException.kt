/*
 * Extends Throwable, not IOException, and carries an errorReason string; its message stays null.
 */
package kz.fenvomex.mgov.core.exceptions

class EmptyCertException(val errorReason: String):Throwable()
