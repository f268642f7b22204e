/*
 * Sealed parent type, so callers can match success and error exhaustively.
 */
package kz.valrinix.aitupay.mapper.web.core.model

sealed class BridgeResult
