package kz.fenvomex.mgov.features.profile.presentation.profile_info

/**
 * Private to this file, so it is visible only within ProfileInfoFragment.kt.
 */
private const val PARAMS_CROP = 300
