/*
 * Shows notification categories in a swipe-refreshable list when the user is signed in, and a
 * placeholder that leads to sign-in otherwise. The signed-in state is checked when the view is
 * created, on each resume, and whenever the activity-scoped ProfileViewModel reports an
 * AuthorizedResult. A signed-in check asks NewCategoriesViewModel for both category loads and
 * observes its state. Category data rebuilds the list adapter, while an error falls back to
 * categories parsed from a bundled assets JSON file. Tapping a category opens sign-in if the user
 * is no longer authorized, or else a ContainerActivity screen chosen by the category's custom flag
 * and common name.
 */
package kz.fenvomex.mgov.features.notifications

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.InputStreamReader
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.ErrorView
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.openQrCodeScanner
import kz.fenvomex.mgov.databinding.FragmentNewNotificationsCategoriesBinding
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.notifications.data.Categories
import kz.fenvomex.mgov.features.notifications.data.CategoriesResponse
import kz.fenvomex.mgov.features.notifications.data.NotificationSection
import kz.fenvomex.mgov.features.profile.presentation.ProfileViewModel
import kz.fenvomex.mgov.features.scanner.QrCodeScannerActivity

class NewCategoriesListFragment : BaseFragment(), Injectable {
    private var _binding: FragmentNewNotificationsCategoriesBinding? = null
    /**
     * Only valid once onCreateView has set _binding; before that the !! throws.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in setAuthPlaceHolder from bindViews. isUserAuthorize reads it, so that method
     * cannot run before onViewCreated.
     */
    private lateinit var authPlaceholder: ErrorView

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var gson: Gson

    /**
     * Created on first access, which requires viewModelFactory to be injected already.
     */
    private val viewModel: NewCategoriesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)
            .get(NewCategoriesViewModel::class.java)
    }

    /**
     * Replaced by setAdapter each time a category list arrives.
     */
    private var newNotificationCategoryAdapter: NewNotificationCategoryAdapter? = null

    companion object {
        fun newInstance(data: Bundle? = null) = NewCategoriesListFragment().apply {
            arguments = data
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNewNotificationsCategoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    override fun onResume() {
        super.onResume()
        // Re-checks sign-in every time the screen returns, for example after AuthActivity
        // finishes, so the list or the placeholder matches the current state.
        isUserAuthorize(viewModel.isAuthorized())
        setData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // By this point viewLifecycleOwnerLiveData holds a value, so setData can subscribe instead
        // of returning early.
        setData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returning activity, whether sign-in (100) or a category screen (1111/1113),
        // re-subscribes to profile state so a changed authorization is picked up.
        setData()
    }

    private fun setData() {
        activity?.let { activityNotNull ->
            val owner = viewLifecycleOwnerLiveData.value ?: return
            val profileLiveData =
                ViewModelProvider(activityNotNull).get(ProfileViewModel::class.java).liveData
            // setData runs from several callbacks. Clearing this owner's observers first keeps
            // repeated calls from stacking duplicate callbacks.
            profileLiveData.removeObservers(owner)
            profileLiveData.observe(
                owner
            ) { state ->
                when (state) {
                    is ProfileViewModel.State.AuthorizedResult -> {
                        // Other profile states are ignored here.
                        isUserAuthorize(state.isAuthorized())
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request 1001 is handled. Nothing happens unless the first result is a grant.
        if (requestCode == 1001) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (viewModel.isAuthorized()) {
                    QrCodeScannerActivity.start(context)
                } else {
                    // A user who is not signed in gets the auth dialog, whose callback starts
                    // AuthActivity with request code 100.
                    showAuthDialog {
                        AuthActivity.start(context, requestCode = 100)
                    }
                }
            }
        }
    }

    private fun bindViews(view: View) {
        setAuthPlaceHolder(view)
        // Sets visibility immediately, so the placeholder or the list shows before onResume runs.
        isUserAuthorize(viewModel.isAuthorized())

        // A pull only re-requests categories through getNotificationCategory. The HideLoading
        // state later clears the spinner.
        binding.srlCategories.setOnRefreshListener {
            viewModel.getNotificationCategory()
        }

        binding.buttonMenuItem.setOnClickListener {
            openQrCodeScanner()
        }
    }

    private fun setAuthPlaceHolder(view: View) {
        authPlaceholder = view.findViewById(R.id.error_notification)
        // Visible by default until isUserAuthorize decides otherwise.
        authPlaceholder.visibility = View.VISIBLE
        authPlaceholder.setErrorViewData(
            getString(R.string.history_value_text1),
            getString(R.string.eds_req_2),
            getString(R.string.history_value_text3),
            getString(R.string.history_value_text4)
        )
        authPlaceholder.setOnClickListener {
            // Once the user is signed in, taps do nothing. Before that, a tap opens sign-in with
            // request code 100, which returns through onActivityResult.
            if (!viewModel.isAuthorized()) {
                AuthActivity.start(context, requestCode = 100)
            }
        }
    }

    private fun isUserAuthorize(isAuthorized: Boolean) {
        if (isAuthorized) {
            // Signed-in branch: hide the placeholder, show the list and the refresh layout,
            // request the DB-named load before getNotificationCategory, then start observing
            // results.
            authPlaceholder.visibility = View.GONE
            binding.rvNotifications.visibility = View.VISIBLE
            binding.srlCategories.visibility = View.VISIBLE
            viewModel.getNotificationsCategoryDB()
            viewModel.getNotificationCategory()
            fetchData()
        } else {
            // INVISIBLE keeps the refresh layout's space in the layout, while the list is removed
            // with GONE.
            binding.srlCategories.visibility = View.INVISIBLE
            authPlaceholder.visibility = View.VISIBLE
            binding.rvNotifications.visibility = View.GONE
        }
    }

    private fun fetchData() {
        // Tied to viewLifecycleOwner, so updates stop with the view. Loaded categories are
        // reordered by sortCustomNotification before display, and an Error state switches to the
        // bundled assets data.
        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is NewCategoriesViewModel.State.ShowLoading -> showProgress()
                is NewCategoriesViewModel.State.HideLoading -> {
                    dismissProgress()
                    // Also stops the swipe-refresh spinner started by a pull.
                    binding.srlCategories.isRefreshing = false
                }
                is NewCategoriesViewModel.State.Error ->
                    pasteMockFromCategories()
                is NewCategoriesViewModel.State.CategoriesData ->
                    setAdapter(viewModel.sortCustomNotification(state.categories))
            }
        }
    }

    // Shows the categories bundled in assets when loading them fails
    private fun pasteMockFromCategories() {
        val inputStream = context?.assets?.open("mockForNotification.json")
        // Reads the whole bundled JSON into one string, and use closes the reader afterwards.
        val mockData = BufferedReader(InputStreamReader(inputStream)).use { it.readText() }

        val result = gson.fromJson(mockData, CategoriesResponse::class.java)
        // A null at any step along responseObject and categories leaves the current list
        // unchanged. The bundled categories are shown without sortCustomNotification.
        result?.responseObject?.categories?.let { setAdapter(it) }
    }

    private fun setAdapter(categories: List<Categories>) {
        // A new adapter replaces the old one on every result. Its click callback checks
        // authorization at tap time, not when the list was built.
        newNotificationCategoryAdapter = NewNotificationCategoryAdapter(
            categories
        ) { categoryId, categoryName, commonName, isCustom, categoryIcon ->
            if (!viewModel.isAuthorized()) {
                AuthActivity.start(context, requestCode = 100)
            } else {
                openNotificationByCategoryID(
                    categoryId,
                    categoryName,
                    commonName,
                    isCustom,
                    categoryIcon
                )
            }
        }
        // Goes through _binding rather than binding, so a result arriving without a view is
        // dropped instead of throwing.
        _binding?.rvNotifications?.adapter = newNotificationCategoryAdapter
    }

    private fun openNotificationByCategoryID(
        categoryId: Int,
        categoryTitle: String,
        commonName: String,
        isCustom: Boolean,
        categoryIcon: String?
    ) {
        // Only custom categories named LK_NOTIFICATION or LK_NOTIFICATION_HISTORY get the
        // dedicated screens. For example, isCustom=false with LK_NOTIFICATION still goes to
        // openNewNotification.
        if (isCustom) {
            if (commonName == "LK_NOTIFICATION") {
                val arguments = Bundle().apply {
                    putString("SCREEN", "NOTIFICATION_BY_CATEGORY")
                    putSerializable("notification_screen", NotificationSection.Notification)
                }
                // Both dedicated screens use the NOTIFICATION_BY_CATEGORY screen key and differ
                // only in section and request code (1111 here, 1113 for history).
                ContainerActivity.start(
                    this,
                    bundle = arguments,
                    requestCode = 1111
                )
            } else if (commonName == "LK_NOTIFICATION_HISTORY") {
                val arguments = Bundle().apply {
                    putString("SCREEN", "NOTIFICATION_BY_CATEGORY")
                    putSerializable("notification_screen", NotificationSection.History)
                }
                ContainerActivity.start(
                    this,
                    bundle = arguments,
                    requestCode = 1113
                )
            } else openNewNotification(categoryId, categoryTitle, categoryIcon)
        } else openNewNotification(categoryId, categoryTitle, categoryIcon)

    }

    private fun openNewNotification(categoryId: Int, categoryTitle: String, categoryIcon: String?) {
        val arguments = Bundle().apply {
            // Unlike the custom branches, SCREEN is NEW_NOTIFICATION_FRAGMENT and the category
            // fields travel as serializable extras. categoryIcon may be null, and no request code
            // is passed.
            putSerializable("SCREEN", "NEW_NOTIFICATION_FRAGMENT")
            putSerializable("category_id", categoryId)
            putSerializable("category_title", categoryTitle)
            putSerializable("categoryIcon", categoryIcon)
        }
        ContainerActivity.start(this, bundle = arguments)
    }
}
