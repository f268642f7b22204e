/*
 * A horizontal row with 16 dp padding on every side and the platform's selectable-item background
 * for touch feedback. Its two setters forward an image URI or an avatar URL to the avatar image
 * view in the binding.
 */
package kz.valrinix.aitupay.common.uikit.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout

import kz.valrinix.aitupay.mapper.common.core.ui.util.dip
import kz.valrinix.aitupay.mapper.common.uikit.databinding.WidgetAvatarSelectBinding

private const val PADDING_DP = 16

class AvatarSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as the parent puts the binding's views inside this layout.
     */
    val viewBinding = WidgetAvatarSelectBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        dip(PADDING_DP).let { padding ->
            setPadding(padding, padding, padding, padding)
        }
        TypedValue().apply {
            // With resolve set to true, resourceId points at the actual background drawable rather
            // than at the theme attribute.
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, this, true)
            setBackgroundResource(this.resourceId)
        }
    }

    fun setImageURI(uri: Uri) {
        viewBinding.avatarImageView.loadImage(uri)
    }

    fun setAvatar(avatarUrl: String?) {
        viewBinding.avatarImageView.loadImage(avatarUrl)
    }
}
