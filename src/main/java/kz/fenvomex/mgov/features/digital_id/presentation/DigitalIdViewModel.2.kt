package kz.fenvomex.mgov.features.digital_id.presentation

/**
 * File-private log tag, visible only to code in this file.
 */
private const val TAG = "digital_id_vm"
