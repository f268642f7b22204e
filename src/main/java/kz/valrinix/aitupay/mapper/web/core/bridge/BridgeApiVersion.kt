/*
 * Bridge API version string, compiled into class BridgeKt.
 */
@file:JvmName("BridgeKt")

package kz.valrinix.aitupay.mapper.web.core.bridge

internal const val BRIDGE_API_VERSION = "1.1"
