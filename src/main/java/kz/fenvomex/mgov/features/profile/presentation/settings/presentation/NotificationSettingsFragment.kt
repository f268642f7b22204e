/*
 * Loads the notification settings page through NotificationSettingsViewModel and shows it as two
 * channel switches, three subscribe-to-all boxes and a list with per-item boxes. onViewCreated
 * starts the load with initPage and observes liveData, which sends loading states, a result or an
 * error. Each result or error redraws every control from one SettingNotificationDetailsModel. User
 * changes go back to the view model through toggleSwitch, toggleAllSubsCheckBox and
 * toggleSingleSubsCheckBox. The binding exists only from onCreateView until onDestroyView.
 */
package kz.fenvomex.mgov.features.profile.presentation.settings.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.LoadingDialog
import kz.fenvomex.mgov.common.widgets.SwitchLabelListener
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.databinding.FragmentNotificationSettingsBinding
import kz.fenvomex.mgov.features.profile.presentation.settings.data.models.NotificationChannelType
import kz.fenvomex.mgov.features.profile.presentation.settings.data.models.SettingNotificationDetailsModel

class NotificationSettingsFragment : BaseFragment(), Injectable {
    private var _binding: FragmentNotificationSettingsBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so only
     * view-lifetime code may use it.
     */
    private val binding get() = _binding!!

    private var loadingDialog: LoadingDialog? = null

    /**
     * The last page the server sent. A failed request shows it again, so no box or switch keeps a
     * change the server never accepted.
     */
    private var details: SettingNotificationDetailsModel? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy so that viewModelFactory is injected before the first read, which happens in fetchData
     * during onViewCreated.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this, viewModelFactory
        )[NotificationSettingsViewModel::class.java]
    }

    companion object {
        /**
         * The bundle becomes the fragment's arguments unchanged; null leaves it with none.
         */
        fun newInstance(data: Bundle? = null): NotificationSettingsFragment {
            val fragment = NotificationSettingsFragment()
            fragment.arguments = data
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog is made per view and closed in onDestroyView.
        loadingDialog = LoadingDialog(context)

        // The content starts hidden behind the progress bar until a HideLoading state arrives. The
        // observer is attached after initPage; because LiveData hands a new observer only its
        // latest value, earlier states set before that point are not seen.
        showLoading()
        bindViews()
        fetchData()
        setupObservers()
    }

    override fun onDestroyView() {
        // The dialog is closed before the binding is dropped, so it does not outlive the view.
        loadingDialog?.hideLoading(false)

        super.onDestroyView()
        _binding = null
    }

    private fun setupObservers() {
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed while the
        // fragment lives on.
        viewModel.liveData.observe(viewLifecycleOwner, Observer{ state ->
            when (state) {
                is NotificationSettingsViewModel.State.ShowLoading -> {
                    // ShowLoading and HideLoading swap the whole content with the progress bar,
                    // while StartLoading and StopLoading put the dialog over content that stays
                    // visible.
                    showLoading()
                }

                is NotificationSettingsViewModel.State.HideLoading -> {
                    hideLoading()
                }

                is NotificationSettingsViewModel.State.StartLoading -> {
                    loadingDialog?.showLoading()
                }
                is NotificationSettingsViewModel.State.StopLoading -> {
                    loadingDialog?.hideLoading(true)
                }

                is NotificationSettingsViewModel.State.Result -> {
                    // Stored before drawing so that a later Error can put the controls back to
                    // this page.
                    details = state.result
                    initChannels(state.result)
                    initAllSubscriptions(state.result.subscribedAll)
                    initAdapter(state.result)

                }
                is NotificationSettingsViewModel.State.Error -> {
                    showToast(state.error)
                    // If no page has arrived yet, details is null and the error only shows the
                    // toast.
                    details?.let {
                        initChannels(it)
                        initAllSubscriptions(it.subscribedAll)
                        initAdapter(it)
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Each listener is removed while isChecked is set so that showing server data does not call
     * toggleAllSubsCheckBox; index 0 is e-mail, 1 SMS and 2 push, and a list shorter than three
     * throws IndexOutOfBoundsException.
     */
    private fun initAllSubscriptions(subscribedAll: List<Boolean>) {
        with(binding){
            emailRadio.setOnCheckedChangeListener(null)
            emailRadio.isChecked = subscribedAll[0]
            emailRadio.setOnCheckedChangeListener(listener)

            smsRadio.setOnCheckedChangeListener(null)
            smsRadio.isChecked = subscribedAll[1]
            smsRadio.setOnCheckedChangeListener(listener)

            pushRadio.setOnCheckedChangeListener(null)
            pushRadio.isChecked = subscribedAll[2]
            pushRadio.setOnCheckedChangeListener(listener)
        }
    }

    private fun showLoading(){
        binding.ltRoot.visibility = View.INVISIBLE
        binding.pbNotification.visibility = View.VISIBLE
    }

    private fun hideLoading(){
        binding.ltRoot.visibility = View.VISIBLE
        binding.pbNotification.visibility = View.GONE
    }

    private fun initAdapter(notificationDetails: SettingNotificationDetailsModel) {

        // The push box is enabled and black only when the push channel exists and mbcEnabled is
        // true; a missing channel counts as off and greys the box.
        if (notificationDetails.push != null && notificationDetails.push.mbcEnabled){
            binding.pushRadio.isEnabled = notificationDetails.push.mbcEnabled
            binding.pushRadio.setTextColor(ContextCompat.getColor(binding.pushRadio.context, R.color.black))
        } else {
            binding.pushRadio.isEnabled = false
            binding.pushRadio.setTextColor(ContextCompat.getColor(binding.pushRadio.context, R.color.greyC5))
        }

        // Same rule for the SMS box, with its own disabled colour.
        if (notificationDetails.sms != null && notificationDetails.sms.mbcEnabled){
            binding.smsRadio.isEnabled = notificationDetails.sms.mbcEnabled
            binding.smsRadio.setTextColor(ContextCompat.getColor(binding.smsRadio.context,R.color.black))
        } else {
            binding.smsRadio.isEnabled = false
            binding.smsRadio.setTextColor(ContextCompat.getColor(binding.smsRadio.context,R.color.colorBackgroundDisabled))
        }


        // A new adapter is built on every result or error, so the list always reflects the page
        // just shown; each lambda tags the item id with its channel.
        val adapter = NotificationSettingsAdapter(notificationDetails,
            { isChecked, item ->
                viewModel.toggleSingleSubsCheckBox(
                    isChecked, NotificationChannelType.EMAIL, item.id
                )
            },
            { isChecked, item ->
                viewModel.toggleSingleSubsCheckBox(
                    isChecked, NotificationChannelType.SMS, item.id
                )
            },
            { isChecked, item ->
                viewModel.toggleSingleSubsCheckBox(
                    isChecked, NotificationChannelType.PUSH, item.id
                )
            },
        )
        binding.rvNotificationList.adapter = adapter

    }

    private fun fetchData() {
        viewModel.initPage()
    }

    private fun initChannels(notificationDetails: SettingNotificationDetailsModel) {
        // A channel missing from the page shows its switch as off.
        val initialSwitchStateSMS = notificationDetails.sms?.mbcEnabled ?: false
        val initialSwitchStatePush = notificationDetails.push?.mbcEnabled ?: false
        binding.smsSwitch.setChecked(initialSwitchStateSMS)
        binding.pushNotificationSwitch.setChecked(initialSwitchStatePush)

        // The listeners are replaced on each redraw, so only the newest one calls toggleSwitch.
        binding.smsSwitch.setSwitchListener(object : SwitchLabelListener {
            override fun onSwitchStateListener(active: Boolean) {
                viewModel.toggleSwitch(active, NotificationChannelType.SMS)
            }
        })


        binding.pushNotificationSwitch.setSwitchListener(object : SwitchLabelListener {
            override fun onSwitchStateListener(active: Boolean) {
                viewModel.toggleSwitch(active, NotificationChannelType.PUSH)
            }
        })
    }

    private fun bindViews() {
        binding.smsSwitch.enableQuestion(false)
        binding.pushNotificationSwitch.enableQuestion(false)
        // These listeners cover the first user changes; initAllSubscriptions detaches and
        // reattaches the same listener on every redraw.
        binding.emailRadio.setOnCheckedChangeListener(listener)
        binding.smsRadio.setOnCheckedChangeListener(listener)
        binding.pushRadio.setOnCheckedChangeListener(listener)
    }

    // The channel is recognised by the button's label text
    private val listener = CompoundButton.OnCheckedChangeListener { buttonView, buttonState ->
        when (buttonView.text.toString()) {
            "Push" -> {
                // buttonState is the new checked state; a text that matches none of the three
                // labels makes no call.
                viewModel.toggleAllSubsCheckBox(buttonState, NotificationChannelType.PUSH)
            }

            "SMS" -> {
                viewModel.toggleAllSubsCheckBox(buttonState, NotificationChannelType.SMS)
            }

            "E-mail" -> {
                viewModel.toggleAllSubsCheckBox(buttonState, NotificationChannelType.EMAIL)
            }

        }
    }


}
