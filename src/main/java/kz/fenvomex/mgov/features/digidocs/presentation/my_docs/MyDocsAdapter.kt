/*
 * Shows a fixed list of DigitalDocument rows in one of two layouts. The layout is picked once for
 * the whole adapter by viewHolderType, not for each item. onCreateViewHolder and onBindViewHolder
 * test the same flag, so each holder is cast back to the type it was built as. Row taps pass the
 * uri, the owner-specific file path, the localized type name, the code and the id to onClick. Only
 * the horizontal layout also offers a share button, which calls onShareClickListener.
 */
package kz.fenvomex.mgov.features.digidocs.presentation.my_docs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.databinding.CustomMyDocsItemViewBinding
import kz.fenvomex.mgov.databinding.CustomOtherDocItemBinding
import kz.fenvomex.mgov.features.digidocs.data.models.DigitalDocument
import kz.fenvomex.mgov.features.digidocs.data.models.Owner
import kz.fenvomex.mgov.features.digidocs.helpers.getFilePath
import kz.fenvomex.mgov.features.digidocs.helpers.loadDocumentPreview

/**
 * The list is held as given. No notify calls appear here, so later changes to it are not announced
 * to the RecyclerView.
 */
class MyDocsAdapter(
    private val myDocsList: List<DigitalDocument>,
    private val owner: Owner,
    private val viewHolderType: Int,
    private val onClick: (uri: String, path: String, title: String, code: String, id: String) -> Unit,
    private val onShareClickListener: (uuid: String, path:String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val HORIZONTAL = 1
    }

    /**
     * viewType is ignored. A viewHolderType equal to HORIZONTAL (1) inflates
     * CustomMyDocsItemViewBinding, and any other value inflates CustomOtherDocItemBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewHolderType == HORIZONTAL) {
            val binding = CustomMyDocsItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            MyDocsViewHolder(binding)
        } else {
            val binding = CustomOtherDocItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            OtherDocsViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolderType == HORIZONTAL) {
            // This cast matches because every holder was created under the same viewHolderType
            // check.
            val myDocsViewHolder = holder as MyDocsViewHolder
            myDocsViewHolder.bind(myDocsList[position])
        } else {
            val otherDocsViewHolder = holder as OtherDocsViewHolder
            otherDocsViewHolder.bind(myDocsList[position])

        }
    }

    override fun getItemCount(): Int {
        return myDocsList.size
    }

    inner class MyDocsViewHolder(
        private val binding: CustomMyDocsItemViewBinding,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DigitalDocument) {
            // If the document has no localized name of its own, the title falls back to the
            // document type's localized name.
            if (item.documentName?.getLocalizedName() != null) {
                binding.myDocTitle.text = item.documentName.getLocalizedName()
            } else {
                binding.myDocTitle.text = item.documentType.getLocalizedName()
            }
            binding.root.setOnClickListener {
                // A tap is silently ignored when the type name or code is null. The !! below
                // depend on getLocalizedName returning the same value when called again.
                if (item.documentType.getLocalizedName() != null && item.documentType.code != null) {
                    onClick(
                        item.uri,
                        item.getFilePath(owner),
                        item.documentType.getLocalizedName()!!,
                        item.documentType.code!!,
                        item.documentType.id.toString()
                    )
                }
            }
            // The openAccess button repeats the row click exactly, with the same null guard.
            binding.openAccess.setOnClickListener {
                if (item.documentType.getLocalizedName() != null && item.documentType.code != null) {
                    onClick(
                        item.uri,
                        item.getFilePath(owner),
                        item.documentType.getLocalizedName()!!,
                        item.documentType.code!!,
                        item.documentType.id.toString()
                    )
                }
            }
            // Sharing has no null guard. Its first argument is the document uri, even though that
            // parameter is named uuid.
            binding.ibShare.setOnClickListener {
                onShareClickListener(item.uri, item.getFilePath(owner))
            }
            // When there is no code, the Glide request is cleared so a recycled view does not keep
            // the previous row's preview.
            if (item.documentType.code != null) {
                val iv = binding.ivDocumentPreview
                val documentCode = item.documentType.code!!
                iv.loadDocumentPreview(documentCode)
            } else {
                Glide.with(binding.ivDocumentPreview).clear(binding.ivDocumentPreview)
            }
        }
    }

    inner class OtherDocsViewHolder(
        private val binding: CustomOtherDocItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DigitalDocument) {
            // Устанавливаем заголовок документа
            when (item.documentType.id) {
                // Only type id 31 gets extra text. The begin_from resource is used as a format
                // string with getTitleDate(), and the result is appended to the type name after a
                // space.
                31 -> {
                    val string = binding.root.context.getString(R.string.begin_from)
                    binding.tvDocumentTitle.text = "${item.documentType.getLocalizedName()} ${
                        String.format(string, (item.getTitleDate()))
                    }"
                }
                else -> binding.tvDocumentTitle.text = item.documentType.getLocalizedName()
            }
            // Устанавливаем номер документа
            val string = binding.tvDocumentNumber.context.getString(R.string.document_number_long)
            // The document_number_long resource is a format string that receives item.number.
            binding.tvDocumentNumber.text = String.format(string, item.number)

            // This click uses the same null guard as the horizontal row. The layout has no share
            // button.
            binding.otherRoot.setOnClickListener {
                if (item.documentType.getLocalizedName() != null && item.documentType.code != null) {
                    onClick(
                        item.uri,
                        item.getFilePath(owner),
                        item.documentType.getLocalizedName()!!,
                        item.documentType.code!!,
                        item.documentType.id.toString()
                    )
                }
            }
        }
    }
}
