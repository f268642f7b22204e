/*
 * Hosts a map page with a sliding bottom panel whose content fragment changes as the user drills
 * down. The panel starts with a category list. When a category is picked, sendDataCategory swaps
 * in a list of places, puts it on the back stack, and sets the toolbar title. Back presses unwind
 * in a fixed order: first the back stack, then an expanded panel, then the activity itself. The
 * toolbar stays transparent over the map and turns white only when the panel is almost fully
 * expanded.
 */
package kz.fenvomex.mgov.features.map

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.widgets.MGovToolbarMap
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.openWithAnimation

class MapActivity : BaseActivity(), HasAndroidInjector, MapFragment.MapFragmentListener,
    MapCategoryFragment.MapFragmentCategoryListener {

    companion object {
        /**
         * The context must be an Activity, or the casts throw. Passing a requestCode starts the
         * screen for a result and also marks the launch with "user_need_auth" = true.
         */
        fun start(context: Context, bundle: Bundle? = null, requestCode: Int? = null) {
            val intent = Intent(context, MapActivity::class.java)

            bundle?.run { intent.putExtras(this) }

            if (requestCode == null) {
                (context as Activity).startActivity(intent)
            } else {
                val extras = bundle ?: Bundle()
                extras.putBoolean("user_need_auth", true)
                // putExtras merges, so the flag sits alongside any keys already copied from the
                // bundle.
                intent.putExtras(extras)
                (context as Activity).startActivityForResult(intent, requestCode)
            }

            // Runs after either start call, so the transition animation applies in both cases.
            openWithAnimation(context as Activity)
        }
    }

    //  region VAL
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /** VARIABLES */
    lateinit var slidingPanel: SlidingUpPanelLayout
        private set
    private lateinit var mGovToolbar: MGovToolbarMap

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector
    // endregion

//    region VARS
    private var placeName: String? = null
    private var cityName: String? = null
    private var placeTypeId: Int? = 0
    private var mapData: Bundle? = null
    private var location: Location? = null

//    endregion

    // region VARS
    private var category: Boolean? = false
    private var places: Boolean? = false
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map)

        bindViews()
        initSlideUpPanel()
        // No tag is passed, so the category list is not on the back stack and stays as the base
        // screen.
        changeBottomFragments(MapCategoryFragment.newInstance())
    }


    /** Trigger on toolbar back click */
    override fun onBackPressed() {

        // For example, after one category is opened the count is 1: back pops to the category
        // list; a second back collapses an expanded panel or closes the activity.
        val entities = supportFragmentManager.backStackEntryCount

        // Check fragment inside backstack and go inside
        if (entities > 0) {
            supportFragmentManager.popBackStack()
            // The title is cleared because it was set to the place name when the category entry
            // was pushed.
            mGovToolbar.setTitle("")
        } else {
            // An expanded panel is collapsed to the anchor first
            if (slidingPanel.panelState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                slidingPanel.panelState = SlidingUpPanelLayout.PanelState.ANCHORED
            } else {
                super.onBackPressed()
                closeWithAnimation(this)
            }
        }
    }

    override fun sendData(data: Bundle?) {

    }

    /**
     * Called with map data from a child fragment. When data is null, or the key is missing,
     * cityName keeps its previous value, and the toolbar is set from that.
     */
    override fun updateData(data: Bundle?) {
        mapData = data
        data?.let {
            cityName = it.getString("placeTypeCity")
        }

        mGovToolbar.setCity(cityName)

//        Here we check from what fragment we are and on what we get output
        val fragment =
            supportFragmentManager.findFragmentById(R.id.bottomSheetContainer)
        // Only the category list consumes the data; if the places list is showing, the update goes
        // no further than the toolbar.
        if (fragment is MapCategoryFragment) {
            fragment.updateCategoryMap(mapData)
        }
        category = true
    }

    override fun sendDataCategory(data: Bundle?) {
        data?.let {
            placeName = it.getString("placeName")
        }

        mGovToolbar.setTitle(placeName)
        // The "category" tag puts this replacement on the back stack, so onBackPressed can pop
        // back to the categories.
        changeBottomFragments(MapPlacesByCategoryFragment.newInstance(data), "category")
        places = true
        category = false
    }


    //    change bottom fragments
    fun changeBottomFragments(fragment: Fragment, tag: String? = null) {

        val ft = supportFragmentManager.beginTransaction()

        ft.replace(R.id.bottomSheetContainer, fragment)
        // A null tag replaces the panel content with no way to return via back.
        if (tag != null) {
            ft.addToBackStack(tag)
        }
        // This commit also succeeds after the state has been saved, but such a transaction can be
        // lost if the activity is recreated.
        ft.commitAllowingStateLoss()
    }

    /**
     * Raises the panel to its anchor point, not to full expansion.
     */
    fun slideUp() {
        slidingPanel.panelState = SlidingUpPanelLayout.PanelState.ANCHORED
    }

    /** PRIVATE METHODS */

    private fun bindViews() {
        mGovToolbar = findViewById(R.id.mGovToolbar)
        mGovToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun toolbarColorTransparent() {
        mGovToolbar.setBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                android.R.color.transparent,
                null
            )
        )
    }

    private fun toolbarColorWhite() {
        mGovToolbar.setBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                android.R.color.white,
                null
            )
        )
    }

    private fun initSlideUpPanel() {
        slidingPanel = findViewById(R.id.slidingLayout)
        slidingPanel.run {
            panelState = SlidingUpPanelLayout.PanelState.ANCHORED
            addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
                override fun onPanelSlide(panel: View, slideOffset: Float) {
                    // slideOffset runs from 0 when collapsed to 1 when expanded. For example,
                    // 0.995 gives a white toolbar and 0.7 a transparent one. This is called on
                    // every slide step, so the colour is reapplied continuously while dragging.
                    if (slideOffset >= 0.99) toolbarColorWhite()
                    else toolbarColorTransparent()

                }

                override fun onPanelStateChanged(
                    panel: View,
                    previousState: SlidingUpPanelLayout.PanelState,
                    newState: SlidingUpPanelLayout.PanelState
                ) {
                }
            })
        }
    }
}
