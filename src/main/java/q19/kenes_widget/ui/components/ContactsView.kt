/*
 * Shows a vertical list of info blocks inside a LinearLayout. init inflates the layout, finds its
 * RecyclerView and gives it a vertical layout manager, an overscroll colour and a divider
 * decoration. show builds an adapter for the given language and blocks, and item clicks go to
 * callback.
 */
package q19.kenes_widget.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import q19.kenes_widget.R
import q19.kenes_widget.data.model.Configs
import q19.kenes_widget.data.model.Language
import q19.kenes_widget.util.setOverscrollColor

@Deprecated("Not used anymore")
internal class ContactsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    interface Callback {
        fun onInfoBlockItemClicked(item: Configs.Item)
    }

    /**
     * When callback is null, item clicks are dropped. It is read at click time, so it can be set
     * before or after show.
     */
    var callback: Callback? = null

    private val recyclerView: RecyclerView

    private var adapter: InfoBlocksAdapter? = null

    init {
        recyclerView = inflate(context, R.layout.kenes_view_contacts, this).let {
            it.findViewById(R.id.recyclerView)
        }

        with(recyclerView) {
            layoutManager = LinearLayoutManager(context, VERTICAL, false)
            setOverscrollColor(R.color.kenes_very_light_blue)
            addItemDecoration(InfoBlocksAdapterItemDecoration(context))
        }
    }

    fun show(infoBlocks: List<Configs.InfoBlock>, language: Language) {
        // Each call to show replaces the adapter with a new one bound to the given language, and
        // the previous adapter is discarded.
        adapter = InfoBlocksAdapter(language, { callback?.onInfoBlockItemClicked(it) }).also {
            recyclerView.adapter = it
        }
        adapter?.setInfoBlocks(infoBlocks)
    }
}
