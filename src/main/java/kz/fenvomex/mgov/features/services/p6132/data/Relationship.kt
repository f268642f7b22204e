/*
 * Lists kinds of relationship to the applicant, each pairing a Russian display label with a
 * camel-case code string.
 */
package kz.fenvomex.mgov.features.services.p6132.data

enum class Relationship(val text: String, val code: String) {
    NATIVE_CHILD("Родной ребенок", "nativeChild"),
    NO_NATIVE_CHILD("Ребенок второго родителя, рожденный в другом браке", "nonNativeChild"),
    SPOUSE("Супруг(а)", "spouse"),
    GUARDIANSHIP("Опекаемый ребенок", "guardianship")
}
