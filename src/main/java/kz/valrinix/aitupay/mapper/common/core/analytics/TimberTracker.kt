/*
 * A file-private tag constant for analytics log output.
 */
package kz.valrinix.aitupay.mapper.common.core.analytics

private const val TAG_ANALYTICS = "Analytics"
