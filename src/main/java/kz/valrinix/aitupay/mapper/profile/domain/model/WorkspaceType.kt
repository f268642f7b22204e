/*
 * Enumerates two business workspace kinds as plain constants.
 */
package kz.valrinix.aitupay.mapper.profile.domain.model

enum class WorkspaceType {
    LEGAL,
    ENTREPRENEUR
}
