/*
 * Renders the kenes_widget list views off-screen under Robolectric and inspects the laid-out
 * children. Category lists are measured 480 px wide and drawn onto a bitmap before the checks. The
 * tests then read each row's RoundOutlineProvider mode, the footer's text and position, and the
 * click delivered to the adapter's callback. A 40-item list checks that the first category is
 * still the first child after layout. The contacts view is checked for the block title in the
 * requested language and for item clicks.
 */
package q19

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import q19.kenes_widget.R
import q19.kenes_widget.data.model.Category
import q19.kenes_widget.data.model.Configs
import q19.kenes_widget.data.model.Language
import q19.kenes_widget.ui.components.ContactsView
import q19.kenes_widget.ui.presentation.adapter.CategoryAdapter
import q19.kenes_widget.ui.presentation.adapter.CategoryAdapterItemDecoration
import q19.kenes_widget.ui.util.RoundMode
import q19.kenes_widget.ui.util.RoundOutlineProvider

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class KenesListsTest {

    /**
     * JUnit makes a new instance for every test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Measures at exactly 480 px wide and at most 2000 px tall, then lays out at the measured
     * size, so wrap-content views take their natural height.
     */
    private fun layOut(view: View) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    @Test
    fun categoriesShowAsOneRoundedBlockWithASeparateFooter() {
        val clicked = mutableListOf<Category>()
        // With both footer flags on, the "Back" footer follows the categories as a row of its own.
        val adapter = CategoryAdapter(isFooterEnabled = true, isSeparateFooterEnabled = true, footerTitle = "Back") { clicked += it }
        val recyclerView = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
            addItemDecoration(CategoryAdapterItemDecoration(activity, 2f, 10f))
        }
        adapter.setCategories(listOf(Category(1, "First"), Category(2, "Second"), Category(3, "Third")))
        layOut(recyclerView)
        // RecyclerView.draw runs the item decoration's draw pass over the laid-out rows before
        // their outline modes are read.
        recyclerView.draw(Canvas(Bitmap.createBitmap(480, 2000, Bitmap.Config.ARGB_8888)))

        val modes = (0 until recyclerView.childCount).map {
            (recyclerView.getChildAt(it).outlineProvider as RoundOutlineProvider).roundMode
        }
        // Three categories form one block: the first row is rounded at the top, the middle row is
        // square and the last is rounded at the bottom. The separate footer is rounded on all
        // corners.
        assertEquals(listOf(RoundMode.TOP, RoundMode.NONE, RoundMode.BOTTOM, RoundMode.ALL), modes)
        assertEquals("Back", (recyclerView.getChildAt(3) as TextView).text.toString())
        val footerOffset = activity.resources.getDimensionPixelOffset(R.dimen.kenes_footer_vertical_offset)
        // The footer must start exactly kenes_footer_vertical_offset pixels below the bottom of
        // the last category.
        assertEquals(recyclerView.getChildAt(2).bottom + footerOffset, recyclerView.getChildAt(3).top)

        // Child 1 is the second category, so its click must report Category(2, "Second").
        recyclerView.getChildAt(1).performClick()
        assertEquals(listOf(Category(2, "Second")), clicked)
    }

    @Test
    fun longCategoryListDrawsTheCategoriesOnScreen() {
        val adapter = CategoryAdapter(isFooterEnabled = true, isSeparateFooterEnabled = true, footerTitle = "Back") {}
        val recyclerView = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
            addItemDecoration(CategoryAdapterItemDecoration(activity, 2f, 10f))
        }
        // The view is fixed at 600 px tall with 40 categories, and the check is that the first
        // child after layout is Category 1.
        adapter.setCategories((1..40).map { Category(it.toLong(), "Category $it") })
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY)
        )
        recyclerView.layout(0, 0, 480, 600)
        recyclerView.draw(Canvas(Bitmap.createBitmap(480, 600, Bitmap.Config.ARGB_8888)))

        assertEquals("Category 1", (recyclerView.getChildAt(0) as TextView).text.toString())
    }

    @Suppress("DEPRECATION")
    @Test
    fun contactsShowInfoBlocksInTheGivenLanguage() {
        val clicked = mutableListOf<Configs.Item>()
        val contactsView = ContactsView(activity).apply {
            callback = object : ContactsView.Callback {
                override fun onInfoBlockItemClicked(item: Configs.Item) { clicked += item }
            }
        }
        activity.setContentView(FrameLayout(activity).apply { addView(contactsView) })
        // The click must hand back this same item, compared with equals.
        val call = Configs.Item("1414", "tel:1414")
        // The block's titles are keyed by language, so asking for Language.RUSSIAN must show
        // "Контакты".
        contactsView.show(
            listOf(Configs.InfoBlock(mapOf(Language.RUSSIAN to "Контакты", Language.KAZAKH to "Байланыс"), listOf(call))),
            Language.RUSSIAN
        )
        layOut(contactsView)

        val recyclerView = contactsView.requireViewById<RecyclerView>(R.id.recyclerView)
        val block = recyclerView.getChildAt(0) as android.view.ViewGroup
        assertEquals("Контакты", (block.getChildAt(0) as TextView).text.toString())
        // Child 0 of a block is its title and child 1 its first item.
        block.getChildAt(1).performClick()
        assertEquals(listOf(call), clicked)
    }
}
