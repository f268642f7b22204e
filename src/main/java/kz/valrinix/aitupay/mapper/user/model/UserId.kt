/*
 * Contract for a parcelable user identifier that exposes its string form and validation state.
 */
package kz.valrinix.aitupay.mapper.user.model

import android.os.Parcelable

interface UserId : Parcelable {
    val userId: String
    val validation: Validation
}
