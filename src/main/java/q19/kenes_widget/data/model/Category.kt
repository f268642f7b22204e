package q19.kenes_widget.data.model

/**
 * A node of the category tree; a null parentId marks a root. Equality leaves children out, so a
 * category stays equal to itself while children are linked.
 */
data class Category(
    val id: Long,
    val title: String,
    val parentId: Long? = null
) {
    val children: MutableList<Category> = mutableListOf()
}
