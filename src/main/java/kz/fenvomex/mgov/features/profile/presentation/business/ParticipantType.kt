/*
 * Roles a person can hold in a legal entity, matched by name.
 */
package kz.fenvomex.mgov.features.profile.presentation.business

enum class ParticipantType {
    BOTH,
    FOUNDER,
    HEAD
}
