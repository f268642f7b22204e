package q19.kenes_widget.data.model

/**
 * The widget's configuration parts: info blocks of contact items.
 */
class Configs {

    /**
     * title holds one text per language.
     */
    data class InfoBlock(
        val title: Map<Language, String>,
        val items: List<Item>
    )

    /**
     * action is what the item opens, e.g. a "tel:" or web link.
     */
    data class Item(
        val title: String,
        val action: String
    )
}
