/*
 * Turns the parcelled StoryContainerObject list into a pager that shows the pages of one story at
 * a time. showStory swaps the pager adapter, and position tracks which story is open so that skip
 * and reverse can step across story boundaries. An empty list, an index outside it or a story with
 * no pages ends the activity.
 */
package kz.fenvomex.mgov.features.dynamic_stories.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.databinding.ActivityDynamicShowCaseContainerBinding
import kz.fenvomex.mgov.features.dynamic_stories.data.Page
import kz.fenvomex.mgov.features.dynamic_stories.data.StoryContainerObject

/**
 * Shows the stories full screen, one StoriesFragment per page: "templates" is the list the strip
 * showed and "position" the tapped one. Tapping the right side moves on (to the next story after
 * the last page, closing after the last story), the left side goes back.
 */
class StoriesContainerActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewPager: ViewPager

    private var stories: List<StoryContainerObject> = emptyList()
    private var position = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityDynamicShowCaseContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewPager = binding.viewPager
        // A missing extra gives an empty list, so the first showStory call finishes the activity
        // at once.
        stories = intent.getParcelableArrayListExtra<StoryContainerObject>("templates").orEmpty()
        // position is the index of a story, not of a page. Pages are addressed by
        // viewPager.currentItem.
        position = intent.getIntExtra("position", 0)
        binding.storiesExit.setOnClickListener { onBackPressed() }
        binding.skip.setOnClickListener {
            // Within a story, skip moves one page. On the last page it asks for the next story:
            // with 3 pages, a tap on page 2 calls showStory(position + 1), which finishes the
            // activity past the last story.
            if (viewPager.currentItem + 1 < (viewPager.adapter?.count ?: 0)) {
                viewPager.currentItem = viewPager.currentItem + 1
            } else {
                showStory(position + 1)
            }
        }
        binding.reverse.setOnClickListener {
            // Reverse on the first page of story 0 does nothing, since there is no earlier story
            // to open.
            if (viewPager.currentItem > 0) {
                viewPager.currentItem = viewPager.currentItem - 1
            } else if (position > 0) {
                showStory(position - 1)
            }
        }
        showStory(position)
    }

    private fun showStory(index: Int) {
        val pages = stories.getOrNull(index)?.content?.pages
        if (pages.isNullOrEmpty()) {
            finish()
            return
        }
        // position changes only after the pages are found, so a step that fails leaves it as it
        // was while the activity finishes.
        position = index
        // A new adapter starts the pager at page 0, so going back to an earlier story opens its
        // first page, not its last.
        viewPager.adapter = PagesAdapter(pages)
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    private inner class PagesAdapter(private val pages: List<Page>) :
        FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = pages.size

        /**
         * The state adapter creates each page's fragment as the pager needs it, passing the Page
         * under the "page" key.
         */
        override fun getItem(position: Int): Fragment =
            StoriesFragment.newInstance(Bundle().apply { putParcelable("page", pages[position]) })
    }

    companion object {
        fun start(context: Context?, data: Bundle? = null) {
            // A null context does nothing. When data is given, it becomes the intent extras that
            // onCreate reads as "templates" and "position".
            context ?: return
            val intent = Intent(context, StoriesContainerActivity::class.java)
            data?.let { intent.putExtras(it) }
            context.startActivity(intent)
        }
    }
}
