/*
 * Contract for profile data kept on the device: addresses, cars, realty, children and marriage
 * info. Each kind has an insert call that returns nothing and a read call that returns an Rx
 * Single, and clear empties the store.
 */
package kz.fenvomex.mgov.core.repository

import io.reactivex.Single
import kz.fenvomex.mgov.features.profile.data.model.Address
import kz.fenvomex.mgov.features.profile.data.model.Auto
import kz.fenvomex.mgov.features.profile.data.model.Child
import kz.fenvomex.mgov.features.profile.data.model.Marriage
import kz.fenvomex.mgov.features.profile.data.model.Realty

interface ProfileRepository {
    fun getAddresses(): Single<List<Address>>
    fun insertAddresses(addresses: List<Address>)

    fun getAutos(): Single<List<Auto>>
    fun insertAutos(autos: List<Auto>)

    fun getRealties(): Single<List<Realty>>
    fun insertRealties(realties: List<Realty>)

    fun insertChildren(children: List<Child>)
    fun getChildren(): Single<List<Child>>

    fun insertMarriageInfo(marriage: Marriage)
    fun getMarriageInfo(): Single<Marriage>

    fun clear()
}
