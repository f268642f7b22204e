/*
 * Card view that inflates the driver card layout and fills its avatar and signature images from
 * local files through Glide. Both image views are looked up once in init, so the layout must
 * contain those ids.
 */
package kz.fenvomex.mgov.common.workers

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.cardview.widget.CardView
import java.io.File
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.di.modules.GlideApp

class DriverCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr) {

    private val ivIdCardAvatar: ImageView
    private val ivIdCardSignature: ImageView

    init {
        inflate(context, R.layout.view_driver_card, this)
        ivIdCardAvatar = findViewById(R.id.ivIdCardAvatar)
        ivIdCardSignature = findViewById(R.id.ivIdCardSignature)
    }

    fun setAvatarAndSignature(avatarPath: String? = null, signaturePath: String? = null) {

        // A null or empty path skips the load and keeps whatever image is already shown. For
        // example, setAvatarAndSignature(signaturePath = "/x.png") changes only the signature.
        if (!avatarPath.isNullOrEmpty())
            GlideApp.with(this).load(File(avatarPath)).into(ivIdCardAvatar)
        if (!signaturePath.isNullOrEmpty())
            GlideApp.with(this).load(File(signaturePath)).into(ivIdCardSignature)

    }
}
