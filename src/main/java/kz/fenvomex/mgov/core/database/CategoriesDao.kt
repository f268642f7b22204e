/*
 * A Room DAO that reads and writes notification categories, with RxJava types deferring the
 * database work.
 */
package kz.fenvomex.mgov.core.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Single
import kz.fenvomex.mgov.features.notifications.data.Categories

@Dao
interface CategoriesDao {

    /**
     * REPLACE overwrites a stored category with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategories(categories: List<Categories>): Completable

    @Query("SELECT * FROM notification_categories")
    fun getCategories(): Single<List<Categories>>
}
