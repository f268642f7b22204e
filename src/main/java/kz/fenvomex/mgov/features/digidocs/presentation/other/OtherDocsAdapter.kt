/*
 * Lists OtherDocs entries in a RecyclerView, showing each row's title and subtitle. On every bind,
 * the row's data is parsed with Gson as both DataNotary and DataInsurance. A click passes seven
 * strings to onClick, and renderMethod decides which parsed object supplies the path and number.
 * The two extension functions below build the path string.
 */
package kz.fenvomex.mgov.features.digidocs.presentation.other

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import kz.fenvomex.mgov.databinding.ItemOtherDocsBinding
import kz.fenvomex.mgov.features.digidocs.data.models.DataInsurance
import kz.fenvomex.mgov.features.digidocs.data.models.DataNotary
import kz.fenvomex.mgov.features.digidocs.data.models.OtherDocs

/**
 * getItemCount reads landList directly, so replacing it shows up only after the caller notifies
 * the adapter.
 */
class OtherDocsAdapter(
    var landList: List<OtherDocs>,
    private val onClick: (
        renderMethod: String, docType: String, docName: String, docNumber: String,
        iin: String, company: String, docId: String,
    ) -> Unit
) : RecyclerView.Adapter<OtherDocsAdapter.ViewHolder>() {


    inner class ViewHolder(val binding: ItemOtherDocsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemOtherDocsBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return landList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.itemNameTv.text = landList[position].details?.title?.getDocTitle()
        holder.binding.itemFioOwner.text = landList[position].details?.subtitle?.getSubtitle()
        // Both parses run on every bind, whichever branch a click later takes.
        val notary = Gson().fromJson(
            landList[position].data,
            DataNotary::class.java
        )
        val insurance = Gson().fromJson(
            landList[position].data,
            DataInsurance::class.java
        )
        holder.binding.root.setOnClickListener {
            // This is a case-sensitive comparison on a nullable value, so a null renderMethod
            // falls through to the notary branch.
            if (landList[position].renderMethod.equals("TEMPLATE")) {
                // Arguments are matched by position: the fourth is the company-number-fio path,
                // and the sixth is tfNumber or "".
                onClick(
                    landList[position].renderMethod ?: "",
                    landList[position].documentUrl ?: "",
                    landList[position].uri ?: "",
                    insurance.getFilePath(insurance),
                    landList[position].details?.title?.getDocTitle() ?: "",
                    insurance.tfNumber ?: "",
                    landList[position].id.toString()
                )
            } else {
                // Here notary.code fills two slots: the fourth as its string form and the sixth
                // with "" when null.
                onClick(
                    landList[position].renderMethod ?: "",
                    landList[position].documentUrl ?: "",
                    landList[position].uri ?: "",
                    notary.getFilePath(),
                    landList[position].details?.title?.getDocTitle() ?: "",
                    notary.code ?: "",
                    landList[position].id.toString()
                )
            }
        }
    }
}

/**
 * A null code produces the text "null", not an empty string.
 */
private fun DataNotary.getFilePath(): String {
    return code.toString()
}

/**
 * Joins company, companyNumber and the given fio with underscores. For example, "A", "7" and "B"
 * give "A_7_B", and null parts appear as "null". The adapter passes the receiver itself as
 * docOwner.
 */
fun DataInsurance.getFilePath(
    docOwner: DataInsurance
): String {
    return "${company}_${companyNumber}_${docOwner.fio}"
}
