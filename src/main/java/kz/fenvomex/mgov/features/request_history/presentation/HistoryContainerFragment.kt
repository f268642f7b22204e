/*
 * Shows the request or payment history list once the user is authorized. Until then it shows an
 * error view that sends the user to sign in. Authorization comes from the ProfileViewModel scoped
 * to the host activity. onViewCreated binds the views and places the list fragment.
 * onActivityCreated and onActivityResult subscribe to the view model's liveData, and each
 * authorization result switches between the error view and the history host. When authorized, a
 * two-option bottom sheet is built, and picking an option updates historySelectedType, which every
 * changeFragment call reads.
 */
package kz.fenvomex.mgov.features.request_history.presentation

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.ScreenSelector
import kz.fenvomex.mgov.common.presentation.SelectorBottomSheetFragment
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.ErrorView
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.utils.showDialogMessageWithTitleAndListener
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.profile.presentation.ProfileViewModel

class HistoryContainerFragment : BaseFragment() {

  /**
   * Scoped to the activity, so it is shared with other fragments of that activity; lazy caches the
   * first result, so if the fragment is detached on first access this stays null for the
   * fragment's lifetime.
   */
  private val viewModel: ProfileViewModel? by lazy {
    ViewModelProvider(activity ?: return@lazy null).get(ProfileViewModel::class.java)
  }

  private lateinit var historySelectedTitle: TextView
  private lateinit var historySelectorButton: LinearLayout
  /**
   * Null until isUserAuthorize(true) builds it, so tapping the selector before then does nothing.
   */
  private var bottomDialog: SelectorBottomSheetFragment<ScreenSelector>? = null
  private lateinit var errorAuth: ErrorView
  /**
   * Type code handed to each new list fragment; starts as "APPEAL_INFO" and changes only when a
   * bottom sheet option is picked.
   */
  private var historySelectedType: String? = "APPEAL_INFO"
  private var selectedItem: ScreenSelector? = null
  private lateinit var historyHostContainer: View

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.fragment_history_container, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setHasOptionsMenu(true)
    bindViews(view)
    // The list is committed even while historyHostContainer is hidden, so it is already in place
    // when authorization is confirmed.
    changeFragment(historySelectedType)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Runs after onViewCreated, so setData's view and activity guard passes here.
    setData()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Any returning activity, including AuthActivity, re-subscribes; LiveData sends its latest
    // value to the new observer, so the authorization view refreshes.
    setData()
  }

  companion object {
    fun newInstance(data: Bundle? = null): HistoryContainerFragment {
      val historyFragment =
        HistoryContainerFragment()
      historyFragment.arguments = data
      return historyFragment
    }
  }

  /**
   * Null until the first replace transaction has run, since commit is asynchronous.
   */
  fun currentFragment(): Fragment? =
    childFragmentManager.findFragmentById(R.id.historyContainer)

  private fun bindViews(view: View) {
    historySelectedTitle = view.findViewById(R.id.historySelectorTitle)
    historySelectorButton = view.findViewById(R.id.historySelectorButton)
    historySelectorButton.setOnClickListener {
      bottomDialog?.show(childFragmentManager, "bottom")
    }
    errorAuth = view.findViewById(R.id.errorAuth)
    errorAuth.visibility = View.VISIBLE
    errorAuth.setErrorViewData(
      getString(R.string.history_value_text1),
      getString(R.string.history_value_text2),
      getString(R.string.history_value_text3),
      getString(R.string.history_value_text4)
    )
    // The maintenance check comes first, so even a signed-in user only gets the technical dialog
    // while isTotalOff is true.
    errorAuth.setOnClickListener {
      when {
        viewModel?.isTotalOff() == true -> {
          view.context?.let { it1 ->
            showDialogMessageWithTitleAndListener(
              it1,
              getString(R.string.technical_window_title),
              getString(R.string.technical_alert_app),
              DialogInterface.OnClickListener { dialog, _ ->
                dialog?.dismiss()
              })
          }
        }

        viewModel?.isAuthorized() != true ->
          AuthActivity.start(view.context, null, 100)
        else -> {
          errorAuth.visibility = View.GONE
          historyHostContainer.visibility = View.VISIBLE
          changeFragment(historySelectedType)
        }
      }
    }
    // Must be assigned before the isUserAuthorize call below, which touches this lateinit field
    // and would throw if it were still unset.
    historyHostContainer = view.findViewById(R.id.historyHostContainer)
    historyHostContainer.visibility = View.GONE
    // A null view model counts as not authorized, so the error view stays visible.
    isUserAuthorize(viewModel?.isAuthorized() ?: false)
  }

  private fun setData() {
    if(activity == null || view == null) return

    // Removing first means repeated calls, one from onActivityCreated and more from
    // onActivityResult, leave one observer instead of stacking handlers.
    viewModel?.run {
      // The observer's lifecycle owner is this fragment's view. Each call to setData replaces the
      // observer registered for the current view.
      liveData?.removeObservers(viewLifecycleOwner)
      liveData?.observe(viewLifecycleOwner, {
        when(it){
          is ProfileViewModel.State.AuthorizedResult -> isUserAuthorize(it.isAuthorized())
          is ProfileViewModel.State.Error -> showToast(context, it.error)
        }
      })
    }
  }

  /**
   * Always builds a new list fragment and replaces the current one, even when the type has not
   * changed.
   */
  private fun changeFragment(selectedType: String?) {
    val bundle = Bundle()
    bundle.putString("selected_screen_type", selectedType)
    childFragmentManager.beginTransaction()
      .replace(R.id.historyContainer, RequestsHistoryListFragment.newInstance(bundle))
      .commit()
  }

  /**
   * Each true result rebuilds the bottom sheet and its observer and resets selectedItem to the
   * first option.
   */
  private fun isUserAuthorize(isAuthorized: Boolean) {
    when (isAuthorized) {
      true -> {
        errorAuth.visibility = View.GONE
        historyHostContainer.visibility = View.VISIBLE
        changeFragment(historySelectedType)

        //bottom sheet
        val optionsMap = HashMap<Int, ScreenSelector>()
        optionsMap[0] = ScreenSelector(
          "APPEAL_INFO",
          getString(R.string.title_history_of_appeals)
        )
        optionsMap[1] = ScreenSelector(
          "PAYMENT_INFO",
          getString(R.string.title_payments_history)
        )

        selectedItem = optionsMap[0]

        val bundle = Bundle()
        bundle.putSerializable("options_map", optionsMap)
        bundle.putSerializable("selected", selectedItem)
        bundle.putSerializable("title", resources.getString(R.string.show_history))

        bottomDialog = SelectorBottomSheetFragment.newInstance(bundle)

        // Tied to the view lifecycle; each pick updates the title and type, then swaps in a list
        // for that type.
        bottomDialog?.positionLiveData?.observe(viewLifecycleOwner) {
          selectedItem = it
          historySelectedTitle.text = selectedItem?.name
          historySelectedType = selectedItem?.code
          changeFragment(historySelectedType)
        }
      }

      else -> {
        errorAuth.visibility = View.VISIBLE
        historyHostContainer.visibility = View.GONE
      }
    }
  }
}
