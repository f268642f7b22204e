package kz.valrinix.aitupay.mapper.auth.domain.model

import org.threeten.bp.ZonedDateTime

sealed class Registration{
    /**
     * Current is a plain class, so equal fields do not make instances equal, unlike Other.
     */
    class Current(
        val model: String,
        val updatedAt: ZonedDateTime?
    ) : Registration()

    /**
     * User can remove some device
     *
     * @property registrationId ID of registration to remove
     */
    data class Other(
        val registrationId: String,
        val deviceType: String,
        val osVersion: String,
        val model: String,
        val updatedAt: ZonedDateTime?
    ) : Registration()
}
