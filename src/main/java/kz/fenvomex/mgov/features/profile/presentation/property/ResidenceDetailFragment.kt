/*
 * Shows the details of one residence registration for a Tenant passed in the fragment arguments.
 * newInstance stores the bundle as the arguments, and the setArguments override parses the Tenant
 * at that moment, so residence is set before any view exists. onCreateView inflates the layout.
 * onViewCreated then hands the view to bindView, which sets up the toolbar and fills four labels
 * from residence.
 */
package kz.fenvomex.mgov.features.profile.presentation.property

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.LabelCustomView
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.features.profile.data.model.Tenant

class ResidenceDetailFragment : BaseFragment() {

    lateinit var fioResidence: LabelCustomView
    lateinit var iinResidence: LabelCustomView
    lateinit var dateResidence: LabelCustomView
    lateinit var typeResidence: LabelCustomView

    private var toolbar: MGovToolbar? = null

    companion object{
        fun newInstance(data: Bundle? = null) = ResidenceDetailFragment().apply {
            arguments = data
        }
    }

    private var residence : Tenant? = null

    /**
     * Runs whenever arguments are assigned, including from newInstance. A null bundle, or one
     * without a "RESIDENCE_INFO" entry, leaves residence null, and then every label shows an empty
     * string.
     */
    override fun setArguments(data: Bundle?) {
        super.setArguments(data)
        residence = data?.getParcelable("RESIDENCE_INFO")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(view)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.residence_detail_fragment, container, false)

    private fun bindView(view: View){
        setWhiteToolBar()

        toolbar = view.findViewById(R.id.mGovToolbar)
        toolbar?.apply {
            setTitle(getString(R.string.residence_info))
            // The cast requires the host to be a ContainerActivity. Any other host throws
            // ClassCastException when the navigation icon is tapped.
            setNavigationOnClickListener {
                (activity as ContainerActivity).apply {
                    finish()
                    closeWithAnimation()
                }
            }
        }

        fioResidence = view.findViewById(R.id.fioResidence)
        iinResidence = view.findViewById(R.id.iinResidence)
        dateResidence = view.findViewById(R.id.dateregResidence)
        typeResidence = view.findViewById(R.id.typeRegister)

        fioResidence.valueText = residence?.fio.orEmpty()
        iinResidence.valueText = residence?.iin.orEmpty()
        dateResidence.valueText = residence?.formattedRegisterDate().orEmpty()
        // Only an explicit false shows the fixed permanent label. True, a null flag or a missing
        // tenant falls through to the end date. For example, temporaryAddress = null gives the
        // formatted end date, or an empty string if there is none.
        typeResidence.valueText = if (residence?.temporaryAddress == false) "Постоянно" else residence?.formattedEndDate()?.toString().orEmpty()

    }

}
