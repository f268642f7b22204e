/*
 * Shows a list of licenses in a RecyclerView, one card per License, with inflation and binding
 * done in LicenseViewHolder. setData swaps the list and redraws all rows, and clearAll empties it.
 * Each card shows the license name, number, status and service. When both validity dates are
 * present, a read-only seek bar shows how much of the validity period has passed; otherwise only
 * the start date is shown as text.
 */
package kz.fenvomex.mgov.features.profile.presentation.license

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.SeekBarWithText
import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.features.profile.data.model.License

/**
 * The list may be null, and the adapter then shows no rows.
 */
class LicenseAdapter(
    private var listLicenses: List<License>? = emptyList(),
) : RecyclerView.Adapter<LicenseAdapter.LicenseViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): LicenseViewHolder {
        return LicenseViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.license_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listLicenses?.size ?: 0
    }

    override fun onBindViewHolder(holder: LicenseViewHolder, position: Int) {
        holder.run {
            val item = listLicenses?.get(position)
            bind(item)
        }
    }

    inner class LicenseViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looks up every view on each bind, so every field is set again for whichever license the
         * recycled holder now shows.
         */
        fun bind(item: License?) {
            val nameTextView: TextView = view.findViewById(R.id.name_license)
            val timePeriod: TextView = view.findViewById(R.id.time_period)
            val licenseNumber: TextView = view.findViewById(R.id.license_number)
            val licenseStatus: TextView = view.findViewById(R.id.license_status)
            val licenseService: TextView = view.findViewById(R.id.license_service)
            val llCopyData: LinearLayout = view.findViewById(R.id.llCopyData)
            val seekBar: SeekBarWithText = view.findViewById(R.id.seekBar)
            // The seek bar only displays progress, so user input is turned off.
            seekBar.isEnabled = false
            val startDateLayout: LinearLayout = view.findViewById(R.id.begin_start_date)
            val issueDate: TextView = view.findViewById(R.id.issueDate)
            val validDate: TextView = view.findViewById(R.id.validDate)

            // Reads the number view's text at click time, so the copied string includes the label
            // prefix set below.
            llCopyData.setOnClickListener {
                copyToClipboard(licenseNumber.text.toString())
            }
            nameTextView.text = item?.activityType?.getText() ?: view.context.getString(R.string.unknown)
            // Starts hidden because holders are reused, and a previous row may have made it
            // visible.
            timePeriod.visibility = View.GONE

            // Shown only when there is no end date (null or empty), so that only the start date
            // appears.
            if (item?.parsedValidityEndDate().isNullOrEmpty()) {
                timePeriod.visibility = View.VISIBLE
                val date = item?.parsedValidityStartDate() ?: view.context.getString(R.string.unknown)
                timePeriod.text = "$date "
            }
            // The bar needs both dates, and it stays in whatever visibility state the layout or a
            // previous bind left it in.
            if(item?.parsedValidityEndDate() != null && item.parsedValidityStartDate() != null){
                seekBar.visibility = View.VISIBLE
                startDateLayout.visibility = View.VISIBLE
                issueDate.text = item.parsedValidityStartDate()
                validDate.text = item.parsedValidityEndDate()

                val beginTime = item.parsedValidityStartDate()?.let { TimeUtils.formatTimestampToMilliseconds(it) } ?: 0L
                val lastTime = item.parsedValidityEndDate()?.let { TimeUtils.formatTimestampToMilliseconds(it) } ?: 0L
                val currentTime = System.currentTimeMillis()

                val fullDuration = lastTime - beginTime
                val passedDuration = currentTime - beginTime

                // Elapsed share of the validity period, in percent
                if (lastTime > 0) {
                    // Elapsed time over total length, for example start 0, end 1000 and now 250
                    // give 250 / 1000 × 100 = 25.
                    val progress = ((passedDuration.toDouble() / fullDuration) * 100).toInt()
                    seekBar.setProgress(progress)
                }
            }

            licenseNumber.text = view.context.getString(R.string.license_number) + item?.globalUniqueNumber
            licenseStatus.text = item?.status?.getText() ?: view.context.getString(R.string.unknown)
            licenseService.text = item?.licensiar?.getText() ?: view.context.getString(R.string.unknown)

        }
        private fun copyToClipboard(text: String) {
            val clipboardManager = view.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The number string is used as both the clip label and its content.
            val clip = ClipData.newPlainText(text, text)
            clipboardManager.setPrimaryClip(clip)
        }
    }

    fun setData(data: List<License>) {
        listLicenses = data
        // Every row is redrawn, since no per-item change is worked out.
        notifyDataSetChanged()
    }

    /**
     * Empties the held list object in place rather than replacing it.
     */
    fun clearAll() {
        (listLicenses as ArrayList<License>).clear()
        notifyDataSetChanged()
    }

}
