/*
 * Lets an ErrorResponse that may be null still produce text, falling back to default.
 */
package kz.fenvomex.mgov.features.services.p250.data

fun ErrorResponse?.print(default: String = "Ошибка"): String =
    this?.print(default) ?: default
