/*
 * A profile screen that lists the user's profile data and starts a government service when the
 * user taps an entry or the correction button. The screen watches the states of a
 * ServicesViewModel and reacts to each one. A ResultInformation state fills the list and shows the
 * correction button. Each tap stores the chosen serviceCode, serviceId and isReact in fields and
 * then calls getCurrentUser. When the CurrentUserResult state arrives, it is handed to
 * SingleServiceChecker together with those stored fields, so a tap must set them before that state
 * comes back.
 */
package kz.fenvomex.mgov.features.profile.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import kz.fenvomex.mgov.GetProfileSectionsQuery.Digital_datum
import kz.fenvomex.mgov.GetProfileSectionsQuery.Digital_datum1
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.utils.SingleServiceChecker
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicContainerActivity
import kz.fenvomex.mgov.features.profile.presentation.health.InformationAdapter
import kz.fenvomex.mgov.features.service_catalog.presentation.ServicesViewModel
import kz.fenvomex.mgov.features.service_catalog.presentation.ServicesViewModel.State

open class BaseProfileFragment : BaseFragment(), Injectable {
    /**
     * These three fields hold the service picked by the most recent tap. The CurrentUserResult
     * handler reads them, not the state itself.
     */
    private var isReact: Boolean ?= null
    private var serviceId: String? = null
    private var serviceCode: String? = null
    private lateinit var btnCorrectionService: LinearLayout
    private lateinit var informationCard: LinearLayout
    private lateinit var informationList: RecyclerView
    private lateinit var btnInformation: TextView

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Stays null until a ResultInformation state carries a non-empty correction list, so taps that
     * come earlier send no request.
     */
    private var correctionService: List<Digital_datum1>? = null

    /**
     * Lazy, so the factory is read on first use, after injection has filled viewModelFactory.
     */
    private val serviceViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory,
        )[ServicesViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.profile_information_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views are bound before observing because every state handler writes to these
        // lateinit views.
        bindViews(view)
        setDataForService()
    }


    private fun bindViews(view: View) {
        setWhiteToolBar()
        informationCard = view.findViewById(R.id.informationCard)
        btnInformation = view.findViewById(R.id.btnInformation)
        informationList = view.findViewById(R.id.informationList)
        btnCorrectionService = view.findViewById(R.id.correctionService)


        // Only the first correction entry is used. The fields are overwritten even when
        // service_code is null, but then no request is sent.
        btnCorrectionService.setOnClickListener {
            serviceId = correctionService?.first()?.service_id()
            serviceCode = correctionService?.first()?.service_code()
            isReact = correctionService?.first()?.is_react()
            correctionService?.first()?.service_code()?.let {
                serviceViewModel.getCurrentUser(it)
            }
        }

        btnInformation.setOnClickListener {
            // Each tap flips the list between shown and gone, starting from whatever visibility
            // the layout gives it.
            if (informationList.visibility == View.VISIBLE){
                informationList.visibility = View.GONE
            }else{
                informationList.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Does the same as a tap on the correction button, but can be called from code without a tap.
     */
    public fun clicAdd(){
        serviceId = correctionService?.first()?.service_id()
        serviceCode = correctionService?.first()?.service_code()
        isReact = correctionService?.first()?.is_react()
        correctionService?.first()?.service_code()?.let {
            serviceViewModel.getCurrentUser(it)
        }
    }


    private fun setDataForService(){
        // Observing with the view's lifecycle owner means updates stop when the view is destroyed,
        // while the fragment itself may still be alive.
        serviceViewModel.liveData.observe(this@BaseProfileFragment.viewLifecycleOwner) {
            when (it) {
                is State.DynamicUIJson -> {
                    val bundle = Bundle().apply {
                        putSerializable("DYNAMIC_VIEW_DATA", it.json)
                        putString("serviceId", it.serviceId)
                        putString("SCREEN", "DYNAMIC_SERVICE_VIEW")
                    }
                    DynamicContainerActivity.start(context, bundle, 777)
                }
                is State.Error -> showToast(it.error)
                is State.CurrentUserResult -> SingleServiceChecker.checkService(
                    it.serviceResponse, context,
                    serviceViewModel, serviceCode, serviceId, isReact = isReact
                )
                is State.ShowLoading -> showProgress()
                is State.HideLoading -> dismissProgress()
                is State.ResultInformation -> {
                    showAdapter(it)
                    showCorrectionService(it)
                }
                is State.InformationError ->{
                    // Hides the whole card when loading fails. No state handled here ever hides
                    // the correction button again.
                    informationCard.visibility = View.GONE
                }

                else -> {}
            }
        }
    }

    private fun showCorrectionService(it: State.ResultInformation) {
        // Only the first correction_service section is read. For example, if two sections arrive,
        // the second one's digital data is ignored.
        if (it.data?.correction_service()?.isNotEmpty() == true){
            correctionService = it.data?.correction_service()?.first()?.digital_data()
            if (correctionService?.isNotEmpty() == true){
                btnCorrectionService.visibility = View.VISIBLE
            }
        }
    }

    private fun showAdapter(it: State.ResultInformation) {

        // Like the correction list, only the first profile section is shown. The card and toggle
        // become visible only when that section has at least one entry.
        if (it.data?.profile_sections()?.isNotEmpty() == true){
            val data = it.data?.profile_sections()?.first()?.digital_data()
            if (data?.isNotEmpty() == true){
                informationCard.visibility = View.VISIBLE
                btnInformation.visibility = View.VISIBLE
                logger("ResultInformationData", data.toString())
                setAdapter(data)
            }
        }
    }


    private fun setAdapter(profileSections: List<Digital_datum>?) {
        // The row callback sends a request only when serviceCode is not null, yet it always
        // overwrites all three stored fields.
        val adapter = profileSections?.let {
            InformationAdapter(it) { serviceCode, serviceId, isReact ->
                if (serviceCode != null) {
                    serviceViewModel.getCurrentUser(serviceCode)
                }
                this.serviceCode = serviceCode
                this.serviceId = serviceId
                this.isReact = isReact
            }
        }
        // Each ResultInformation builds a fresh adapter and layout manager, replacing the list
        // from any earlier result.
        informationList.adapter = adapter
        informationList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    }
}
