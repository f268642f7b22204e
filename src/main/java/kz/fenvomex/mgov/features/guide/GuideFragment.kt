/*
 * Builds a guide screen with a list of stories, a QR scanner button, a back button and an embedded
 * FAQ fragment. onCreateView inflates the view binding, and onViewCreated wires the views before
 * it starts observing, so the stories adapter already exists when the activity-scoped
 * MainServicesViewModel delivers a ShowcasesList. Tapping a story packs the chosen item, the whole
 * list and its position into a Bundle and starts StoriesContainerActivity. The scanner opens from
 * the button, or after the permission result for request code 1001 comes back granted.
 */
package kz.fenvomex.mgov.features.guide

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.MainFragmentAdapter
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.openQrCodeScanner
import kz.fenvomex.mgov.core.extensions.openWithAnimation
import kz.fenvomex.mgov.databinding.FragmentGuideBinding
import kz.fenvomex.mgov.features.dynamic_stories.data.StoryContainerObject
import kz.fenvomex.mgov.features.dynamic_stories.presentation.StoriesAdapter
import kz.fenvomex.mgov.features.dynamic_stories.presentation.StoriesContainerActivity
import kz.fenvomex.mgov.features.faq.FaqFragment
import kz.fenvomex.mgov.features.main.MainServicesViewModel

class GuideFragment : BaseFragment(), Injectable {
    private var _binding: FragmentGuideBinding? = null
    /**
     * Non-null view of _binding, which throws if it is read before onCreateView assigns it.
     */
    private val binding get() = _binding!!

    /**
     * Nullable, so the safe calls in the observer do nothing until setAdapter has run.
     */
    private var storiesAdapter: StoriesAdapter? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * lazy with requireActivity: the first access must come after injection sets viewModelFactory
     * and while the fragment is attached. Scoping to the activity shares one instance with
     * anything else in that activity that uses the same factory.
     */
    private val mainServicesViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[MainServicesViewModel::class.java]
    }

    companion object {
        fun newInstance(data: Bundle? = null) = GuideFragment().apply {
            arguments = data
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGuideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run first, because it creates storiesAdapter, which the observer fills as
        // soon as LiveData delivers a value.
        initViews()
        setupObservers()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes are ignored. A denied or cancelled request leaves the screen
        // unchanged.
        if (requestCode == 1001) {
            // If request is cancelled, the result arrays are empty.
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                openQrCodeScanner(this)
            }
        }
    }

    private fun initViews() {
        setAdapter()

        binding.buttonMenuItem.setOnClickListener {
            openQrCodeScanner(this)
        }

        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        initFaq()
    }

    private fun initFaq() {
        val args = Bundle()
        // FaqFragment.newInstance receives this bundle, so these keys must match the ones that
        // fragment reads.
        args.putString("SCREEN", "FAQ_VIEW")
        args.putString("faq_url", "https://beta.egov.kz/mgov-pwa/faq/")
        binding.faqContainer.apply {
            // childFragmentManager ties the FAQ fragment to this fragment's lifecycle rather than
            // the activity's.
            adapter = MainFragmentAdapter(
                childFragmentManager,
                arrayListOf(FaqFragment.newInstance(args))
            )
        }
    }

    private fun setupObservers() {
        // viewLifecycleOwner stops delivery once the view is destroyed. States other than
        // ShowcasesList are ignored here.
        mainServicesViewModel.liveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is MainServicesViewModel.State.ShowcasesList -> {
                    storiesAdapter?.setNewData(it.list)
                    // Redraws the whole list after each new showcase list.
                    storiesAdapter?.notifyDataSetChanged()
                }
                else -> {}
            }
        })
    }

    private fun setAdapter() {
        storiesAdapter = StoriesAdapter()
        binding.stories.adapter = storiesAdapter
        storiesAdapter?.setOnItemClickListener { _, _, pos ->
            val selectedStory = storiesAdapter?.getItem(pos)
            // The cast is needed because putParcelableArrayList only accepts an ArrayList.
            val templates: ArrayList<StoryContainerObject> = storiesAdapter?.data as ArrayList<StoryContainerObject>
            val bundle = Bundle()
            bundle.putParcelable("template", selectedStory)
            bundle.putParcelableArrayList("templates", templates)
            // Passing the position together with the full list lets the stories screen open on the
            // tapped item, with the others still reachable.
            bundle.putInt("position", pos)
            StoriesContainerActivity.start(context, bundle)
            (activity as BaseActivity).openWithAnimation()
        }
    }
}
