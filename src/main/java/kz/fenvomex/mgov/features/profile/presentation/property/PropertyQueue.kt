/*
 * Lists accommodation queue entries, each row showing the queue name and the position in that
 * queue. The row arrow is hidden on every bind.
 */
package kz.fenvomex.mgov.features.profile.presentation.property

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.profile.data.model.AccommodationQueue

class PropertyQueue (
    data: MutableList<AccommodationQueue>
): BaseQuickAdapter<AccommodationQueue, BaseViewHolder>(R.layout.item_property_lk, data){
    override fun convert(helper: BaseViewHolder?, item: AccommodationQueue?) {
        helper?.getView<ImageView>(R.id.arrowRight)?.visibility = View.GONE

        // The position is placed in a fixed Russian text.
        helper?.setText(R.id.cadastralProperty, "Место в очереди: ${item?.queuePosition}")
        helper?.setText(R.id.nameProperty, item?.queueName?.getText())
    }

}
