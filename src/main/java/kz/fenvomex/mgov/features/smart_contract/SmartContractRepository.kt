/*
 * Declares a repository interface for this feature with no members.
 */
package kz.fenvomex.mgov.features.smart_contract

interface SmartContractRepository {

}
