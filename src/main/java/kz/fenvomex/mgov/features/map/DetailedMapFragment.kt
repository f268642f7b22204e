/*
 * Shows the details of one place on a full-screen page. The Place comes from the arguments bundle
 * and is cached when arguments are set. The views are then bound and filled in onViewCreated. The
 * toolbar's navigation icon sends the user back through the host activity's back handling.
 */
package kz.fenvomex.mgov.features.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.features.map.model.Place

class DetailedMapFragment : Fragment() {

    /**
     * Stays null when no bundle is given or the bundle has no "place_data" entry; in that case
     * setData leaves every view as inflated.
     */
    private var place: Place? = null

    private lateinit var tvAddress: TextView
    private lateinit var tvChancellery: TextView
    private lateinit var tvFaxOffice: TextView
    private lateinit var tvHelpline: TextView
    private lateinit var tvSpokesperson: TextView
    private lateinit var tvEmail: TextView
    private lateinit var tvEmailPressService: TextView
    private lateinit var mGovToolbar: MGovToolbar

    companion object {
        fun newInstance(data: Bundle? = null) =
            DetailedMapFragment().apply {
                arguments = data
            }
    }

    /**
     * Overriding the setter means place is read from the bundle at the moment newInstance assigns
     * it, which is before any view exists.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        place = args?.getParcelable("place_data")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_detailed_map, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views must be bound first, because setData writes to these lateinit views and would
        // throw UninitializedPropertyAccessException otherwise.
        bindViews(view)
        setData()
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById<MGovToolbar>(R.id.mGovToolbar)
        tvAddress = view.findViewById(R.id.tvAddress)
        tvChancellery = view.findViewById(R.id.tvChancellery)
        tvFaxOffice = view.findViewById(R.id.tvFaxOffice)
        tvHelpline = view.findViewById(R.id.tvHelpline)
        tvSpokesperson = view.findViewById(R.id.tvSpokesperson)
        tvEmail = view.findViewById(R.id.tvEmail)
        tvEmailPressService = view.findViewById(R.id.tvEmailPressService)

        // The host activity must be a BaseActivity, or the cast throws ClassCastException when the
        // icon is tapped.
        mGovToolbar.setNavigationOnClickListener { (activity as BaseActivity).onBackPressed() }
    }

    private fun setData() {
        // All fields are filled only when a place exists; otherwise the title and texts keep their
        // layout defaults.
        if (place != null) {
            mGovToolbar.setTitle(place?.name)
            tvAddress.text = place?.displayAddress
            tvChancellery.text = place?.phone
            tvFaxOffice.text = place?.fax
            tvHelpline.text = place?.phone
            tvSpokesperson.text = place?.phone
            tvEmail.text = place?.email
            tvEmailPressService.text = place?.email
        }
    }
}
