/*
 * Closed set of results, a success carrying a name or an error given as an Int id or as text, so a
 * `when` over it can cover every case.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.setinfo

sealed class PersonCheckStatus {
    data class Success(val name: String) : PersonCheckStatus()

    data class ErrorRes(val errorResId: Int) : PersonCheckStatus()
    data class Error(val errorText: String) : PersonCheckStatus()
}
