package kz.fenvomex.mgov.features.profile.presentation.family

/**
 * Required length of an entered IIN.
 */
private const val IIN_NUMBER_COUNT = 12
/**
 * Result codes checked in responses.
 */
private const val RESPONSE_CODE_SUCCESS = 100
private const val RESPONSE_CODE_NOT_YOUR_CHILD = 101
private const val RESPONSE_CODE_CHILD_ALREADY_ADDED = 131
