/*
 * Value record with whole Int quantity and price, separate from the fragment-nested OtherProperty.
 */
package kz.fenvomex.mgov.features.services.p250.data

data class OtherProperty(
    val propertyName: String,
    val propertyQuantity: Int,
    val propertyRegCountry: String,
    val currencyCode: String,
    val price: Int
)
