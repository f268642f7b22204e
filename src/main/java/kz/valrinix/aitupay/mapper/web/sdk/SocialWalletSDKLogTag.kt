@file:JvmName("SocialWalletSDKKt")

package kz.valrinix.aitupay.mapper.web.sdk

/**
 * Log tag of the SocialWalletSDK
 */
internal const val SOCIAL_WALLET_SDK = "SocialWalletSDK"
