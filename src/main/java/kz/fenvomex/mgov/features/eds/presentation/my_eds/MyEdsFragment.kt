/*
 * Builds the certificates screen as a tab layout over a pager of two child fragments. The view
 * binding lives only between onCreateView and onDestroyView. Both pages are created anew each time
 * the view is created.
 */
package kz.fenvomex.mgov.features.eds.presentation.my_eds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.databinding.FragmentMyEdsBinding

/**
 * The MY_EDS_VIEW screen: the keys installed on this device and all the user's certificates, one
 * tab each. Both pages get this screen's arguments.
 */
class MyEdsFragment : BaseFragment() {

    companion object {
        fun newInstance(data: Bundle? = null) = MyEdsFragment().apply { arguments = data }
    }

    private var _binding: FragmentMyEdsBinding? = null
    /**
     * _binding is cleared in onDestroyView, so binding throws if it is read outside the view's
     * lifetime.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyEdsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(getString(R.string.digital_certificates))
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        // Each pair holds a tab title and its page, in tab order: installed keys first, all
        // certificates second.
        val pages = listOf(
            getString(R.string.installed_eds) to InstalledEdsFragment.newInstance(arguments),
            getString(R.string.all_eds) to AllEdsFragment.newInstance(arguments)
        )
        // childFragmentManager ties the pages to this fragment's lifecycle, and only the visible
        // page is resumed.
        binding.viewPager.adapter = object :
            FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int): Fragment = pages[position].second
            override fun getPageTitle(position: Int): CharSequence = pages[position].first
        }
        // setupWithViewPager takes the tab labels from getPageTitle, which keeps titles and pages
        // in step.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
