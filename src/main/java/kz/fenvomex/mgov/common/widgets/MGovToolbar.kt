/*
 * An AppBarLayout that inflates a toolbar layout and exposes its title text, title image,
 * navigation icon and menu. Items added with an action are stored by id in itemActions, and one
 * listener on the toolbar looks up the action of the tapped item. Both constructors wrap the
 * context in the title text style before inflating.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import kz.fenvomex.mgov.R

/**
 * The app bar of the screens: navigation icon, a title or title image, and menu items each with
 * its own click action.
 */
class MGovToolbar : AppBarLayout {

    lateinit var toolbar: Toolbar
    lateinit var toolbarTitle: TextView
    private lateinit var titleImageView: ImageView
    /**
     * Maps a menu item id to its tap action; adding an action for an id already present replaces
     * it.
     */
    private val itemActions = HashMap<Int, () -> Unit>()

    constructor(context: Context) : super(ContextThemeWrapper(context, R.style.MGovTitleTextStyle), null) {
        init(ContextThemeWrapper(context, R.style.MGovTitleTextStyle))
    }

    constructor(context: Context, attrs: AttributeSet) : super(
        ContextThemeWrapper(context, R.style.MGovTitleTextStyle), attrs
    ) {
        init(ContextThemeWrapper(context, R.style.MGovTitleTextStyle), attrs)
    }

    /**
     * The JVM name title keeps this property's setter from clashing with the
     * setTitle(CharSequence?) function, which has the same signature.
     */
    var title: CharSequence?
        @JvmName("title") get() = toolbarTitle.text
        @JvmName("title") set(value) = setTitle(value)

    val menu: Menu
        get() = toolbar.menu

    fun setTitle(text: CharSequence?) {
        titleImageView.visibility = View.GONE
        toolbarTitle.visibility = View.VISIBLE
        toolbarTitle.text = text
    }

    fun setTitle(resId: Int) {
        setTitle(context.getText(resId))
    }

    /**
     * Shows the image without hiding the text title.
     */
    fun setTitleImage(@DrawableRes resId: Int = R.drawable.ic_egov_title) {
        titleImageView.visibility = View.VISIBLE
        titleImageView.setImageResource(resId)
    }

    /**
     * Shows the title image as an info icon after the title.
     */
    fun alignInfoIcon() {
        toolbarTitle.visibility = View.VISIBLE
        titleImageView.visibility = View.VISIBLE
    }

    fun setTitleImageOnClickListener(function: () -> Unit) {
        titleImageView.setOnClickListener { function() }
    }

    fun setNavigationOnClickListener(function: () -> Unit) {
        toolbar.setNavigationOnClickListener { function() }
    }

    fun setNavigationIcon(@DrawableRes drawable: Int) {
        toolbar.setNavigationIcon(drawable)
    }

    fun hideNavigation() {
        toolbar.navigationIcon = null
    }

    /**
     * addItem with an action installs its own listener, so whichever of the two is set last
     * handles taps.
     */
    fun setOnMenuItemClickListener(listener: Toolbar.OnMenuItemClickListener) {
        toolbar.setOnMenuItemClickListener(listener)
    }

    /**
     * Stores no action, so taps on this item reach whatever menu listener is set.
     */
    fun addItem(id: Int, title: String? = null, iconResId: Int) {
        addMenuItem(id, title, iconResId)
    }

    /**
     * Adds an item whose tap runs function; style, when given, themes the toolbar first.
     */
    fun addItem(
        id: Int,
        title: String? = null,
        drawable: Int? = null,
        styleId: Int? = null,
        function: () -> Unit
    ) {
        // The theme is set on the toolbar's context before the item is added.
        if (styleId != null) toolbar.context.setTheme(styleId)
        addMenuItem(id, title, drawable)
        itemActions[id] = function
        // This listener is set again on every call. It consumes taps on every item, including ones
        // without an action.
        toolbar.setOnMenuItemClickListener {
            itemActions[it.itemId]?.invoke()
            true
        }
    }

    fun addItem(id: Int, icon: Int, function: () -> Unit) {
        addItem(id, null, icon, null, function)
    }

    private fun addMenuItem(id: Int, title: String?, drawableId: Int?) {
        // Removing the item first makes a repeated id replace its item instead of adding a second
        // one.
        toolbar.menu.removeItem(id)
        val item = toolbar.menu.add(Menu.NONE, id, Menu.NONE, title)
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        if (drawableId != null) item.setIcon(drawableId)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.custom_toolbar, this)
        this.bringToFront()
        // Without an outline the app bar casts no shadow.
        this.outlineProvider = null
        toolbar = findViewById(R.id.appCompatToolbar)
        toolbarTitle = toolbar.findViewById(R.id.toolbarTitle)
        titleImageView = toolbar.findViewById(R.id.titleImageView)
        // This is the default back arrow; a navigation icon from the XML attributes replaces it
        // afterwards.
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        init(context)
        val typedArray = ContextThemeWrapper(context, R.style.MGovTitleTextStyle)
            .obtainStyledAttributes(attrs, R.styleable.MGovToolbar)
        // Index 0 is the navigation icon, index 1 the title.
        typedArray.getDrawable(0)?.let { toolbar.navigationIcon = it }
        typedArray.getText(1)?.let { setTitle(it) }
        // The typed array must be recycled once it has been read.
        typedArray.recycle()
    }
}
