/*
 * Orders a user's financial institutes for display. A verified default institute comes first.
 * Institutes of the same subclass are ordered by BIN. Other pairs follow a fixed subclass rank.
 */
package kz.valrinix.aitupay.mapper.fininstitute.model

import java.util.Comparator

object UserFinInstituteComparator : Comparator<UserFinInstitute> {
    override fun compare(o1: UserFinInstitute, o2: UserFinInstitute): Int {
        return when {
            (o1.finInstitute as? FinInstitute.Verified)?.isDefault == true -> -1
            (o2.finInstitute as? FinInstitute.Verified)?.isDefault == true -> 1
            // This runs only when neither side is a verified default. Two instances of the same
            // subclass compare by their BIN strings, in lexicographic order.
            o1::class.java == o2::class.java -> {
                o1.finInstitute.bin.value.compareTo(o2.finInstitute.bin.value)
            }
            // Across different subclasses the rank is Bound, then NotBound, then Unverified, then
            // NotLoaded. For example, NotBound against Unverified returns -1.
            o1 is UserFinInstitute.Bound || (o1 is UserFinInstitute.NotBound && o2 !is UserFinInstitute.Bound) || (o1 is UserFinInstitute.Unverified && o2 is UserFinInstitute.NotLoaded) -> -1
            o2 is UserFinInstitute.Bound || (o2 is UserFinInstitute.NotBound && o1 !is UserFinInstitute.Bound) || (o2 is UserFinInstitute.Unverified && o1 is UserFinInstitute.NotLoaded) -> 1
            else -> 0
        }
    }
}
