/*
 * Holds phone and IIN mask patterns and formats a raw string with any one of them using the
 * input-mask library.
 */
package kz.fenvomex.mgov.egov_android.utils

import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString

object PhoneMask {
    const val PHONE_MASK_KZ = "+7 ([000]) [000]-[00]-[00]"
    const val PHONE_MASK_KZ_2 = "[000]-[000]-[00]-[00]"
    const val PHONE_MASK_KZ_3 = "([000])-[000]-[00]-[00]"
    const val PHONE_MASK_DEFAULT = "[000000000000]"
    const val PHONE_MASK_DEFAULT_2 = "[0000000000]"
    const val PHONE_MASK_DEFAULT_3 = "[00000000000]"

    const val IIN_MASK = "[000000000000]"

    fun phoneConverter(mask: String, phone: String?): String {
        val phoneMask = Mask(mask)
        // A null phone is treated as empty with the caret at 0; otherwise the caret sits after the
        // last character.
        val result = phoneMask.apply(
            CaretString(phone ?: "", phone?.length ?: 0),
            false
        )
        return result.formattedText.string
    }
}
