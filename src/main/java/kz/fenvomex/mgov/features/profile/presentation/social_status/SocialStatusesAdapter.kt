/*
 * Shows a list of social status records in a RecyclerView, one inflated row per record. Each view
 * holder finds the SocialStatusView in its row on bind and passes it the title text and the
 * formatted issue and expiry dates, using empty strings where the record or a field is null.
 */
package kz.fenvomex.mgov.features.profile.presentation.social_status

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.SocialStatusView
import kz.fenvomex.mgov.features.profile.data.model.SocialStatus

class SocialStatusesAdapter(
    private var socialList: MutableList<SocialStatus>? = ArrayList<SocialStatus>()
) : RecyclerView.Adapter<SocialStatusesAdapter.SocialStatusViewHolder>() {

    inner class SocialStatusViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private lateinit var socialStatusView: SocialStatusView
        fun bind(item: SocialStatus?) {
            // The lookup runs again on every bind, so a recycled holder reassigns the same view
            // each time.
            socialStatusView = view.findViewById(R.id.socialStatusView)
            setSocialStatusInfo(socialStatusView, item)
        }

        private fun setSocialStatusInfo(view: SocialStatusView, socialStatus: SocialStatus?) {
            view.setSocialStatusData(
                socialStatus?.title?.getText() ?: "",
                socialStatus?.formattedIssueDate() ?: "",
                socialStatus?.formattedExpireDate() ?: ""
            )

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialStatusViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.social_status_item_view, parent, false)
        return SocialStatusViewHolder(view)
    }

    override fun onBindViewHolder(holder: SocialStatusViewHolder, position: Int) {
        holder.bind(socialList?.get(position))
    }

    override fun getItemCount(): Int {
        // A null list reports zero rows, so onBindViewHolder is never asked for a position.
        return socialList?.size ?: 0
    }
}
