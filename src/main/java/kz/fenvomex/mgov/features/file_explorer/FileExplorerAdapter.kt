/*
 * Binds FileItem rows for a BaseQuickAdapter, showing a file icon when isFile is true, a folder
 * icon otherwise, and the item's name. The fragment feeds each loaded listing into updateList.
 */
package kz.fenvomex.mgov.features.file_explorer

import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kz.fenvomex.mgov.R

class FileExplorerAdapter(@LayoutRes private val layoutResId: Int) :
    BaseQuickAdapter<FileItem, BaseViewHolder>(
        layoutResId,
    ) {

    override fun convert(helper: BaseViewHolder?, item: FileItem?) {
        if (helper != null) {
            // A null item fails the isFile check, so it gets the folder icon and a null name.
            if (item?.isFile() == true) {
                helper.getView<ImageView>(R.id.fileFolderIcon).setImageResource(R.drawable.ic_file)
            } else {
                helper.getView<ImageView>(R.id.fileFolderIcon).setImageResource(R.drawable.ic_folder)
            }
            helper.setText(R.id.file_name, item?.name)

            item?.childCount
        }
    }

    fun updateList(list: List<FileItem>) {
        // Clears and refills the adapter's own list, then redraws every row with a full data-set
        // change.
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun getItemAtPosition(item: FileItem) {

    }
}
