/*
 * Maps a screen key string to the factory of one of the driver-license service fragments and
 * passes the caller's optional Bundle as that fragment's arguments. openFragment logs the key
 * first and then picks the factory by exact string match.
 */
package kz.fenvomex.mgov.features.services.p4007.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.features.services.p4007.presentation.DriverLicenseServiceFragment
import kz.fenvomex.mgov.features.services.p4007.presentation.EcommPageFragment
import kz.fenvomex.mgov.features.services.p4007.presentation.PaymentStatusPage
import kz.fenvomex.mgov.features.services.p4007.presentation.StatusPageFragment
import kz.fenvomex.mgov.features.services.p4007.presentation.widget.TaxHierarchicalList
import timber.log.Timber

object DriverLicenseNavigation {
    fun openFragment(
        activity: BaseActivity,
        screen: String,
        data: Bundle? = null,
        tag: String? = null,
        animation: NavigationAnimation = NavigationAnimation.SLIDE,
        withDelay: Boolean = false,
        targetFragment: Fragment? = null,
        requestCode: Int? = null
    ) {
        // Every requested key is logged before matching, so keys that no branch handles are logged
        // as well.
        Timber.tag("screen_nav").d(screen)

        // Matching is exact and case-sensitive, and the when has no else branch, so a key outside
        // these five strings builds no fragment at all.
        when(screen) {
            "DRIVER_LICENSE_SERVICE" -> {
                DriverLicenseServiceFragment.newInstance(data)
            }
            "SELECTED_TAX_STRUCTURES" ->{
                TaxHierarchicalList.newInstance(data)
            }
            "DRIVER_LICENSE_SERVICE_ECOMM" ->{
                EcommPageFragment.create(data)
            }
            "DRIVER_LICENSE_STATUS_PAGE" -> {
                StatusPageFragment.create(data)
            }
            "DRIVER_LICENSE_PAYMENT_STATUS_PAGE" -> {
                // This key matches the SCREEN value that EcommPageFragment.showPaymentStatusPage
                // puts in its bundle.
                PaymentStatusPage.create(data)
            }
        }
    }
}
