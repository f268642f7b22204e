/*
 * Pairs a workspace with its lifecycle state, which is AVAILABLE unless given.
 */
package kz.valrinix.aitupay.mapper.profile.domain.model

data class ActiveWorkspace(
    val value: Workspace,
    val state: WorkspaceState = WorkspaceState.AVAILABLE
)
