/*
 * Outcome of updateSessionKey: Failed, two master key cases, or Success holding an
 * UpdatedSessionPublicKey.
 */
package kz.valrinix.aitupay.mapper.fininstitute.domain.model

sealed class UpdateSessionKeyResult {
    object Failed: UpdateSessionKeyResult()
    object MasterKeyObsolete: UpdateSessionKeyResult()
    object MasterKeyExpired: UpdateSessionKeyResult()
    class Success(val key: UpdatedSessionPublicKey): UpdateSessionKeyResult()
}
