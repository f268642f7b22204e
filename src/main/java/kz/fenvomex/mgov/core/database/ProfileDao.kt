/*
 * A Room DAO caching profile data: lists of addresses, autos, children and realties, plus one
 * marriage row.
 */
package kz.fenvomex.mgov.core.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
import kz.fenvomex.mgov.features.profile.data.model.Address
import kz.fenvomex.mgov.features.profile.data.model.Auto
import kz.fenvomex.mgov.features.profile.data.model.Child
import kz.fenvomex.mgov.features.profile.data.model.Marriage
import kz.fenvomex.mgov.features.profile.data.model.Realty

@Dao
interface ProfileDao {
    /**
     * These inserts return nothing, so they run synchronously and Room rejects them on the main
     * thread unless it was built to allow that. REPLACE overwrites rows with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAddresses(addresses: List<Address>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAutos(cars: List<Auto>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChildren(children: List<Child>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRealties(realties: List<Realty>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMarriageInfo(marriage: Marriage)

    /**
     * Each list query emits an empty list when its table has no rows.
     */
    @Query("SELECT * FROM addresses")
    fun getAddresses(): Single<List<Address>>

    @Query("SELECT * FROM autos")
    fun getAutos(): Single<List<Auto>>

    @Query("SELECT * FROM children")
    fun getChildren(): Single<List<Child>>

    @Query("SELECT * FROM realties")
    fun getRealties(): Single<List<Realty>>

    /**
     * Only the row with id 0 is read. If no such row exists, Room's Single emits an
     * EmptyResultSetException error instead of a value.
     */
    @Query("SELECT * FROM marriages WHERE id = 0")
    fun getMarriageInfo(): Single<Marriage>
}
