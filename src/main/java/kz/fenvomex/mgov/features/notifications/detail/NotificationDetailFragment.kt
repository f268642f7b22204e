/*
 * Shows one notification's details. The id arrives in the arguments bundle, and the fragment asks
 * NotificationDetailViewModel to mark the notification read and load it, then renders the
 * NotificationInfo states it observes. Loading states toggle the progress indicator, a result
 * fills the date, agency, request number and HTML body, and an error becomes a toast. The view
 * fields are bound in onViewCreated before observing starts, so they are set by the time results
 * arrive. Requests are repeated in onResume so the content reloads whenever the screen returns to
 * the foreground.
 */
package kz.fenvomex.mgov.features.notifications.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.utils.CustomLinkMovementMethod

class NotificationDetailFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Null when there are no arguments or no "notification_id" key; the view model then skips both
     * requests and the screen stays unfilled.
     */
    private var notificationId: String? = null

    private val viewModel: NotificationDetailViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(NotificationDetailViewModel::class.java)
    }

    private lateinit var toolbar: MGovToolbar
    private lateinit var date: TextView
    private lateinit var organization: TextView
    private lateinit var numberRequest: TextView
    private lateinit var requestTitle: TextView
    private lateinit var status: TextView

    /**
     * Reading the id here captures it whenever arguments are assigned, including through
     * newInstance, before any lifecycle callback uses it.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        notificationId = args?.getString("notification_id")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_notification_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(view)
        getData()
    }

    private fun bindView(view: View) {
        toolbar = view.findViewById(R.id.toolbar)
        date = view.findViewById(R.id.date)
        organization = view.findViewById(R.id.organization)
        numberRequest = view.findViewById(R.id.numberRequest)
        requestTitle = view.findViewById(R.id.requestTitle)
        status = view.findViewById(R.id.status)

        // Assumes the host activity is a ContainerActivity; in any other host the cast throws.
        toolbar.setNavigationOnClickListener {
            (activity as ContainerActivity).onBackPressed()
        }
    }

    private fun getData() {
        viewModel.putNotificationAsRead(notificationId)
        viewModel.getDetailNotification(notificationId)

        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // added again with each new view.
        viewModel.liveData.observe(viewLifecycleOwner) { notification ->
            when (notification) {
                is NotificationInfo.HideLoading -> dismissProgress()
                is NotificationInfo.ShowLoading -> showProgress()

                is NotificationInfo.Result -> {
                    date.text = notification.result.notification.parsedDate()
                    organization.text = notification.result.notification.govAgency?.name?.getText()
                    // An empty number hides both the value and its label; otherwise a number such
                    // as 12345 shows as "№ 12345".
                    if (notification.result.notification.parseNumberNotification().isNotEmpty()) {
                        numberRequest.text =
                            "№ ${notification.result.notification.parseNumberNotification()}"
                    } else {
                        numberRequest.visibility = View.GONE
                        requestTitle.visibility = View.GONE
                    }
                    // A null body leaves the status text as the layout set it. Otherwise the HTML
                    // is rendered, and taps on its links open the DIGI_LOCKER_SCANNED screen with
                    // the notification's getLink() value as the URL.
                    notification.result.notification.content.getText()?.let {
                        status.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        status.movementMethod = CustomLinkMovementMethod({
                            val bundle = Bundle()
                            bundle.putString("SCREEN", "DIGI_LOCKER_SCANNED")
                            bundle.putString("digi_locker_url", notification.result.notification.getLink())
                            ContainerActivity.start(context, bundle)
                        })
                    }
                }
                is NotificationInfo.Error -> showToast(notification.error)

            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.putNotificationAsRead(notificationId)
        viewModel.getDetailNotification(notificationId)
    }

    companion object {

        //set static data for fragment
        fun newInstance(data: Bundle? = null) = NotificationDetailFragment().apply {
            arguments = data
        }
    }
}
