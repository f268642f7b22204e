/*
 * Hosts the family screen: a toolbar plus a two-tab TabLayout kept in step with a ViewPager of
 * spouse and children pages. bindViews must run before setAdapter because the pager listener reads
 * tabLayout and the tab listener reads viewPager. Tab order has to match the fragment list order,
 * because tab position and page index are used interchangeably in both directions.
 */
package kz.fenvomex.mgov.features.profile.presentation.family

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.MainFragmentAdapter
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.changeTabStyle
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.features.profile.presentation.BaseProfileFragment

class FamilyFragment : BaseFragment(), Injectable {

    companion object {
        fun newInstance(data: Bundle? = null) = FamilyFragment().apply {
            arguments = data
        }
    }

    @Inject
    lateinit var sessionRepository: SessionRepository

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var mGovToolbar: MGovToolbar
    lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout
    private lateinit var fragmentAdapter: MainFragmentAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflates fragment_property2, whose ids supply the toolbar, tab layout and pager.
        return inflater.inflate(R.layout.fragment_property2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setAdapter()
    }

    /**
     * The returned TabLayout is the same instance stored in the field.
     */
    private fun bindViews(view: View): TabLayout {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        mGovToolbar.setTitle(getString(R.string.family_title))
        // Back navigation finishes the host activity. The cast throws if the host is not a
        // BaseActivity.
        mGovToolbar.setNavigationOnClickListener {
            (activity as BaseActivity).apply {
                finish()
                closeWithAnimation(this)
            }
        }

        tabLayout = view.findViewById(R.id.tab_layout)
        this.viewPager = view.findViewById(R.id.view_pager)

        // Index 0 is the spouse tab and index 1 is the children tab, matching FamilyInfoFragment
        // and ChildrenInfoFragment in setAdapter.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.spouse))
        tabLayout.addTab(tabLayout.newTab().setText(R.string.children))

        // Adding the first tab selects it, so this styles tab 0 before any listener exists.
        tabLayout.changeTabStyle(tabLayout.getTabAt(tabLayout.selectedTabPosition))

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) = tabLayout.changeTabStyle(tab)
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tabLayout.changeTabStyle(tab)
                tab?.let {
                    // Moves the pager to the tapped tab, which in turn fires onPageSelected below.
                    viewPager.currentItem = it.position
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })

        return tabLayout
    }

    private fun setAdapter() {
        // The list order defines the page order and must stay aligned with the tabs added in
        // bindViews.
        val fragmentArray = arrayListOf<BaseProfileFragment>(
            FamilyInfoFragment.newInstance(),
            ChildrenInfoFragment.newInstance()
        )

        fragmentAdapter = MainFragmentAdapter(childFragmentManager, fragmentArray)

        viewPager.adapter = fragmentAdapter
        // With two pages, a limit of 2 keeps both fragments and their observers alive while
        // swiping between tabs.
        viewPager.offscreenPageLimit = 2

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // During a drag, position is the page at the left edge. The indicator follows the
                // finger through positionOffset, and that tab is restyled on every scroll frame.
                tabLayout.changeTabStyle(tabLayout.getTabAt(position))
                tabLayout.setScrollPosition(position, positionOffset, true)
            }

            override fun onPageSelected(position: Int) {
                // Selects the tab at position so the TabLayout selection follows the pager, then
                // restyles it.
                tabLayout.getTabAt(position)?.select()
                tabLayout.changeTabStyle(tabLayout.getTabAt(tabLayout.selectedTabPosition))
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }
}
