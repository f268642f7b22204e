/*
 * Holds the pixel width and height shared by generated QR bitmaps.
 */
package kz.valrinix.aitupay.mapper.qr.domain

internal const val QR_BITMAP_SIZE = 400
