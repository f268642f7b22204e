/*
 * Stores and reads `Categories` rows in a Room-backed SQLite table and exposes both operations as
 * RxJava types. The constructor builds one insertion adapter tied to the database.
 * `insertCategories` runs that adapter over a list inside a transaction, and `getCategories` maps
 * every row of the table back into `Categories` objects. Neither returned Completable nor Single
 * reads or writes table rows until it is subscribed. Column order must agree in three places: the
 * INSERT column list with the bind indexes, the SELECT list with the cursor indexes, and both with
 * the `Categories` constructor's argument order.
 */
package kz.fenvomex.mgov.core.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kz.fenvomex.mgov.features.notifications.data.Categories;

public final class CategoriesDao_Impl implements CategoriesDao {
  /**
   * Database shared by the insertion adapter and both query methods; every read and write goes
   * through it.
   */
  private final RoomDatabase db;

  /**
   * Built once in the constructor and reused for every insert, so the statement text is prepared
   * from a single place.
   */
  private final EntityInsertionAdapter<Categories> insertionAdapterOfCategories;

  public CategoriesDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfCategories = new EntityInsertionAdapter<Categories>(db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a row that collides with an existing one on a unique constraint
        // overwrite it instead of failing the batch; the fourteen placeholders are filled by bind
        // in exactly this column order.
        return "INSERT OR REPLACE INTO `Categories` (`categoryId`,`categoryNameRu`,`categoryNameKk`,`categoryNameEn`,`custom`,`commonName`,`iconLink`,`notificationId`,`date`,`notificationTextRu`,`notificationTextKk`,`notificationTextEn`,`unreadCount`,`isCustom`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Categories value) {
        // Bind indexes are 1-based, and each nullable getter is checked first because unboxing a
        // null Integer or Long for bindLong would throw NullPointerException.
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCategoryId());
        }
        if (value.getCategoryNameRu() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryNameRu());
        }
        if (value.getCategoryNameKk() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryNameKk());
        }
        if (value.getCategoryNameEn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoryNameEn());
        }
        if (value.getCustom() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCustom());
        }
        if (value.getCommonName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCommonName());
        }
        if (value.getIconLink() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIconLink());
        }
        if (value.getNotificationId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getNotificationId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(9);
        } else {
          // Date is bound as a Long, matching the getLong read in getCategories.
          stmt.bindLong(9, value.getDate());
        }
        if (value.getNotificationTextRu() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNotificationTextRu());
        }
        if (value.getNotificationTextKk() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNotificationTextKk());
        }
        if (value.getNotificationTextEn() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNotificationTextEn());
        }
        if (value.getUnreadCount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getUnreadCount());
        }
        // isCustom is stored as 0/1 since SQLite has no boolean type
        final Integer _tmp;
        // Null is kept as NULL rather than forced to 0, so all three states survive a round trip:
        // true becomes 1, false becomes 0, null stays NULL.
        if (value.isCustom() == null) {
          _tmp = null;
        } else {
          _tmp = value.isCustom() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp);
        }
      }
    };
  }

  @Override
  public Completable insertCategories(final List<Categories> categories) {
    // fromCallable defers the insert until subscription, and each new subscription runs the whole
    // insert again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction makes the list all-or-nothing: if any row throws,
        // setTransactionSuccessful is skipped, endTransaction rolls back, and the exception
        // reaches the Completable's error path.
        db.beginTransaction();
        try {
          // An empty list inserts nothing and still commits successfully.
          insertionAdapterOfCategories.insert(categories);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Categories>> getCategories() {
    final String _sql = "SELECT `categories`.`categoryId` AS `categoryId`, `categories`.`categoryNameRu` AS `categoryNameRu`, `categories`.`categoryNameKk` AS `categoryNameKk`, `categories`.`categoryNameEn` AS `categoryNameEn`, `categories`.`custom` AS `custom`, `categories`.`commonName` AS `commonName`, `categories`.`iconLink` AS `iconLink`, `categories`.`notificationId` AS `notificationId`, `categories`.`date` AS `date`, `categories`.`notificationTextRu` AS `notificationTextRu`, `categories`.`notificationTextKk` AS `notificationTextKk`, `categories`.`notificationTextEn` AS `notificationTextEn`, `categories`.`unreadCount` AS `unreadCount`, `categories`.`isCustom` AS `isCustom` FROM categories";
    // Zero arguments because the SELECT has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs once per subscription, so each subscriber gets a fresh read of the table.
    return RxRoom.createSingle(new Callable<List<Categories>>() {
      @Override
      public List<Categories> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // The list is sized to the row count, and an empty table yields an empty list rather
          // than an error.
          final List<Categories> _result = new ArrayList<Categories>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Categories _item;
            final Integer _tmpCategoryId;
            // Cursor indexes 0 to 13 follow the SELECT's column order, so adding or moving a
            // column means shifting every index below it.
            if (_cursor.isNull(0)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getInt(0);
            }
            final String _tmpCategoryNameRu;
            if (_cursor.isNull(1)) {
              _tmpCategoryNameRu = null;
            } else {
              _tmpCategoryNameRu = _cursor.getString(1);
            }
            final String _tmpCategoryNameKk;
            if (_cursor.isNull(2)) {
              _tmpCategoryNameKk = null;
            } else {
              _tmpCategoryNameKk = _cursor.getString(2);
            }
            final String _tmpCategoryNameEn;
            if (_cursor.isNull(3)) {
              _tmpCategoryNameEn = null;
            } else {
              _tmpCategoryNameEn = _cursor.getString(3);
            }
            final String _tmpCustom;
            if (_cursor.isNull(4)) {
              _tmpCustom = null;
            } else {
              _tmpCustom = _cursor.getString(4);
            }
            final String _tmpCommonName;
            if (_cursor.isNull(5)) {
              _tmpCommonName = null;
            } else {
              _tmpCommonName = _cursor.getString(5);
            }
            final String _tmpIconLink;
            if (_cursor.isNull(6)) {
              _tmpIconLink = null;
            } else {
              _tmpIconLink = _cursor.getString(6);
            }
            final Integer _tmpNotificationId;
            if (_cursor.isNull(7)) {
              _tmpNotificationId = null;
            } else {
              _tmpNotificationId = _cursor.getInt(7);
            }
            final Long _tmpDate;
            if (_cursor.isNull(8)) {
              _tmpDate = null;
            } else {
              // Read with getLong, because getInt would truncate a value that only fits in 64
              // bits.
              _tmpDate = _cursor.getLong(8);
            }
            final String _tmpNotificationTextRu;
            if (_cursor.isNull(9)) {
              _tmpNotificationTextRu = null;
            } else {
              _tmpNotificationTextRu = _cursor.getString(9);
            }
            final String _tmpNotificationTextKk;
            if (_cursor.isNull(10)) {
              _tmpNotificationTextKk = null;
            } else {
              _tmpNotificationTextKk = _cursor.getString(10);
            }
            final String _tmpNotificationTextEn;
            if (_cursor.isNull(11)) {
              _tmpNotificationTextEn = null;
            } else {
              _tmpNotificationTextEn = _cursor.getString(11);
            }
            final Integer _tmpUnreadCount;
            if (_cursor.isNull(12)) {
              _tmpUnreadCount = null;
            } else {
              _tmpUnreadCount = _cursor.getInt(12);
            }
            final Boolean _tmpIsCustom;
            final Integer _tmp;
            if (_cursor.isNull(13)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(13);
            }
            if (_tmp == null) {
              _tmpIsCustom = null;
            } else {
              // Any nonzero value counts as true, so a stored 2 reads back as true, while 0 reads
              // as false.
              _tmpIsCustom = _tmp != 0;
            }
            // Arguments must stay in the constructor's parameter order; two swapped String columns
            // would compile but put values in the wrong fields.
            _item = new Categories(_tmpCategoryId,_tmpCategoryNameRu,_tmpCategoryNameKk,_tmpCategoryNameEn,_tmpCustom,_tmpCommonName,_tmpIconLink,_tmpNotificationId,_tmpDate,_tmpNotificationTextRu,_tmpNotificationTextKk,_tmpNotificationTextEn,_tmpUnreadCount,_tmpIsCustom);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when row mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable is finalized, not after each run, so
        // repeated subscriptions reuse the same statement.
        _statement.release();
      }
    });
  }

  /**
   * An empty list because no type converters are used; the boolean column is converted inline in
   * bind and in the cursor mapping.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
