/*
 * Throwable subclass with no message, cause or data of its own.
 */
package kz.valrinix.aitupay.mapper.common.network.errors

class IgnoredException : Throwable()
