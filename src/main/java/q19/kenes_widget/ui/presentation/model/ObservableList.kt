package q19.kenes_widget.ui.presentation.model

import q19.kenes_widget.data.model.Category
import q19.kenes_widget.util.Logger

/**
 * A category list that links each child to its root category while items are added; duplicates are
 * rejected by equality.
 */
internal class ObservableList : ArrayList<Category>() {

    companion object {
        private const val TAG = "ObservableList"
    }

    interface Callback {
        fun onFull(basic: List<Category>)
    }

    var callback: Callback? = null

    /**
     * Children are linked only while a callback is set, so categories added earlier with no
     * callback stay unlinked.
     */
    override fun add(element: Category): Boolean {
        // A duplicate is skipped, and no callback fires for it.
        if (any { it == element }) return false
        return super.add(element).also {
            if (callback != null) {
                val last = arrayListOf<Category>()
                for (category in this) {
                    // Categories with a null parentId count as roots, and only roots receive
                    // children.
                    if (category.parentId == null) last.add(category)
                }
                for (main in last) {
                    if (main.id == element.parentId) {
                        if (!main.children.contains(element)) {
                            main.children.add(element)
                        }
                    }
                }
                // This check runs after every accepted add, so onFull can fire many times once all
                // roots are full.
                if (last.isNotEmpty()) {
                    // Notify only when every root category has children
                    if (last.all { !it.children.isNullOrEmpty() }) {
                        callback?.onFull(last)
                    }
                }
            }
        }
    }

    override fun addAll(elements: Collection<Category>): Boolean {
        try {
            // The whole batch is rejected if any item already in the list also appears in it; no
            // partial add happens.
            if(any { elements.contains(it) }) return false
        } catch (e: Exception) {
            // If the incoming collection's contains call throws, the error is only logged and
            // nothing is added.
            Logger.debug(TAG, "addAll() -> exception: $e")
            return false
        }
        return super.addAll(elements).also {
            if (callback != null) {
                val last = arrayListOf<Category>()
                for (category in this) {
                    if (category.parentId == null) last.add(category)
                }
                for (category in elements)
                    for (main in last) {
                        if (main.id == category.parentId) {
                            if (!main.children.contains(category)) {
                                main.children.add(category)
                            }
                        }
                    }
                if (last.isNotEmpty()) {
                    // Notify only when every root category has children
                    if (last.all { !it.children.isNullOrEmpty() }) {
                        callback?.onFull(last)
                    }
                }
            }
        }
    }

    override fun contains(element: Category): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: Category): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: Category): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: Category): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): Category {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size
}
