/*
 * Renders data-access rows from a public mutable list. Each row shows an icon resource, a name and
 * a switch state, and passes row taps to an optional listener with the item and its position.
 * getItemCount and onBindViewHolder read the list directly, so callers that replace or change it
 * must notify the adapter themselves.
 */
package kz.fenvomex.mgov.features.profile.presentation.data_access

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.egov_android.utils.RecyclerViewItemClick

class DataAccessAdapter : RecyclerView.Adapter<DataAccessAdapter.DataAccessViewHolder>() {

    /**
     * Held by reference. Assigning a new list without a notify call leaves the shown rows stale.
     */
    var list: ArrayList<DataAccessItem> = arrayListOf()
    var listener: RecyclerViewItemClick<DataAccessItem>? = null

    /**
     * Declared inner so that bind can reach the adapter's listener.
     */
    inner class DataAccessViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The holder keeps no view references, so each bind looks the three views up again.
         */
        fun bind(item: DataAccessItem) {
            view.apply {
                val icon = findViewById<CircleImageView>(R.id.civDataAccessIcon)
                val name = findViewById<TextView>(R.id.tvDataAccessName)
                val switcher = findViewById<Switch>(R.id.switchDataAccess)

                icon.setImageResource(item.icon)
                name.text = item.name
                switcher.isChecked = item.isActive
                switcher.visibility = GONE //Comment that line in order to activate all the view items

                setOnClickListener {
                    // adapterPosition is read at tap time, so it reflects moves made since
                    // binding. It can be RecyclerView.NO_POSITION (-1) while the row is being
                    // removed.
                    listener?.onItemClick(adapterPosition, item)
                }

            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataAccessViewHolder {
        return DataAccessViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_item_data_access,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: DataAccessViewHolder, position: Int) {
        holder.bind(list[position])
    }


}
