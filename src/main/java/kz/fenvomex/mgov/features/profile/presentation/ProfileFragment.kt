package kz.fenvomex.mgov.features.profile.presentation

private const val SUCCESS_RESPONSE_CODE = 100
/**
 * 5 days × 24 h × 3600 s = 432000 seconds.
 */
private const val FIVE_DAY_IN_SECONDS = 432000
private const val MILLISECONDS_IN_SECONDS = 1000
