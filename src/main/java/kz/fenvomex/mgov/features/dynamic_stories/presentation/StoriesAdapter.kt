/*
 * Binds story containers to a list, showing each container's cover image in the
 * dynamic_show_case_item layout; the base adapter calls convert once per bound row. clearAll
 * empties the held list and redraws it.
 */
package kz.fenvomex.mgov.features.dynamic_stories.presentation

import android.widget.ImageView
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.di.modules.GlideApp
import kz.fenvomex.mgov.features.dynamic_stories.data.StoryContainerObject

class StoriesAdapter :
    BaseQuickAdapter<StoryContainerObject, BaseViewHolder>(R.layout.dynamic_show_case_item) {
    override fun convert(helper: BaseViewHolder?, item: StoryContainerObject?) {
        helper?.let {
            GlideApp.with(helper.itemView)
                .load(item?.storiesCoverBackground)
                .apply(
                    RequestOptions.bitmapTransform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCorners(12)
                        )
                    )
                )
                .into(helper.getView<ImageView>(R.id.dynamicItemIcon))
        }
    }

    fun clearAll() {
        if (data.isNotEmpty()) {
            data.clear()
        }

        // Notifies even when the list was already empty, so the view always redraws.
        notifyDataSetChanged()
    }
}
