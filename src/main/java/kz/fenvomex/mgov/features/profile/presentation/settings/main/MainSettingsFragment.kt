/*
 * Shows the settings screen as a ViewPager2 whose pages depend on whether the view model reports
 * the user as authorized. Authorized users get two pages, general and notification settings, with
 * tab titles from TabLayoutMediator. Everyone else gets a single general settings page with ltTabs
 * hidden. The view binding is held only between onCreateView and onDestroyView. The view model is
 * created lazily from the injected factory, so injection must finish before bindViews first reads
 * it.
 */
package kz.fenvomex.mgov.features.profile.presentation.settings.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.tabs.TabLayoutMediator

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.databinding.FragmentMainSettingsBinding
import kz.fenvomex.mgov.features.profile.presentation.settings.SettingsFragment
import kz.fenvomex.mgov.features.profile.presentation.settings.SettingsViewModel
import kz.fenvomex.mgov.features.profile.presentation.settings.presentation.NotificationSettingsFragment

class MainSettingsFragment : BaseFragment(), Injectable {
    private var _binding: FragmentMainSettingsBinding? = null
    /**
     * Non-null accessor for _binding; it is valid only between onCreateView and onDestroyView, and
     * throws a NullPointerException if read outside that window.
     */
    private val binding get() = _binding!!
    private var fragmentAdapter: ViewPagerAdapter? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved on first access in bindViews using viewModelFactory, and scoped to this fragment
     * rather than its activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SettingsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMainSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment, which can outlive its view, from holding on to
        // the destroyed view tree.
        _binding = null
    }

    private fun bindViews() {
        binding.ivBackButton.setOnClickListener { activity?.onBackPressed() }
        // Authorization picks the page set: two tabbed pages when true, a single untabbed page
        // otherwise.
        if (viewModel.isAuthorized()) setAdapter() else initPage()
    }

    private fun initPage() {
        binding.ltTabs.visibility = View.GONE
        val listOfFragment: ArrayList<Fragment> = arrayListOf(SettingsFragment.newInstance())
        fragmentAdapter = ViewPagerAdapter(
            childFragmentManager, lifecycle, listOfFragment)
        binding.viewPager.adapter = fragmentAdapter
    }

    private fun setAdapter() {
        val listOfFragment: ArrayList<Fragment> = arrayListOf(
            SettingsFragment.newInstance(),
            NotificationSettingsFragment.newInstance()
            )

        fragmentAdapter = ViewPagerAdapter(
            childFragmentManager,
            lifecycle,
            listOfFragment
        )
        binding.viewPager.apply {
            adapter = fragmentAdapter
            // With exactly two pages, a limit of 2 keeps both page fragments created while the
            // user switches tabs.
            offscreenPageLimit = 2
        }

        val listOfPageTitle: ArrayList<String> =
            arrayListOf(getString(R.string.general_settings), getString(R.string.notification))

        // Titles are looked up by position, so listOfPageTitle must keep the same order and length
        // as listOfFragment. For example, position 1 gets the notification title for
        // NotificationSettingsFragment.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tabLayout, posision ->
            tabLayout.text = listOfPageTitle[posision]
        }.attach()


    }

    companion object {
        fun newInstance(data: Bundle? = null): MainSettingsFragment {
            return MainSettingsFragment().also { it.arguments = data }
        }
    }
}
