/*
 * Declares an empty class with no members, state or behavior.
 */
package kz.fenvomex.mgov.features.profile.presentation.pension_savings

class Pension6MountViewModel {

}
