/*
 * Describes image effects as plain values that a loader turns into its own transformations.
 */
package kz.talvara.image.load

import android.content.Context

interface Transformation {

    data class BlurTransformation @JvmOverloads constructor(
        val context: Context,
        val radius: Float = 10f,
        val sampling: Float = 1f
    ) : Transformation

    /**
     * Each corner radius defaults to 0, so any corner left unset stays square.
     */
    data class RoundedCorners(
        val topLeft: Float = 0f,
        val topRight: Float = 0f,
        val bottomLeft: Float = 0f,
        val bottomRight: Float = 0f
    ) : Transformation

    object CircleCrop : Transformation
    object Grayscale : Transformation
}
