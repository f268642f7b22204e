/*
 * Pairs two packed ARGB colour ints: one for the QR code's content and one for its background.
 */
package kz.valrinix.aitupay.mapper.qr.domain.model

import androidx.annotation.ColorInt

data class QrColors(
    @ColorInt val contentColor: Int,
    @ColorInt val backgroundColor: Int,
)
