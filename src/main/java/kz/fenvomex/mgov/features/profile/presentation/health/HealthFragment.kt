/*
 * Shows a two-tab health screen under a toolbar: the first tab pages to the insurance fragment and
 * the second to the medical records fragment. The tabs and the ViewPager update each other in both
 * directions, so a tap on a tab and a swipe of the pager both move the selection. onViewCreated
 * binds the views and tab listeners first, then builds the adapter. The back button on the toolbar
 * finishes the whole hosting activity.
 */
package kz.fenvomex.mgov.features.profile.presentation.health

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

class HealthFragment : BaseFragment(),
    Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Read by the tab listener set up in bindViews and assigned in bindViews before any tab can be
     * tapped.
     */
    private lateinit var viewPager: ViewPager
    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var fragmentAdapter: MainFragmentAdapter
    private lateinit var tabLayout: TabLayout

    @Inject
    lateinit var sessionRepository: SessionRepository

    companion object {
        /**
         * Arguments may be null, which is the default.
         */
        fun newInstance(data: Bundle? = null): HealthFragment {
            val fragment = HealthFragment()
            fragment.arguments = data
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated layout must contain the mGovToolbar, tab_layout and view_pager ids that
        // bindViews looks up.
        return inflater.inflate(R.layout.fragment_property2, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before setAdapter, because setAdapter reads the lateinit tabLayout and
        // viewPager and would throw if they were not yet assigned.
        bindViews(view)
        setAdapter()
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        mGovToolbar.setTitle(getString(R.string.health_title))
        // Back navigation closes the host activity, which must be a BaseActivity or the cast
        // fails.
        mGovToolbar.setNavigationOnClickListener {
            (activity as BaseActivity).apply {
                finish()
                closeWithAnimation()
            }
        }

        tabLayout = view.findViewById(R.id.tab_layout)

        viewPager = view.findViewById(R.id.view_pager)

        tabLayout.apply {
            // Tab order must match the fragment list order in setAdapter, because tab positions
            // map straight to pager pages (0 is insurance, 1 is records).
            addTab(tabLayout.newTab().setText(R.string.health_osms))
            addTab(tabLayout.newTab().setText(R.string.health_record))
            // The first added tab becomes selected, so this styles position 0 before any listener
            // exists.
            changeTabStyle(getTabAt(selectedTabPosition))

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    changeTabStyle(tab)
                    // A null tab is ignored; otherwise the pager jumps to the tapped tab's index.
                    tab?.position?.let { viewPager.currentItem = it }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    // The same helper restyles the tab that is losing selection.
                    changeTabStyle(tab)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    private fun setAdapter() {
        // List order defines the page indexes that the tabs rely on.
        val baseFragment = arrayListOf<BaseProfileFragment>(
            InsuranceFragment.newInstance(),
            MedicalRecordsFragment.newInstance()
        )
        fragmentAdapter = MainFragmentAdapter(childFragmentManager, baseFragment)

        viewPager.apply {
            adapter = fragmentAdapter
            // With only two pages, both stay attached, so switching tabs never recreates either
            // fragment.
            offscreenPageLimit = 2
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // This is called on every scroll frame; for example, position 0 with offset
                    // 0.5 puts the indicator halfway between the two tabs.
                    tabLayout.changeTabStyle(tabLayout.getTabAt(position))
                    tabLayout.setScrollPosition(position, positionOffset, true)
                }

                override fun onPageSelected(position: Int) {
                    // Selecting the tab fires onTabSelected, which sets currentItem to the page
                    // already shown.
                    tabLayout.getTabAt(position)?.select()
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }

    }

}
