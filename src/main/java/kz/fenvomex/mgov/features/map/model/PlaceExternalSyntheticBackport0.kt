/*
 * Declares an empty class with no fields or methods.
 */
package kz.fenvomex.mgov.features.map.model

class PlaceExternalSyntheticBackport0 {
}
