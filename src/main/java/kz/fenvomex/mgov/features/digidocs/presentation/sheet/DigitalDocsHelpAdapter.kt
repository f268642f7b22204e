/*
 * Binds a list of help questions to rows that show each question's title and pass the question's
 * url to the onClick callback when the row is tapped. The adapter reads the size and entries of
 * the list it was given directly.
 */
package kz.fenvomex.mgov.features.digidocs.presentation.sheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.digidocs.data.models.HelpQuestions

class DigitalDocsHelpAdapter(
    private val myDocsList: List<HelpQuestions>,
    private val onClick:(String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row uses this one layout whatever its view type, so getItemCount alone decides how
        // many rows appear.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.custom_other_doc_item, parent, false)
        return OtherDocsViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: HelpQuestions? = myDocsList[position]
        if (item != null) {
            (holder as OtherDocsViewHolder).bind(item)
        }
    }

    override fun getItemCount(): Int {
        return myDocsList.size
    }

    inner class OtherDocsViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private lateinit var tvDocumentTitle: TextView
        private lateinit var otherRoot:LinearLayout

        fun bind(item: HelpQuestions) {
            tvDocumentTitle = view.findViewById(R.id.tvDocumentTitle)
            otherRoot = view.findViewById(R.id.otherRoot)
            tvDocumentTitle.text = item.getQuestionTitle()
            // The listener is set again on each bind, so a recycled row reports the url of the
            // item it now shows rather than a previous one.
            otherRoot.setOnClickListener {
                onClick.invoke(item.url)
            }
        }
    }

}
