package kz.fenvomex.mgov.features.dynamic_services.data

/**
 * String constants next and stay for the navigation type values.
 */
object NavigationType {
    const val NEXT = "next"
    const val STAY = "stay"
}
