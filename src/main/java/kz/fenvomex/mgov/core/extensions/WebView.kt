/*
 * Declares one top-level string constant shared across the package.
 */
package kz.fenvomex.mgov.core.extensions

const val MOB_APP_DELEGATE = "mobapp"
