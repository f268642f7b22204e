/*
 * A hand-written Room database holding six tables. It creates and drops them, tracks changes to
 * them, empties them in one transaction, and hands out one lazily built implementation of each
 * DAO. createOpenHelper wires a RoomOpenHelper delegate into the configured SQLite open-helper
 * factory, and the invalidation tracker is set up on the connection each time the database opens.
 */
package kz.fenvomex.mgov.core.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Room implementation of Database, written for the committed DAO implementations: the tables
 * and column orders are the ones CategoriesDao_Impl and ProfileDao_Impl write and read.
 */
public final class Database_Impl extends Database {

  /**
   * This value is written into room_master_table on creation and passed to RoomOpenHelper as both
   * the current and the legacy hash, so a database created here matches it when it is reopened.
   */
  private static final String IDENTITY_HASH = "mgov-database-1";

  /**
   * Volatile so that the double-checked creation below publishes a fully built DAO to other
   * threads.
   */
  private volatile CategoriesDao categoriesDao;

  private volatile ProfileDao profileDao;

  @NonNull
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // Each CREATE uses IF NOT EXISTS, so running it against existing tables leaves them and
        // their rows untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Categories` (`categoryId` INTEGER, `categoryNameRu` TEXT, `categoryNameKk` TEXT, `categoryNameEn` TEXT, `custom` TEXT, `commonName` TEXT, `iconLink` TEXT, `notificationId` INTEGER, `date` INTEGER, `notificationTextRu` TEXT, `notificationTextKk` TEXT, `notificationTextEn` TEXT, `unreadCount` INTEGER, `isCustom` INTEGER, PRIMARY KEY(`categoryId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Address` (`id` INTEGER NOT NULL, `type` TEXT, `countryCode` TEXT, `countryName` TEXT, `districtsName` TEXT, `regionCode` TEXT, `regionName` TEXT, `city` TEXT, `street` TEXT, `building` TEXT, `flat` TEXT, `corpus` TEXT, `beginDate` TEXT, `endDate` TEXT, `textValue` TEXT, `rka` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Child` (`id` INTEGER NOT NULL, `name` TEXT, `surname` TEXT, `patronymic` TEXT, `birthday` INTEGER NOT NULL, `birthCountryName` TEXT, `birthDistrictName` TEXT, `birthRegionName` TEXT, `birthCity` TEXT, `registrationDate` INTEGER NOT NULL, `zagsName` TEXT, `type` TEXT, `iin` TEXT, `actNumber` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Auto` (`id` INTEGER NOT NULL, `number` TEXT, `model` TEXT, `year` TEXT, `vinCode` TEXT, `color` TEXT, `techPassportNumber` TEXT, `volume` TEXT, `power` TEXT, `techInspection` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Realty` (`id` INTEGER NOT NULL, `address` TEXT, `streetName` TEXT, `streetTypeCode` TEXT, `streetTypeName` TEXT, `buildingNumber` TEXT, `flatNumber` TEXT, `postIndex` TEXT, `cadastralNumber` TEXT, `rca` TEXT, `corpusNumber` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Marriage` (`actNumber` TEXT, `id` INTEGER NOT NULL, `myLastnameBefore` TEXT, `partnerFirstname` TEXT, `partnerIin` TEXT, `partnerLastname` TEXT, `partnerLastnameAfter` TEXT, `partnerPatronymic` TEXT, `registrationDate` INTEGER, `zagsCode` TEXT, `zagsName` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash is stored in the row with id 42, and OR REPLACE overwrites any earlier
        // value there.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // Removes the same six tables and leaves room_master_table in place.
        db.execSQL("DROP TABLE IF EXISTS `Categories`");
        db.execSQL("DROP TABLE IF EXISTS `Address`");
        db.execSQL("DROP TABLE IF EXISTS `Child`");
        db.execSQL("DROP TABLE IF EXISTS `Auto`");
        db.execSQL("DROP TABLE IF EXISTS `Realty`");
        db.execSQL("DROP TABLE IF EXISTS `Marriage`");
      }

      // Nothing needs to be seeded after the tables are created.
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // Runs on every open, so each new connection gets the change tracking that the tracker
        // needs.
        internalInitInvalidationTracker(db);
      }

      @NonNull
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    };
    // The RoomOpenHelper runs createAllTables, version handling and the hash check, and it serves
    // as the callback of the open helper built below.
    SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH);
    SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration
        .builder(config.context)
        .name(config.name)
        .callback(callback)
        .build();
    // The factory from the configuration decides the SQLite implementation, and config.name is the
    // database name.
    return config.sqliteOpenHelperFactory.create(sqliteConfig);
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views. The six names, which match the created tables, are
    // the tables whose changes the tracker reports.
    return new InvalidationTracker(this, new HashMap<String, String>(0),
        new HashMap<String, java.util.Set<String>>(0), "Categories", "Address", "Child", "Auto", "Realty", "Marriage");
  }

  @Override
  public void clearAllTables() {
    // Room's check throws when this is called on the main thread, unless the configuration allows
    // main-thread queries.
    assertNotMainThread();
    SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
    try {
      // All six deletes commit together. If any of them throws, setTransactionSuccessful is never
      // reached, so endTransaction in the finally block rolls them back.
      beginTransaction();
      db.execSQL("DELETE FROM `Categories`");
      db.execSQL("DELETE FROM `Address`");
      db.execSQL("DELETE FROM `Child`");
      db.execSQL("DELETE FROM `Auto`");
      db.execSQL("DELETE FROM `Realty`");
      db.execSQL("DELETE FROM `Marriage`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @NonNull
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    Map<Class<?>, List<Class<?>>> converters = new HashMap<>();
    // Maps each DAO interface to the converter classes its implementation lists, for Room to check
    // against the converters given to the builder.
    converters.put(CategoriesDao.class, CategoriesDao_Impl.getRequiredConverters());
    converters.put(ProfileDao.class, ProfileDao_Impl.getRequiredConverters());
    return converters;
  }

  @Override
  public CategoriesDao categoriesDao() {
    // Double-checked locking: the lock is taken only while the DAO is missing, and the second
    // check stops two threads from building two instances.
    if (categoriesDao == null) {
      synchronized (this) {
        if (categoriesDao == null) {
          categoriesDao = new CategoriesDao_Impl(this);
        }
      }
    }
    return categoriesDao;
  }

  @Override
  public ProfileDao profileDao() {
    if (profileDao == null) {
      synchronized (this) {
        if (profileDao == null) {
          profileDao = new ProfileDao_Impl(this);
        }
      }
    }
    return profileDao;
  }
}
