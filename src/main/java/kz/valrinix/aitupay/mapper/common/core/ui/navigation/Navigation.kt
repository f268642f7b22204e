package kz.valrinix.aitupay.mapper.common.core.ui.navigation

import androidx.fragment.app.Fragment
import kz.valrinix.aitupay.mapper.common.core.R

/**
 * Shows [fragment] in this fragment's own container (the featureContent frame of
 * fragment_container).
 */
fun Fragment.replaceScreen(fragment: Fragment) {
    childFragmentManager.beginTransaction()
        .replace(R.id.featureContent, fragment)
        .commit()
}

/**
 * Leaves this screen: pops the back stack it was added to, or finishes the activity when there is
 * nothing to pop.
 */
fun Fragment.popScreen() {
    val fragmentManager = parentFragmentManager
    if (fragmentManager.backStackEntryCount > 0) {
        fragmentManager.popBackStack()
    } else {
        requireActivity().finish()
    }
}
