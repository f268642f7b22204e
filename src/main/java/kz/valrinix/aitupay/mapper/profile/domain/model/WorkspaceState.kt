/*
 * Lifecycle states a workspace can be in; ActiveWorkspace defaults to AVAILABLE.
 */
package kz.valrinix.aitupay.mapper.profile.domain.model

enum class WorkspaceState {
    AVAILABLE,
    DEACTIVATED,
    DELETED
}
