package kz.fenvomex.mgov.features.services.p2019.presentation.returninfo

/**
 * File-private request code; must differ from other request codes this fragment uses.
 */
private const val SELECT_FILE_REQUEST_CODE = 999
