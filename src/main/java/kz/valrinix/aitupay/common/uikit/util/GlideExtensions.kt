/*
 * Makes circle cropping the default crop for Glide request builders.
 */
package kz.valrinix.aitupay.common.uikit.util

import com.bumptech.glide.RequestBuilder

fun <T> RequestBuilder<T>.applyDefaultCrop(): RequestBuilder<T> = circleCrop()
