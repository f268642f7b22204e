/*
 * Declares an empty class with no constructor parameters, members or state.
 */
package kz.fenvomex.mgov.features.oauth

class OAuthViewModel
