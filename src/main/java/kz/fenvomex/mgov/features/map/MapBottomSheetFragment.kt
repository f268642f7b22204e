/*
 * A bottom sheet dialog that inflates the map bottom-sheet layout and keeps a place type id, a
 * location and a city name from its arguments. The values are read in setArguments, so they are
 * captured as soon as arguments are assigned, before any view exists. The injected dispatcher is
 * returned as its Android injector, the Dagger hook used for injection below this fragment.
 */
package kz.fenvomex.mgov.features.map

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

import kz.fenvomex.mgov.R

class MapBottomSheetFragment : BottomSheetDialogFragment(), HasAndroidInjector  {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Starts at 0, the same value Bundle.getInt gives when the key is missing.
     */
    private var placeTypeId: Int? = 0
    private var location: Location? = null
    private var cityName: String? = null

    /**
     * A null bundle leaves all three fields unchanged. A missing "placeType" gives 0, so
     * placeTypeId is never null after this. Missing location or city keys give null.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let {
            cityName = args.getString("placeTypeCity")
            placeTypeId = args.getInt("placeType")
            location = args.getParcelable("placeTypeLocation")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_map_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val data = Bundle()
        placeTypeId?.let {
            data.putInt("placeType", it)
        }

        data.putParcelable("placeTypeLocation", location)
        data.putString("placeTypeCity", cityName)

    }
    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector
}
