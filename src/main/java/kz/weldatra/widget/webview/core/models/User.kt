package kz.weldatra.widget.webview.core.models

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

/**
 * Who calls; the widget page reads it as JSON through its getUser() callback. Null fields are
 * left out.
 */
data class User(
    val id: Long? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val birthDate: Date? = null,
    val iin: String? = null,
    val phoneNumber: String? = null,
    val dynamicAttrs: DynamicAttrs = DynamicAttrs()
) : JSONObjectable, Serializable {

    override fun toJSONObject(): JSONObject =
        JSONObject()
            .putOpt("id", id)
            .putOpt("first_name", firstName)
            .putOpt("last_name", lastName)
            .putOpt("birth_date", birthDate?.let { SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(it) })
            .putOpt("iin", iin)
            .putOpt("phone_number", phoneNumber)
            .put("dynamic_attrs", dynamicAttrs.toJSONObject())

    companion object {
        /**
         * The same user under the names of another widget version: externalId, dateOfBirth, pin,
         * phone and attrs.
         */
        operator fun invoke(
            externalId: Long? = null,
            firstName: String? = null,
            lastName: String? = null,
            dateOfBirth: Date? = null,
            pin: String? = null,
            phone: String? = null,
            attrs: DynamicAttrs? = null
        ): User = User(
            id = externalId, firstName = firstName, lastName = lastName, birthDate = dateOfBirth,
            iin = pin, phoneNumber = phone, dynamicAttrs = attrs ?: DynamicAttrs()
        )
    }
}

/**
 * The same user under its earlier names: ID, icn, telephone and attrs.
 */
fun User(
    ID: Long? = null,
    firstName: String? = null,
    lastName: String? = null,
    birthDate: Date? = null,
    icn: String? = null,
    telephone: String? = null,
    attrs: DynamicAttrs? = null
): User = User(
    id = ID, firstName = firstName, lastName = lastName, birthDate = birthDate,
    iin = icn, phoneNumber = telephone, dynamicAttrs = attrs ?: DynamicAttrs()
)
