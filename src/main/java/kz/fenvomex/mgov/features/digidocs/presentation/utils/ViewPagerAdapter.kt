/*
 * Feeds a ViewPager2 three pages taken, as they are, from the fragment list the caller passes in.
 */
package kz.fenvomex.mgov.features.digidocs.presentation.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Fixed at 3 whatever the list size, so the list must hold at least three fragments.
     */
    private var pageCount: Int = 3

    /**
     * Positions 0 to 2 return list entries; any other position throws.
     */
    override fun createFragment(position: Int): Fragment {

        return when(position){
            0 -> fragments[0]
            1 -> fragments[1]
            2 -> fragments[2]
            else -> throw Exception("there is cannot be another page")
        }
    }

    override fun getItemCount(): Int {
        return pageCount
    }

}
