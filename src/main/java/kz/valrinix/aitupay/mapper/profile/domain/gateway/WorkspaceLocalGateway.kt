/*
 * Local store of the workspace list and the active workspace, each readable as a flow or as a
 * current value. Writers can replace the list, pick or reset the active workspace, or mark one
 * deactivated or deleted by id.
 */
package kz.valrinix.aitupay.mapper.profile.domain.gateway

import kotlinx.coroutines.flow.Flow

import kz.valrinix.aitupay.mapper.profile.domain.model.ActiveWorkspace
import kz.valrinix.aitupay.mapper.profile.domain.model.Workspace

interface WorkspaceLocalGateway {

    val activeWorkspaceFlow: Flow<ActiveWorkspace>

    val activeWorkspace: ActiveWorkspace

    suspend fun awaitActiveWorkspace(): ActiveWorkspace

    val workspacesFlow: Flow<List<Workspace>>

    val workspaces: List<Workspace>

    suspend fun setWorkspaces(workspaces: List<Workspace>)

    suspend fun setActiveWorkspace(workspace: Workspace)

    suspend fun setDefaultActiveWorkspace()

    suspend fun setWorkspaceDeactivated(workspaceId: String)

    suspend fun setWorkspaceDeleted(workspaceId: String)
}
