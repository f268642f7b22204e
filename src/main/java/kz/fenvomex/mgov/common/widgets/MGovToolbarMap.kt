/*
 * Builds a map-screen app bar by inflating custom_toolbar_map into itself and keeping references
 * to its toolbar, title text, city text, title image and container. Both constructors wrap the
 * context in the MGovTitleTextStyle theme and run init. The attribute constructor then overwrites
 * the title, city and navigation icon from styled attributes. Callers change the bar through
 * setters afterwards. Every addItem and addTextItem call clears the toolbar menu before adding its
 * item, so the menu holds at most one entry; menuItem points to it for hideItems and showItem.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.appbar.AppBarLayout
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.dpToPixel
import kz.fenvomex.mgov.core.extensions.spToPx
import java.util.Locale

class MGovToolbarMap : AppBarLayout {

    /**
     * Refers to the single item added by the last addItem or addTextItem call, and stays null
     * until one is added.
     */
    var menuItem: MenuItem? = null
    lateinit var toolbar: Toolbar
    /**
     * Looked up from R.id.actionBar in init and never read again in this class.
     */
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var toolbarTitle: TextView
    private lateinit var toolbarCity: TextView
    private lateinit var titleImageView: ImageView
    private lateinit var container: LinearLayout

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

    /**
     * Text and image modes are set separately: this hides the title image and shows the text view.
     */
    fun setTitle(text: CharSequence?) {
        titleImageView.visibility = View.GONE
        toolbarTitle.visibility = View.VISIBLE
        toolbarTitle.text = text
    }

    fun setCity(text: CharSequence?){
        toolbarCity.visibility = View.VISIBLE
        toolbarCity.text = text
    }

    /**
     * Resolves the string resource through the themed context before showing it the same way as
     * the CharSequence overload.
     */
    fun setTitle(resId: Int) {
        titleImageView.visibility = View.GONE
        toolbarTitle.visibility = View.VISIBLE
        val text = context.getText(resId)
        toolbarTitle.text = text
    }

    /**
     * This shows the image but does not hide toolbarTitle, so hiding the text is left to the
     * caller.
     */
    fun setTitleImage(@DrawableRes resId: Int = R.drawable.ic_egov_title) {
        titleImageView.visibility = View.VISIBLE
        titleImageView.setImageResource(resId)
    }

    fun getTitle(): CharSequence {
        return toolbarTitle.text
    }


    fun getCity(): CharSequence {
        return toolbarCity.text
    }

    fun setNavigationIcon(drawable: Int){
        // Passes a null theme, so theme attributes referenced inside the drawable are not
        // resolved.
        toolbar.navigationIcon = resources.getDrawable(drawable, null)
    }

    fun setTitleImageOnClickListener(function: () -> Unit) {
        titleImageView.setOnClickListener {
            function()
        }
    }

    fun setNavigationOnClickListener(function: () -> Unit) {
        toolbar.setNavigationOnClickListener {
            function()
        }
    }

    /**
     * The color is resolved with a null theme and applied to the inner toolbar, not to this
     * AppBarLayout.
     */
    fun setCustomBackgroundColor(@ColorRes resId: Int = R.color.white) {
        toolbar.setBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                resId,
                null
            )
        )
    }

    fun hideNavigation() {
        toolbar.navigationIcon = null
    }

    /**
     * Adds an icon item with no click handler; clicks reach whatever listener a previous addItem
     * call set on the toolbar.
     */
    fun addItem(itemID: Int, title: String? = null, drawableId: Int) {
        toolbar.menu.clear()
        val item = toolbar.menu.add(Menu.NONE, itemID, Menu.NONE, title)
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        item.setIcon(drawableId)
        menuItem = item

    }

    fun addItem(
        itemID: Int,
        title: String? = null,
        drawableId: Int? = null,
        style: Int? = null,
        function: () -> Unit
    ) {
        toolbar.menu.clear()
        if (style != null) {
            // Applies the style to the toolbar's context theme before the item is created.
            toolbar.context.setTheme(style)
        }
        val item = toolbar.menu.add(Menu.NONE, itemID, Menu.NONE, title)
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        if (drawableId != null) {
            item.setIcon(drawableId)
        }
        menuItem = item
        // Returns true for every item, so all menu clicks are consumed. The callback runs only
        // when the id matches, which is always true for the single item left after the clear.
        toolbar.setOnMenuItemClickListener {
            if (it.itemId == itemID) function()
            true
        }
    }

    /**
     * Shows the title as an action view instead of an icon. The text is uppercased with the
     * default locale and given a 20dp right margin.
     */
    fun addTextItem(itemID: Int, title: String) {
        toolbar.menu.clear()
        val layout = LinearLayout(context)
        layout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val textView =
            TextView(ContextThemeWrapper(context, R.style.MGovTextStyle))
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, 0, textView.dpToPixel(20), 0)
        textView.layoutParams = layoutParams
        textView.setTextColor(ContextCompat.getColor(textView.context, android.R.color.black))
        textView.text = title.uppercase(Locale.getDefault())
        // 13sp is converted to pixels and set in pixel units, so the result matches a plain 13sp
        // text size.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.spToPx(13f).toFloat())
        layout.addView(textView)
        // Uses itemID as the ordering value as well as the id.
        val item = toolbar.menu.add(Menu.NONE, itemID, itemID, title)
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        item.actionView = layout
        menuItem = item
    }


    /**
     * Acts only on the last added item; nothing happens when menuItem is null.
     */
    fun hideItems() {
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
     * Inflation must come first, because each findViewById below searches the views it attaches.
     * The lateinit fields are filled here, and any setter would throw if it ran before init.
     * Clearing outlineProvider removes the outline AppBarLayout uses to cast its elevation shadow.
     */
    private fun init(context: Context) {
        inflate(context, R.layout.custom_toolbar_map, this)
        this.bringToFront()
        this.outlineProvider = null
        appBarLayout = findViewById(R.id.actionBar)
        toolbar = findViewById(R.id.appCompatToolbar)
        toolbarTitle = toolbar.findViewById(R.id.toolbarTitle)
        toolbarCity = toolbar.findViewById(R.id.toolbarCity)
        titleImageView = toolbar.findViewById(R.id.titleImageView)
        container = findViewById(R.id.container)
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow)
    }

    /**
     * Reads MGovToolbar attributes: index 1 supplies the text for both title and city, and index
     * 0, when present, replaces the default back-arrow icon.
     */
    private fun init(context: Context, attrs: AttributeSet) {
        init(context)

        val typedArray = ContextThemeWrapper(context, R.style.MGovTitleTextStyle)
            .obtainStyledAttributes(attrs, R.styleable.MGovToolbar)
        toolbarTitle.text = typedArray.getText(1)
        toolbarCity.text = typedArray.getText(1)
        val icon = typedArray.getDrawable(0)
        icon?.let { toolbar.navigationIcon = it }
        // Recycled after the last read; the typed array must not be used after this.
        typedArray.recycle()
    }

    companion object {
        const val ITEM_ID_SEARCH = 1
        const val ITEM_ID_SCANNER = 2
        const val ITEM_ID_REFRESH = 3
        const val ITEM_ID_INFO = 4
        const val ITEM_ID_FILTER = 5
        const val ITEM_ID_CLOSE = 6
        const val ITEM_ID_QUESTION = 7
        const val ITEM_RELOAD = 8
    }
}
