/*
 * Remote profile contract: a single getProfile call returns the Profile together with its
 * Workspace list, and workspaces can be deleted or a Signature fetched per WorkspaceType.
 */
package kz.valrinix.aitupay.mapper.profile.domain.gateway

import kz.valrinix.aitupay.mapper.profile.domain.model.Profile
import kz.valrinix.aitupay.mapper.profile.domain.model.Signature
import kz.valrinix.aitupay.mapper.profile.domain.model.Workspace
import kz.valrinix.aitupay.mapper.profile.domain.model.WorkspaceType

interface ProfileRemoteGateway {

    suspend fun getProfile(): Pair<Profile, List<Workspace>>

    suspend fun deleteWorkspace(workspace: Workspace)

    suspend fun getSignature(workspaceType: WorkspaceType): Signature
}
