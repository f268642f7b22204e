/*
 * Holds a single integer constant, zero, named as a not-found marker.
 */
package kz.fenvomex.mgov.features.auth.presentation.standard

const val NOT_FOUND = 0
