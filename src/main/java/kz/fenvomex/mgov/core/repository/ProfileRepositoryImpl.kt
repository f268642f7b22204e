/*
 * Serves the profile contract from the local Database. Every read and insert goes straight to its
 * profile DAO, and clear goes to the database itself. No caching or mapping is added, so the
 * Single types, threading and conflict handling all come from the DAO.
 */
package kz.fenvomex.mgov.core.repository

import io.reactivex.Single
import kz.fenvomex.mgov.core.database.Database
import kz.fenvomex.mgov.features.profile.data.model.Address
import kz.fenvomex.mgov.features.profile.data.model.Auto
import kz.fenvomex.mgov.features.profile.data.model.Child
import kz.fenvomex.mgov.features.profile.data.model.Marriage
import kz.fenvomex.mgov.features.profile.data.model.Realty

class ProfileRepositoryImpl(private val database: Database) : ProfileRepository {
    override fun getAddresses(): Single<List<Address>> {
        return database.profileDao().getAddresses()
    }

    /**
     * The write runs on the caller's thread and finishes before this method returns.
     */
    override fun insertAddresses(addresses: List<Address>) {
        database.profileDao().insertAddresses(addresses)
    }

    override fun getAutos(): Single<List<Auto>> {
        return database.profileDao().getAutos()
    }

    override fun insertAutos(autos: List<Auto>) {
        database.profileDao().insertAutos(autos)
    }

    override fun getRealties(): Single<List<Realty>> {
        return database.profileDao().getRealties()
    }

    override fun insertRealties(realties: List<Realty>) {
        database.profileDao().insertRealties(realties)
    }

    override fun insertChildren(children: List<Child>) {
        database.profileDao().insertChildren(children)
    }

    override fun getChildren(): Single<List<Child>> {
        return database.profileDao().getChildren()
    }

    override fun insertMarriageInfo(marriage: Marriage) {
        database.profileDao().insertMarriageInfo(marriage)
    }

    override fun getMarriageInfo(): Single<Marriage> {
        return database.profileDao().getMarriageInfo()
    }

    /**
     * This clears through the Database, not the profile DAO, so every table of that database is
     * emptied, not only the profile data.
     */
    override fun clear() {
        database.clearAllTables()
    }
}
