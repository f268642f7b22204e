/*
 * Serves a fixed list of already-created fragments to a ViewPager2. The page count is the list
 * size, and createFragment returns the stored instance for position 0 or 1 and throws for any
 * other position.
 */
package kz.fenvomex.mgov.features.profile.presentation.settings.main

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
     * Set once from the list size. A list longer than two would let the pager request position 2,
     * which createFragment rejects with an exception.
     */
    private var pageCount: Int = fragments.size

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                fragments[0]
            }

            1 -> {
                fragments[1]
            }
            else -> {
                throw Exception("there is cannot be another page")
            }
        }
    }

    override fun getItemCount(): Int {
        return pageCount
    }
}
