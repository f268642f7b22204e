/*
 * Sealed set of user lookup outcomes: a name found, a default financial institute found, both
 * together in Success, no user found, or an invalid identifier.
 */
package kz.valrinix.aitupay.mapper.user.model

import kz.valrinix.aitupay.mapper.fininstitute.model.FinInstitute

sealed class UserSearchResult {
    class UserIdentified(val userFullName: String) : UserSearchResult()
    class FinInstituteIdentified(val defaultFinInstitute: FinInstitute) : UserSearchResult()
    object UserNotFound : UserSearchResult()
    object InvalidId : UserSearchResult()
    class Success(
        val userFullName: String,
        val defaultFinInstitute: FinInstitute
    ) : UserSearchResult()
}
