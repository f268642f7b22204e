/*
 * Describes where a user stands with an institute. NotLoaded holds the reason loading failed for a
 * verified institute. Bound pairs a verified institute with verified accounts, and Unverified
 * pairs unverified ones. NotBound is a verified institute with no accounts.
 */
package kz.valrinix.aitupay.mapper.fininstitute.model

sealed class UserFinInstitute {
    abstract val finInstitute: FinInstitute

    sealed class NotLoaded : UserFinInstitute() {
        class BadAccounts(override val finInstitute: FinInstitute.Verified): NotLoaded()
        class BadMasterKey(override val finInstitute: FinInstitute.Verified): NotLoaded()
        class BadSessionKey(override val finInstitute: FinInstitute.Verified): NotLoaded()
    }

    /**
     * This interface lets callers read accounts from Bound and Unverified alike without checking
     * which one they have.
     */
    sealed interface WithAccounts{
        val accounts: List<Account>
    }

    class Bound(
        override val finInstitute: FinInstitute.Verified,
        override val accounts: List<Account.Verified>
    ) : UserFinInstitute(), WithAccounts {
        /**
         * The result is only the institute's name, so two Bound values with different accounts
         * print the same.
         */
        override fun toString(): String {
            return finInstitute.name
        }
    }

    class Unverified(
        override val finInstitute: FinInstitute.Unverified,
        override val accounts: List<Account.Unverified>
    ) : UserFinInstitute(), WithAccounts

    class NotBound(override val finInstitute: FinInstitute.Verified) : UserFinInstitute()
}
