/*
 * Four possible outcomes of checking a user identifier, as computed by PhoneNumber.
 */
package kz.valrinix.aitupay.mapper.user.model

enum class Validation {
    INCOMPLETE, INCORRECT, EMPTY, SUCCESS
}
