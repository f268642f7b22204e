package kz.valrinix.aitupay.mapper.qr.screen.scan.ui

/**
 * Request code for the storage permission; must differ from other request codes here.
 */
private const val REQUEST_CODE_STORAGE = 55
