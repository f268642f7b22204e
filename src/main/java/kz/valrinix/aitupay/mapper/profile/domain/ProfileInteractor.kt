/*
 * Serves profile and workspace data to callers: reads and flows come from local gateways, while
 * loadProfile fetches remotely and writes the profile and workspace list locally. Remote changes,
 * such as deleting a workspace, are followed by loadProfile so the local caches are refreshed.
 */
package kz.valrinix.aitupay.mapper.profile.domain

import kz.valrinix.aitupay.mapper.profile.domain.gateway.ProfileLocalGateway
import kz.valrinix.aitupay.mapper.profile.domain.gateway.ProfileRemoteGateway
import kz.valrinix.aitupay.mapper.profile.domain.gateway.WorkspaceLocalGateway
import kz.valrinix.aitupay.mapper.profile.domain.model.ActiveWorkspace
import kz.valrinix.aitupay.mapper.profile.domain.model.Profile
import kz.valrinix.aitupay.mapper.profile.domain.model.Signature
import kz.valrinix.aitupay.mapper.profile.domain.model.Workspace
import kz.valrinix.aitupay.mapper.profile.domain.model.WorkspaceType
import kotlinx.coroutines.flow.Flow

class ProfileInteractor(
    private val profileLocalGateway: ProfileLocalGateway,
    private val profileRemoteGateway: ProfileRemoteGateway,
    private val workspaceLocalGateway: WorkspaceLocalGateway
) {

    /**
     * Destructures the remote result into profile and workspaces, caches both locally, then
     * returns the profile.
     */
    suspend fun loadProfile(): Profile = profileRemoteGateway.getProfile()
        .let { (profile, workspaces) ->
            profileLocalGateway.profile = profile
            workspaceLocalGateway.setWorkspaces(workspaces)
            profile
        }

    suspend fun awaitProfile(): Profile = profileLocalGateway.awaitProfile()

    /**
     * Reads the cached value without suspending, and the nullable type means it may be absent.
     */
    fun getProfile(): Profile? = profileLocalGateway.profile

    fun getProfileFlow(): Flow<Profile> = profileLocalGateway.profileFlow

    suspend fun setDefaultActiveWorkspace() {
        workspaceLocalGateway.setDefaultActiveWorkspace()
    }

    suspend fun setActiveWorkspace(workspace: Workspace) {
        workspaceLocalGateway.setActiveWorkspace(workspace)
    }

    fun getActiveWorkspaceFlow(): Flow<ActiveWorkspace> = workspaceLocalGateway.activeWorkspaceFlow

    fun getActiveWorkspace(): ActiveWorkspace = workspaceLocalGateway.activeWorkspace

    suspend fun awaitActiveWorkspace(): ActiveWorkspace = workspaceLocalGateway.awaitActiveWorkspace()

    fun getWorkspaces(): List<Workspace> = workspaceLocalGateway.workspaces

    fun getWorkspacesFlow(): Flow<List<Workspace>> = workspaceLocalGateway.workspacesFlow

    suspend fun deleteWorkspace(workspace: Workspace) {
        profileRemoteGateway.deleteWorkspace(workspace)
        // Refreshes the local profile and workspaces after the remote delete. If the delete
        // throws, no reload happens.
        loadProfile()
    }

    suspend fun getSignature(workspaceType: WorkspaceType): Signature {
        // Goes straight to the remote gateway, and the result is not cached locally.
        return profileRemoteGateway.getSignature(workspaceType)
    }

    fun getUserAgreementStateFlow(): Flow<Boolean> = profileLocalGateway.userAgreementStateFlow
}
