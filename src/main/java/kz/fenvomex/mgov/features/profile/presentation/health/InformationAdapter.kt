/*
 * Lists profile section entries in a RecyclerView, one row per entry showing its name. Tapping a
 * row passes that entry's service code, service id and react flag to the supplied callback.
 */
package kz.fenvomex.mgov.features.profile.presentation.health

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.GetProfileSectionsQuery
import kz.fenvomex.mgov.databinding.ItemInformayionProfileBinding

class InformationAdapter(
    var informationList: List<GetProfileSectionsQuery.Digital_datum>,
    private val onClick: (String, String, Boolean) -> Unit
) :
    RecyclerView.Adapter<InformationAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemInformayionProfileBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemInformayionProfileBinding =
            ItemInformayionProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    override fun getItemCount(): Int {
        return informationList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            // The click listener captures the entry bound at this position and is replaced
            // whenever the holder is rebound.
            val infoProfile = informationList[position]
            informationText.text = infoProfile.name()
            root.setOnClickListener {
                // A null is_react is passed as false.
                onClick(infoProfile.service_code(), infoProfile.service_id(), infoProfile.is_react() ?: false)
            }
        }
    }
}
