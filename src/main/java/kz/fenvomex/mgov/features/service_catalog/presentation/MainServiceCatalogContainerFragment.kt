/*
 * Hosts a tab bar and a view pager of catalog category lists, with two tabs in child mode and
 * three otherwise, plus history and search buttons that open other screens. Tab clicks and pager
 * swipes drive each other, so both always show the same position. When the arguments carry a
 * serviceId, the fragment runs a deep-link lookup once, starting login with request code 100 if
 * the user is not authorized. It then observes ServicesViewModel's liveData to open a dynamic
 * service screen, check the fetched user result or show an error. Arguments must be set before the
 * view is created, because the parsed fields decide the tabs and the deep-link path.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.MainFragmentAdapter
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.changeTabStyle
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.utils.SingleServiceChecker
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicContainerActivity
import kz.fenvomex.mgov.features.menu.presentation.ShowAllServices
import kz.fenvomex.mgov.features.notifications.data.NotificationSection
import kz.fenvomex.mgov.features.scanner.QrCodeScannerActivity
import kz.fenvomex.mgov.features.service_catalog.presentation.category.CategoryElListFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.category.CategoryListFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.service.CategoryVideoconListFragment

class MainServiceCatalogContainerFragment : BaseFragment(), Injectable {

    companion object {

        /**
         * Assigning arguments goes through the setArguments override, so the fields are parsed at
         * once. Passing null leaves every field at its default, which gives the three-tab layout
         * and no deep link.
         */
        fun newInstance(data: Bundle? = null): MainServiceCatalogContainerFragment {
            val catalogContainerFragment = MainServiceCatalogContainerFragment()
            catalogContainerFragment.arguments = data
            return catalogContainerFragment
        }
    }

    /**
     * Chooses between the two tab and page sets. bindViews and setAdapter both read it, so their
     * tab and page counts stay equal.
     */
    private var isChild = false
    private lateinit var tabLayout: TabLayout
    internal lateinit var viewPager: ViewPager
    private lateinit var historyLayout: Button
    private lateinit var mGovSearchBar: View
    private var fragmentAdapter: MainFragmentAdapter? = null
    private var serviceId : String? = null
    private var serviceCode : String? = null
    private var listener: ShowAllServices? = null
    /**
     * Bundle.getBoolean returns false for a missing key. This stays null only when no arguments
     * were ever set.
     */
    private var isReact : Boolean? =  null


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is created lazily, so viewModelFactory must already be injected before its
     * first use.
     */
    private val viewModel: ServiceCatalogContainerViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ServiceCatalogContainerViewModel::class.java)
    }

    private val serviceViewModel: ServicesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ServicesViewModel::class.java)
    }

    /**
     * Fields are read here, when the arguments are attached, rather than in onCreate. Missing keys
     * give false or null.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)

        args?.let {
            this.isChild = it.getBoolean("is_child")
            this.serviceId = it.getString("serviceId")
            this.serviceCode = it.getString("service_code")
            this.isReact = it.getBoolean("isReact")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        serviceCode?.let { Log.d("serviceCode",it) }
        serviceId?.let { Log.d("deeplinkFragment",it) }
        return inflater.inflate(R.layout.fragment_main_service_catalog_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)
        setAdapter()
        // The deep-link flow runs only once, when a serviceId came in the arguments. A recreated
        // view only observes again, for a lookup still running or repeated after login.
        if(serviceId != null){
            // The flag lives in the arguments bundle, so it survives with the fragment's
            // arguments. A recreated view then takes the else branch.
            if (arguments?.getBoolean("deeplink_handled") != true) {
                arguments?.putBoolean("deeplink_handled", true)
                getServiceByDeepLink()
            } else {
                setData()
            }
        }
    }

    private fun getServiceByDeepLink() {
        // Called before the auth check, so it runs on both branches.
        serviceViewModel.deleteDeeplink()
        if(serviceViewModel.isAuthorized()){
            // A null serviceCode is sent as an empty string here, whereas onActivityResult skips
            // the call when it is null.
            serviceViewModel.getCurrentUser(serviceCode?:"")
        }else{
            AuthActivity.start(this, requestCode = 100)
        }

        // The observer is registered on both branches, so the lookup that runs after a successful
        // login is also received.
        setData()
    }

    private fun setData() {
        // Bound to viewLifecycleOwner, so the observer goes away with the view. Each new view
        // therefore registers it again through onViewCreated.
        serviceViewModel.liveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is ServicesViewModel.State.DynamicUIJson -> {
                    val data = Bundle()
                    // Passes the JSON and the serviceId to the dynamic screen under request code
                    // 777.
                    data.putSerializable("DYNAMIC_VIEW_DATA", it.json)
                    data.putString("serviceId", it.serviceId)
                    data.putString("SCREEN", "DYNAMIC_SERVICE_VIEW")
                    DynamicContainerActivity.start(context, data, 777)
                }
                is ServicesViewModel.State.CurrentUserResult -> {

                    // Further handling of the user response is delegated entirely to
                    // SingleServiceChecker, with this fragment's serviceCode, serviceId and
                    // isReact.
                    SingleServiceChecker.checkService(
                        it.serviceResponse,
                        requireContext(),
                        serviceViewModel,
                        serviceCode,
                        serviceId,
                        isReact = isReact
                    )
                }
                is ServicesViewModel.State.Error -> {
                    showToast(it.error)
                }
                else -> {}
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 100 is shared by the deep-link, history and QR login paths. For example, a
        // successful login from the history button still retries getCurrentUser whenever a
        // serviceCode was passed in.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            serviceCode?.let { serviceViewModel.getCurrentUser(it) }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 1001: camera permission request for the QR scanner
        if (requestCode == 1001 && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if(viewModel.isAuthorized()){
                    QrCodeScannerActivity.start(context)
                }else{
                    AuthActivity.start(context, requestCode = 100)
                }
            }
        }
    }

    private fun bindViews(view: View) {

        tabLayout = view.findViewById(R.id.tab_layout)
        viewPager = view.findViewById(R.id.view_pager)
        historyLayout = view.findViewById(R.id.historyLayout)
        mGovSearchBar = view.findViewById(R.id.searchContainer)

        // Child mode adds two tabs and the other mode adds three. The order must match the
        // fragment list in setAdapter, because tab positions map straight to pager pages.
        if (isChild) {
            tabLayout.addTab(tabLayout.newTab().setText(R.string.services_title))
            tabLayout.addTab(tabLayout.newTab().setText(R.string.payments_title))
        } else {
            tabLayout.addTab(tabLayout.newTab().setText(R.string.eGov))
            tabLayout.addTab(tabLayout.newTab().setText(R.string.eLicense))
            tabLayout.addTab(tabLayout.newTab().setText(R.string.title_videocon))
        }

        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#1170B4"))
        // TabLayout selects the first tab added, so this styles position 0 before any listener
        // exists.
        tabLayout.changeTabStyle(tabLayout.getTabAt(tabLayout.selectedTabPosition))

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                tabLayout.changeTabStyle(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tabLayout.changeTabStyle(tab)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tabLayout.changeTabStyle(tab)
                // Tab to pager. When onPageSelected selects an already selected tab, that only
                // reaches onTabReselected, so the two listeners do not loop.
                tab?.let { viewPager.currentItem = it.position }
            }
        })

        historyLayout.setOnClickListener {
            // History needs login first. Without it, only the login screen opens.
            if(!viewModel.isAuthorized()) {
                AuthActivity.start(requestCode = 100, context = view.context)
            } else {
                val data = Bundle()
                data.putString(
                    "SCREEN",
                    "NOTIFICATION_BY_CATEGORY"
                )
                data.putSerializable(
                    "notification_screen",
                    NotificationSection.History
                )
                // Started from this fragment with request code 1113.
                ContainerActivity.start(this, data, requestCode = 1113)
            }
        }

        // Search opens without any authorization check, unlike history.
        mGovSearchBar.setOnClickListener {
            val data = Bundle()
            data.putString("SCREEN", "SEARCH_SERVICES")
            ContainerActivity.start(
                activity,
                data,
            )
        }
    }

    private fun setAdapter() {
        val fragments = if (isChild) arrayListOf(
            CategoryListFragment.newInstance(addType("service")),
            CategoryListFragment.newInstance(addType("payment"))
        ) else arrayListOf(
            CategoryListFragment.newInstance(),
            CategoryElListFragment.newInstance(),
            CategoryVideoconListFragment.newInstance()
        )

        fragmentAdapter = MainFragmentAdapter(childFragmentManager, fragments)

        viewPager.adapter = fragmentAdapter
        // With at most three pages, a limit of 3 keeps every page alive once it is created.
        viewPager.offscreenPageLimit = 3
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Runs on every scroll frame. It styles the tab at the left page position while
                // the indicator slides by positionOffset.
                tabLayout.changeTabStyle(tabLayout.getTabAt(position))
                tabLayout.setScrollPosition(position, positionOffset, true)
            }

            override fun onPageSelected(position: Int) {
                // Selects the tab at the given position; the tab listener then restyles it.
                tabLayout.getTabAt(position)?.select()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Copies all of this fragment's arguments, such as serviceId and is_child, and then adds
     * service_type. Each child list therefore sees the same keys plus its own type.
     */
    private fun addType(type: String) : Bundle {
        val data = Bundle()
        data.putAll(arguments)
        data.putString("service_type", type)
        return data
    }

}
