/*
 * Callback fired by a payment type row when the row or its radio button is tapped.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.customview

import kz.fenvomex.mgov.features.services.p2019.presentation.customview.model.PaymentTypeData

interface PaymentTypeSelectionListener {

    fun onPaymentTypeSelected(paymentTypeData: PaymentTypeData)
}
