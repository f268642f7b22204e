/*
 * Pairs a citizen-info response fixed at construction with a token passed in later.
 */
package kz.fenvomex.mgov.core.repository.user

import retrofit2.Response

class CitizenResultPairer(private val result: Response<CitizenInfo>):(String) -> Pair<Response<CitizenInfo>, String> {
    override fun invoke(token: String): Pair<Response<CitizenInfo>, String> {
        return result to token
    }
}
