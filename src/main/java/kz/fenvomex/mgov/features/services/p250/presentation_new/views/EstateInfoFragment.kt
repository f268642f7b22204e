/*
 * Keeps an editable list of EstateInfo rows and hands the list back when the view is torn down.
 * onCreate parses the country lookup, and buildData parses the starting rows. bind shows the rows
 * in a RecyclerView and sets up a button that opens the add screen. Rows returned by that screen
 * are appended to the adapter's list, which onDestroyView passes to callBack.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.core.model.BaseDictionary
import kz.fenvomex.mgov.features.services.p250.presentation_new.adapters.EstateInfoAdapter
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddInfoViewModel
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.add_info.AddEstateInfoFragment
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.add_info.AddInfoFragment

/**
 * Edits the list of EstateInfo rows and returns it through callBack. The arguments bundle gives
 * the starting rows under "data" and the country list under "countries", both as JSON arrays.
 * The default callBack only lets the system recreate it; a recreated one returns the list to no
 * one.
 */
class EstateInfoFragment(
    callBack: (List<EstateInfoFragment.EstateInfo>) -> Unit = {}
) : AddInfoFragment<EstateInfoFragment.EstateInfo>(callBack) {

    // Gson reads this row shape from the "data" JSON, and callBack hands it back. type and
    // countryCode may be null, while location and cadastrialNumber are declared non-null.
    data class EstateInfo(
        val location: String,
        val cadastrialNumber: String,
        val type: String?,
        val countryCode: String?
    )

    // The adapter outlives view teardown, so bind reuses it. Rows added earlier are still shown
    // after returning from the back stack.
    lateinit var adapter: EstateInfoAdapter
    lateinit var countries: List<BaseDictionary>
    lateinit var currencies: List<BaseDictionary>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only countries is parsed here, and it is passed on to the add screen.
        countries = Gson().fromJson(
            arguments?.getString("countries"),
            object : TypeToken<List<BaseDictionary>>() {}.type
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hands over the adapter's list rather than data, since rows added on the add screen exist
        // only in the adapter's list.
        callBack.invoke(adapter.data)
    }

    override fun getVM(): AddInfoViewModel = AddInfoViewModel()

    override fun buildData(): MutableList<EstateInfo> {
        val stringExtra = arguments?.getString("data")
        return Gson().fromJson<MutableList<EstateInfo>>(
            stringExtra,
            object : TypeToken<MutableList<EstateInfo>>() {}.type
        )
    }

    override fun getToolbarTitle(): String? {
        return getString(R.string.estates_aboard_info)
    }

    override fun getButtonText(): String {
        return getString(R.string.add_real_estate)
    }

    override fun bind() {
        binding.addInfoButton.setOnClickListener {
            // Each row the add screen returns is appended to the adapter's list, and then all rows
            // are redrawn.
            val addFragment = AddEstateInfoFragment(countries) {
                adapter.data.add(it)
                adapter.notifyDataSetChanged()
            }
            getBaseActivity()?.showFragment(
                addFragment,
                addFragment::class.java.name,
                animation = NavigationAnimation.SLIDE,
                shouldAdd = true
            )
        }
        // Built only once, from a copy of data made by toMutableList. Later additions change only
        // the adapter's list, and data keeps just the rows parsed from the arguments.
        if (!::adapter.isInitialized) adapter = EstateInfoAdapter(data.toMutableList(), null)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun getInfoDescription(): String? = null

    override val resourceLayoutId: Int = R.layout.fragment_add_info

    override val variableId: Int = 2

    companion object {
        fun newInstance(
            data: Bundle?,
            callBack: (List<EstateInfo>) -> Unit
        ): EstateInfoFragment {
            // callBack goes to the constructor, and the Bundle becomes arguments for onCreate and
            // buildData.
            return EstateInfoFragment(callBack).apply {
                arguments = data
            }
        }
    }
}
