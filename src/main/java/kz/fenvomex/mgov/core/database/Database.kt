/*
 * Declares the Room database holding notification categories and cached profile data, and exposes
 * the DAOs for them.
 */
package kz.fenvomex.mgov.core.database

import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import kz.fenvomex.mgov.features.notifications.data.Categories
import kz.fenvomex.mgov.features.profile.data.model.Address
import kz.fenvomex.mgov.features.profile.data.model.Auto
import kz.fenvomex.mgov.features.profile.data.model.Child
import kz.fenvomex.mgov.features.profile.data.model.Marriage
import kz.fenvomex.mgov.features.profile.data.model.Realty

/**
 * Version 1 with no exported schema. Changing any entity's columns requires a version bump and a
 * migration.
 */
@androidx.room.Database(
    entities = [Categories::class, Address::class, Child::class, Auto::class, Realty::class, Marriage::class],
    version = 1,
    exportSchema = false
)
/**
 * Lets Room store the nested Title and TechInspection objects as JSON text.
 */
@TypeConverters(TypeConverter::class)
abstract class Database : RoomDatabase() {
    abstract fun categoriesDao(): CategoriesDao
    abstract fun profileDao(): ProfileDao

}
