/*
 * Builds a search app bar by inflating custom_toolbar_search into itself and exposing its toolbar
 * and SearchView. init opens the search field already expanded and removes padding from the
 * SearchView and its inner text field. The attribute constructor can then replace the back-arrow
 * navigation icon with attribute index 0. addItem does not clear the menu, so each call adds
 * another item with id 1, and menuItem tracks only the newest one for hideItem and showItem.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import kz.fenvomex.mgov.R

class MGovToolbarSearch : AppBarLayout {

    var menuItem: MenuItem? = null
    lateinit var toolbar: Toolbar
    lateinit var searchView: SearchView

    @JvmOverloads
    constructor(context: Context) : super(
        ContextThemeWrapper(context, R.style.MGovTitleTextStyle),
        null
    ) {
        init(ContextThemeWrapper(context, R.style.MGovTitleTextStyle))
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(ContextThemeWrapper(context, R.style.MGovTitleTextStyle), attrs) {
        init(ContextThemeWrapper(context, R.style.MGovTitleTextStyle), attrs)
    }

    fun setNavigationOnClickListener(onClick: View.OnClickListener) {
        toolbar.setNavigationOnClickListener(onClick)
    }

    /**
     * The item id is fixed at 1, and no click listener is attached here.
     */
    fun addItem(title: String? = null, drawableId: Int) {
        val item = toolbar.menu.add(Menu.NONE, 1, Menu.NONE, title)
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        item.setIcon(drawableId)
        menuItem = item
    }

    fun hideItem() {
        menuItem?.let {
            it.isVisible = false
        }
    }

    fun showItem() {
        menuItem?.let {
            it.isVisible = true
        }
    }

    /**
     * Finds the close button by appcompat's internal id; the cast throws if the layout has no such
     * ImageView. The given listener replaces the one SearchView installed, so the view's own clear
     * behaviour no longer runs on tap.
     */
    fun setOnCloseListener(onClick: View.OnClickListener){
        val closeButton = searchView.findViewById(androidx.appcompat.R.id.search_close_btn) as ImageView
        closeButton.setOnClickListener(onClick)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.custom_toolbar_search, this)
        this.bringToFront()
        this.outlineProvider = null
        toolbar = findViewById(R.id.appCompatToolbar)
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow)
        searchView = findViewById(R.id.searchView)
        // Iconified by default, but set to not iconified straight away, so the field starts
        // expanded.
        searchView.setIconifiedByDefault(true)
        searchView.isIconified = false
        searchView.setPadding(0,0,0,0)

        // Despite the variable name, this is the query EditText; its padding is zeroed to align it
        // with the toolbar.
        val searchButton = searchView.findViewById(androidx.appcompat.R.id.search_src_text) as EditText
        searchButton.setPadding(0, 0, 0, 0)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        init(context)

        val typedArray = ContextThemeWrapper(context, R.style.MGovTitleTextStyle)
            .obtainStyledAttributes(attrs, R.styleable.MGovToolbar)
        val icon = typedArray.getDrawable(0)
        icon?.let { toolbar.navigationIcon = it }

        typedArray.recycle()
    }
}
