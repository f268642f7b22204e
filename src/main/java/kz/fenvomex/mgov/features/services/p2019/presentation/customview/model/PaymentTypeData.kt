/*
 * Holds one payment option's display title, value and changeable selection flag.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.customview.model

data class PaymentTypeData(
  val title: String,
  val value: String,
  var isSelected: Boolean
)
