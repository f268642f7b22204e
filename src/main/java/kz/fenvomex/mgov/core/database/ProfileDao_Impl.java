/*
 * Stores and reads a user's profile records (addresses, vehicles, real estate, children and one
 * marriage record) in local SQLite tables through the Room library. Each record type has an
 * insertion adapter, built once in the constructor, that binds an object's fields to an INSERT OR
 * REPLACE statement; the insert methods run that adapter inside a database transaction. Each read
 * method builds a query over one table and wraps it in an RxJava Single that runs the query when
 * subscribed and maps every cursor row into a model object. One TypeConverter instance, shared by
 * all adapters and queries, turns Title and tech-inspection values into strings for storage and
 * back when reading.
 */
package kz.fenvomex.mgov.core.database;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kz.fenvomex.mgov.core.model.Title;
import kz.fenvomex.mgov.features.profile.data.model.Address;
import kz.fenvomex.mgov.features.profile.data.model.Auto;
import kz.fenvomex.mgov.features.profile.data.model.Child;
import kz.fenvomex.mgov.features.profile.data.model.Marriage;
import kz.fenvomex.mgov.features.profile.data.model.Realty;

/**
 * Implements ProfileDao on top of one RoomDatabase; every insert and query in this class goes
 * through the same database handle and the same converter instance.
 */
@SuppressWarnings("unchecked")
public final class ProfileDao_Impl implements ProfileDao {
  /**
   * Database that owns the tables; used to open transactions for inserts and to run the select
   * queries.
   */
  private final RoomDatabase __db;

  /**
   * Writes Address rows; the same adapter and its compiled statement serve every call to
   * insertAddresses.
   */
  private final EntityInsertionAdapter<Address> __insertionAdapterOfAddress;

  /**
   * Writes Auto rows for insertAutos.
   */
  private final EntityInsertionAdapter<Auto> __insertionAdapterOfAuto;

  /**
   * Writes Realty rows for insertRealties.
   */
  private final EntityInsertionAdapter<Realty> __insertionAdapterOfRealty;

  /**
   * Writes Child rows for insertChildren.
   */
  private final EntityInsertionAdapter<Child> __insertionAdapterOfChild;

  /**
   * Writes Marriage rows for insertMarriageInfo.
   */
  private final EntityInsertionAdapter<Marriage> __insertionAdapterOfMarriage;

  /**
   * Converts Title and tech-inspection values to and from the strings kept in the table columns;
   * the adapters call it while binding and the queries call it while reading.
   */
  private final TypeConverter __typeConverter;

  /**
   * Creates the converter and the five insertion adapters up front. Each adapter refers to the
   * converter only inside bind, which runs later during an insert.
   */
  public ProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__typeConverter = new TypeConverter();
    // Adapter for the Address table; its column list and bind method must agree position by
    // position, so adding or reordering a column means changing both together.
    this.__insertionAdapterOfAddress = new EntityInsertionAdapter<Address>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes an insert whose id matches an existing row delete that row and write
        // the new one, so saving the same address id twice leaves one row holding the later
        // values.
        return "INSERT OR REPLACE INTO `Address` (`id`,`type`,`countryCode`,`countryName`,`districtsName`,`regionCode`,`regionName`,`city`,`street`,`building`,`flat`,`corpus`,`beginDate`,`endDate`,`textValue`,`rka`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Address value) {
        // Placeholders are numbered from 1 in the order of the column list above: id is 1, type is
        // 2, and so on up to rka at 16. The id is always bound, so it never stores NULL.
        stmt.bindLong(1, value.getId());
        // Each nullable string field writes SQL NULL when the getter returns null, and its text
        // otherwise.
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountryCode());
        }
        // Title fields are first turned into a string by the converter, and the null check is on
        // that converted string, so NULL is stored whenever the converter returns null.
        final String _tmp = __typeConverter.toTitleJson(value.getCountryName());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1 = __typeConverter.toTitleJson(value.getDistrictsName());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getRegionCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRegionCode());
        }
        final String _tmp_2 = __typeConverter.toTitleJson(value.getRegionName());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        if (value.getCity() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCity());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStreet());
        }
        if (value.getBuilding() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBuilding());
        }
        if (value.getFlat() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFlat());
        }
        if (value.getCorpus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCorpus());
        }
        if (value.getBeginDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBeginDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEndDate());
        }
        final String _tmp_3 = __typeConverter.toTitleJson(value.getTextValue());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        if (value.getRka() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRka());
        }
      }
    };
    // Adapter for the Auto table with ten columns; techInspection is the only field passed through
    // the converter.
    this.__insertionAdapterOfAuto = new EntityInsertionAdapter<Auto>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Auto` (`id`,`number`,`model`,`year`,`vinCode`,`color`,`techPassportNumber`,`volume`,`power`,`techInspection`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Auto value) {
        // The id is bound as a number without a null check; the remaining plain fields follow the
        // same null-or-text pattern.
        stmt.bindLong(1, value.getId());
        if (value.getNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNumber());
        }
        if (value.getModel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModel());
        }
        if (value.getYear() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getYear());
        }
        if (value.getVinCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVinCode());
        }
        if (value.getColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColor());
        }
        if (value.getTechPassportNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTechPassportNumber());
        }
        if (value.getVolume() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVolume());
        }
        if (value.getPower() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPower());
        }
        // The tech-inspection value is stored as the converter's string form in column 10 and read
        // back with fromTechInspection in getAutos.
        final String _tmp = __typeConverter.toTechInspectionJson(value.getTechInspection());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
      }
    };
    // Adapter for the Realty table with eleven columns; address, streetName and streetTypeName are
    // Title values stored through the converter.
    this.__insertionAdapterOfRealty = new EntityInsertionAdapter<Realty>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Realty` (`id`,`address`,`streetName`,`streetTypeCode`,`streetTypeName`,`buildingNumber`,`flatNumber`,`postIndex`,`cadastralNumber`,`rca`,`corpusNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Realty value) {
        stmt.bindLong(1, value.getId());
        // The converted address string goes to placeholder 2; NULL is written if the converter
        // returns null.
        final String _tmp = __typeConverter.toTitleJson(value.getAddress());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = __typeConverter.toTitleJson(value.getStreetName());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        if (value.getStreetTypeCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStreetTypeCode());
        }
        final String _tmp_2 = __typeConverter.toTitleJson(value.getStreetTypeName());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        if (value.getBuildingNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBuildingNumber());
        }
        if (value.getFlatNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFlatNumber());
        }
        if (value.getPostIndex() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPostIndex());
        }
        if (value.getCadastralNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCadastralNumber());
        }
        if (value.getRca() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRca());
        }
        if (value.getCorpusNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCorpusNumber());
        }
      }
    };
    // Adapter for the Child table with fourteen columns; birthday and registrationDate are bound
    // as plain numbers and four Title fields go through the converter.
    this.__insertionAdapterOfChild = new EntityInsertionAdapter<Child>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Child` (`id`,`name`,`surname`,`patronymic`,`birthday`,`birthCountryName`,`birthDistrictName`,`birthRegionName`,`birthCity`,`registrationDate`,`zagsName`,`type`,`iin`,`actNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Child value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSurname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSurname());
        }
        if (value.getPatronymic() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPatronymic());
        }
        // Birthday is bound with bindLong and no null check, so this column always receives a
        // number; getChildren reads it back with getLong.
        stmt.bindLong(5, value.getBirthday());
        final String _tmp = __typeConverter.toTitleJson(value.getBirthCountryName());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = __typeConverter.toTitleJson(value.getBirthDistrictName());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2 = __typeConverter.toTitleJson(value.getBirthRegionName());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        if (value.getBirthCity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBirthCity());
        }
        // Registration date is also bound directly as a number at position 10, between the birth
        // city at 9 and the converted zagsName at 11.
        stmt.bindLong(10, value.getRegistrationDate());
        final String _tmp_3 = __typeConverter.toTitleJson(value.getZagsName());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        if (value.getType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getType());
        }
        if (value.getIin() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIin());
        }
        if (value.getActNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getActNumber());
        }
      }
    };
    // Adapter for the Marriage table; here the column list starts with actNumber and puts id
    // second, unlike the other tables, and the bind positions follow that order.
    this.__insertionAdapterOfMarriage = new EntityInsertionAdapter<Marriage>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Marriage` (`actNumber`,`id`,`myLastnameBefore`,`partnerFirstname`,`partnerIin`,`partnerLastname`,`partnerLastnameAfter`,`partnerPatronymic`,`registrationDate`,`zagsCode`,`zagsName`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Marriage value) {
        // Position 1 is actNumber, not the id; swapping these two binds would write each value
        // into the wrong column.
        if (value.getActNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getActNumber());
        }
        // The id goes to position 2 as a number, always bound.
        stmt.bindLong(2, value.getId());
        if (value.getMyLastnameBefore() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMyLastnameBefore());
        }
        if (value.getPartnerFirstname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPartnerFirstname());
        }
        if (value.getPartnerIin() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPartnerIin());
        }
        if (value.getPartnerLastname() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPartnerLastname());
        }
        if (value.getPartnerLastnameAfter() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPartnerLastnameAfter());
        }
        if (value.getPartnerPatronymic() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPartnerPatronymic());
        }
        // Registration date is a nullable number here: a null value is stored as SQL NULL and any
        // other value with bindLong, and getMarriageInfo reads it back into a Long.
        if (value.getRegistrationDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getRegistrationDate());
        }
        if (value.getZagsCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getZagsCode());
        }
        final String _tmp = __typeConverter.toTitleJson(value.getZagsName());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
      }
    };
  }

  /**
   * Saves all given addresses in one transaction. If any row fails, setTransactionSuccessful is
   * skipped and endTransaction rolls back, so none of the list is kept. An empty list inserts
   * nothing.
   */
  @Override
  public void insertAddresses(final List<Address> addresses) {
    // Room check that this blocking call is not made from inside a coroutine-held transaction; it
    // runs before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAddress.insert(addresses);
      // Marks the transaction to commit; it must come after the insert and before endTransaction,
      // otherwise endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed, committing if marked successful and
      // rolling back otherwise, including when the insert threw.
      __db.endTransaction();
    }
  }

  /**
   * Saves all given vehicles in one transaction with the same all-or-nothing behaviour as
   * insertAddresses.
   */
  @Override
  public void insertAutos(final List<Auto> cars) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAuto.insert(cars);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Saves all given real-estate records in one transaction; a failure on any row rolls back the
   * whole list.
   */
  @Override
  public void insertRealties(final List<Realty> realties) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRealty.insert(realties);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Saves all given children in one transaction; existing rows with the same id are replaced
   * because of the adapter's OR REPLACE.
   */
  @Override
  public void insertChildren(final List<Child> children) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChild.insert(children);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Saves a single marriage record in its own transaction. Rows already in the table with other
   * ids stay, so the table can hold more than one row, while getMarriageInfo reads only the first.
   */
  @Override
  public void insertMarriageInfo(final Marriage marriage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-object insert: binds and executes the statement once for this record.
      __insertionAdapterOfMarriage.insert(marriage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a Single that, on subscription, reads every Address row and emits them as a list. With
   * an empty table it emits an empty list rather than an error.
   */
  @Override
  public Single<List<Address>> getAddresses() {
    // Columns are selected explicitly and in a fixed order, so the cursor indices used below (0
    // for id through 15 for rka) depend on this order. SQLite table names are case-insensitive, so
    // address here is the Address table the adapter writes.
    final String _sql = "select `address`.`id` AS `id`, `address`.`type` AS `type`, `address`.`countryCode` AS `countryCode`, `address`.`countryName` AS `countryName`, `address`.`districtsName` AS `districtsName`, `address`.`regionCode` AS `regionCode`, `address`.`regionName` AS `regionName`, `address`.`city` AS `city`, `address`.`street` AS `street`, `address`.`building` AS `building`, `address`.`flat` AS `flat`, `address`.`corpus` AS `corpus`, `address`.`beginDate` AS `beginDate`, `address`.`endDate` AS `endDate`, `address`.`textValue` AS `textValue`, `address`.`rka` AS `rka` from address";
    // The query has no bind arguments, hence 0; the acquired statement object is kept for the life
    // of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs call each time the Single is subscribed, so every subscriber queries the
    // table afresh.
    return RxRoom.createSingle(new Callable<List<Address>>() {
      @Override
      public List<Address> call() throws Exception {
        // Runs the query without copying the cursor and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the row count up front; for a table of 3 rows, capacity is 3 and
          // the loop below adds 3 items.
          final List<Address> _result = new ArrayList<Address>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Address _item;
            final int _tmpId;
            // The id column is read without a null check; a stored id always exists because the
            // adapter binds it unconditionally.
            _tmpId = _cursor.getInt(0);
            final String _tmpType;
            // Each nullable string column is checked with isNull first, so SQL NULL becomes a Java
            // null instead of relying on getString for NULL cells.
            if (_cursor.isNull(1)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(1);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(2)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(2);
            }
            final Title _tmpCountryName;
            final String _tmp;
            if (_cursor.isNull(3)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(3);
            }
            // The raw string, or null, is handed to the converter to rebuild the Title; what a
            // null string turns into is decided by TypeConverter.fromTitle.
            _tmpCountryName = __typeConverter.fromTitle(_tmp);
            final Title _tmpDistrictsName;
            final String _tmp_1;
            if (_cursor.isNull(4)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(4);
            }
            _tmpDistrictsName = __typeConverter.fromTitle(_tmp_1);
            final String _tmpRegionCode;
            if (_cursor.isNull(5)) {
              _tmpRegionCode = null;
            } else {
              _tmpRegionCode = _cursor.getString(5);
            }
            final Title _tmpRegionName;
            final String _tmp_2;
            if (_cursor.isNull(6)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(6);
            }
            _tmpRegionName = __typeConverter.fromTitle(_tmp_2);
            final String _tmpCity;
            if (_cursor.isNull(7)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(7);
            }
            final String _tmpStreet;
            if (_cursor.isNull(8)) {
              _tmpStreet = null;
            } else {
              _tmpStreet = _cursor.getString(8);
            }
            final String _tmpBuilding;
            if (_cursor.isNull(9)) {
              _tmpBuilding = null;
            } else {
              _tmpBuilding = _cursor.getString(9);
            }
            final String _tmpFlat;
            if (_cursor.isNull(10)) {
              _tmpFlat = null;
            } else {
              _tmpFlat = _cursor.getString(10);
            }
            final String _tmpCorpus;
            if (_cursor.isNull(11)) {
              _tmpCorpus = null;
            } else {
              _tmpCorpus = _cursor.getString(11);
            }
            final String _tmpBeginDate;
            if (_cursor.isNull(12)) {
              _tmpBeginDate = null;
            } else {
              _tmpBeginDate = _cursor.getString(12);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(13)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(13);
            }
            final Title _tmpTextValue;
            final String _tmp_3;
            if (_cursor.isNull(14)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(14);
            }
            _tmpTextValue = __typeConverter.fromTitle(_tmp_3);
            final String _tmpRka;
            if (_cursor.isNull(15)) {
              _tmpRka = null;
            } else {
              _tmpRka = _cursor.getString(15);
            }
            // Constructor arguments must stay in the order Address declares them; here that
            // matches the column order of the query.
            _item = new Address(_tmpId,_tmpType,_tmpCountryCode,_tmpCountryName,_tmpDistrictsName,_tmpRegionCode,_tmpRegionName,_tmpCity,_tmpStreet,_tmpBuilding,_tmpFlat,_tmpCorpus,_tmpBeginDate,_tmpEndDate,_tmpTextValue,_tmpRka);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even if a conversion throws partway
          // through the rows.
          _cursor.close();
        }
      }

      // Returns the acquired statement to Room's pool only when this callable is garbage
      // collected, so it stays usable for repeated subscriptions to the same Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Single emitting every Auto row as a list, or an empty list if the table is empty.
   */
  @Override
  public Single<List<Auto>> getAutos() {
    final String _sql = "select `auto`.`id` AS `id`, `auto`.`number` AS `number`, `auto`.`model` AS `model`, `auto`.`year` AS `year`, `auto`.`vinCode` AS `vinCode`, `auto`.`color` AS `color`, `auto`.`techPassportNumber` AS `techPassportNumber`, `auto`.`volume` AS `volume`, `auto`.`power` AS `power`, `auto`.`techInspection` AS `techInspection` from auto";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Auto>>() {
      @Override
      public List<Auto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Auto> _result = new ArrayList<Auto>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Auto _item;
            final long _tmpId;
            // The id is read as a long into Auto, while Address and Realty read theirs with
            // getInt.
            _tmpId = _cursor.getLong(0);
            final String _tmpNumber;
            if (_cursor.isNull(1)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(1);
            }
            final String _tmpModel;
            if (_cursor.isNull(2)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(2);
            }
            final String _tmpYear;
            if (_cursor.isNull(3)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getString(3);
            }
            final String _tmpVinCode;
            if (_cursor.isNull(4)) {
              _tmpVinCode = null;
            } else {
              _tmpVinCode = _cursor.getString(4);
            }
            final String _tmpColor;
            if (_cursor.isNull(5)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(5);
            }
            final String _tmpTechPassportNumber;
            if (_cursor.isNull(6)) {
              _tmpTechPassportNumber = null;
            } else {
              _tmpTechPassportNumber = _cursor.getString(6);
            }
            final String _tmpVolume;
            if (_cursor.isNull(7)) {
              _tmpVolume = null;
            } else {
              _tmpVolume = _cursor.getString(7);
            }
            final String _tmpPower;
            if (_cursor.isNull(8)) {
              _tmpPower = null;
            } else {
              _tmpPower = _cursor.getString(8);
            }
            // Auto is built with its no-argument constructor and filled through setters, so the
            // order of these calls does not matter for correctness.
            _item = new Auto();
            _item.setId(_tmpId);
            _item.setNumber(_tmpNumber);
            _item.setModel(_tmpModel);
            _item.setYear(_tmpYear);
            _item.setVinCode(_tmpVinCode);
            _item.setColor(_tmpColor);
            _item.setTechPassportNumber(_tmpTechPassportNumber);
            _item.setVolume(_tmpVolume);
            _item.setPower(_tmpPower);
            // The tech-inspection column, index 9, is read last and converted with
            // fromTechInspection before being set on the item.
            final String _tmp;
            if (_cursor.isNull(9)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(9);
            }
            _item.setTechInspection(__typeConverter.fromTechInspection(_tmp));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Single emitting every Realty row as a list; indices 1, 2 and 4 hold Title strings
   * rebuilt through the converter.
   */
  @Override
  public Single<List<Realty>> getRealties() {
    final String _sql = "select `realty`.`id` AS `id`, `realty`.`address` AS `address`, `realty`.`streetName` AS `streetName`, `realty`.`streetTypeCode` AS `streetTypeCode`, `realty`.`streetTypeName` AS `streetTypeName`, `realty`.`buildingNumber` AS `buildingNumber`, `realty`.`flatNumber` AS `flatNumber`, `realty`.`postIndex` AS `postIndex`, `realty`.`cadastralNumber` AS `cadastralNumber`, `realty`.`rca` AS `rca`, `realty`.`corpusNumber` AS `corpusNumber` from realty";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Realty>>() {
      @Override
      public List<Realty> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Realty> _result = new ArrayList<Realty>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Realty _item;
            final int _tmpId;
            // Realty ids are read as int and passed to the constructor together with the ten other
            // columns in declaration order.
            _tmpId = _cursor.getInt(0);
            final Title _tmpAddress;
            final String _tmp;
            if (_cursor.isNull(1)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(1);
            }
            _tmpAddress = __typeConverter.fromTitle(_tmp);
            final Title _tmpStreetName;
            final String _tmp_1;
            if (_cursor.isNull(2)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(2);
            }
            _tmpStreetName = __typeConverter.fromTitle(_tmp_1);
            final String _tmpStreetTypeCode;
            if (_cursor.isNull(3)) {
              _tmpStreetTypeCode = null;
            } else {
              _tmpStreetTypeCode = _cursor.getString(3);
            }
            final Title _tmpStreetTypeName;
            final String _tmp_2;
            if (_cursor.isNull(4)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(4);
            }
            _tmpStreetTypeName = __typeConverter.fromTitle(_tmp_2);
            final String _tmpBuildingNumber;
            if (_cursor.isNull(5)) {
              _tmpBuildingNumber = null;
            } else {
              _tmpBuildingNumber = _cursor.getString(5);
            }
            final String _tmpFlatNumber;
            if (_cursor.isNull(6)) {
              _tmpFlatNumber = null;
            } else {
              _tmpFlatNumber = _cursor.getString(6);
            }
            final String _tmpPostIndex;
            if (_cursor.isNull(7)) {
              _tmpPostIndex = null;
            } else {
              _tmpPostIndex = _cursor.getString(7);
            }
            final String _tmpCadastralNumber;
            if (_cursor.isNull(8)) {
              _tmpCadastralNumber = null;
            } else {
              _tmpCadastralNumber = _cursor.getString(8);
            }
            final String _tmpRca;
            if (_cursor.isNull(9)) {
              _tmpRca = null;
            } else {
              _tmpRca = _cursor.getString(9);
            }
            final String _tmpCorpusNumber;
            if (_cursor.isNull(10)) {
              _tmpCorpusNumber = null;
            } else {
              _tmpCorpusNumber = _cursor.getString(10);
            }
            // Argument order follows the column order of the select list, from id at index 0 to
            // corpusNumber at index 10.
            _item = new Realty(_tmpId,_tmpAddress,_tmpStreetName,_tmpStreetTypeCode,_tmpStreetTypeName,_tmpBuildingNumber,_tmpFlatNumber,_tmpPostIndex,_tmpCadastralNumber,_tmpRca,_tmpCorpusNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Single emitting every Child row as a list, rebuilding four Title fields through the
   * converter.
   */
  @Override
  public Single<List<Child>> getChildren() {
    final String _sql = "select `child`.`id` AS `id`, `child`.`name` AS `name`, `child`.`surname` AS `surname`, `child`.`patronymic` AS `patronymic`, `child`.`birthday` AS `birthday`, `child`.`birthCountryName` AS `birthCountryName`, `child`.`birthDistrictName` AS `birthDistrictName`, `child`.`birthRegionName` AS `birthRegionName`, `child`.`birthCity` AS `birthCity`, `child`.`registrationDate` AS `registrationDate`, `child`.`zagsName` AS `zagsName`, `child`.`type` AS `type`, `child`.`iin` AS `iin`, `child`.`actNumber` AS `actNumber` from child";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Child>>() {
      @Override
      public List<Child> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Child> _result = new ArrayList<Child>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Child _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            final String _tmpSurname;
            if (_cursor.isNull(2)) {
              _tmpSurname = null;
            } else {
              _tmpSurname = _cursor.getString(2);
            }
            final String _tmpPatronymic;
            if (_cursor.isNull(3)) {
              _tmpPatronymic = null;
            } else {
              _tmpPatronymic = _cursor.getString(3);
            }
            final long _tmpBirthday;
            // Birthday and, at index 9, registrationDate are read with getLong and no null check,
            // matching the adapter, which always binds them as numbers.
            _tmpBirthday = _cursor.getLong(4);
            final Title _tmpBirthCountryName;
            final String _tmp;
            if (_cursor.isNull(5)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(5);
            }
            _tmpBirthCountryName = __typeConverter.fromTitle(_tmp);
            final Title _tmpBirthDistrictName;
            final String _tmp_1;
            if (_cursor.isNull(6)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(6);
            }
            _tmpBirthDistrictName = __typeConverter.fromTitle(_tmp_1);
            final Title _tmpBirthRegionName;
            final String _tmp_2;
            if (_cursor.isNull(7)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(7);
            }
            _tmpBirthRegionName = __typeConverter.fromTitle(_tmp_2);
            final String _tmpBirthCity;
            if (_cursor.isNull(8)) {
              _tmpBirthCity = null;
            } else {
              _tmpBirthCity = _cursor.getString(8);
            }
            final long _tmpRegistrationDate;
            _tmpRegistrationDate = _cursor.getLong(9);
            final Title _tmpZagsName;
            final String _tmp_3;
            if (_cursor.isNull(10)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(10);
            }
            _tmpZagsName = __typeConverter.fromTitle(_tmp_3);
            final String _tmpType;
            if (_cursor.isNull(11)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(11);
            }
            final String _tmpIin;
            if (_cursor.isNull(12)) {
              _tmpIin = null;
            } else {
              _tmpIin = _cursor.getString(12);
            }
            final String _tmpActNumber;
            if (_cursor.isNull(13)) {
              _tmpActNumber = null;
            } else {
              _tmpActNumber = _cursor.getString(13);
            }
            // Fourteen values passed in the order of the select list, from id to actNumber.
            _item = new Child(_tmpId,_tmpName,_tmpSurname,_tmpPatronymic,_tmpBirthday,_tmpBirthCountryName,_tmpBirthDistrictName,_tmpBirthRegionName,_tmpBirthCity,_tmpRegistrationDate,_tmpZagsName,_tmpType,_tmpIin,_tmpActNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Single with one Marriage. If the table has rows, only the first row the cursor
   * returns is used; with 2 rows the second is ignored. With an empty table the Single fails with
   * EmptyResultSetException instead of emitting a value.
   */
  @Override
  public Single<Marriage> getMarriageInfo() {
    final String _sql = "select `marriage`.`actNumber` AS `actNumber`, `marriage`.`id` AS `id`, `marriage`.`myLastnameBefore` AS `myLastnameBefore`, `marriage`.`partnerFirstname` AS `partnerFirstname`, `marriage`.`partnerIin` AS `partnerIin`, `marriage`.`partnerLastname` AS `partnerLastname`, `marriage`.`partnerLastnameAfter` AS `partnerLastnameAfter`, `marriage`.`partnerPatronymic` AS `partnerPatronymic`, `marriage`.`registrationDate` AS `registrationDate`, `marriage`.`zagsCode` AS `zagsCode`, `marriage`.`zagsName` AS `zagsName` from marriage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Marriage>() {
      @Override
      public Marriage call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Marriage _result;
          // moveToFirst positions on the first row only; there is no loop here, unlike the list
          // queries.
          if(_cursor.moveToFirst()) {
            final String _tmpActNumber;
            if (_cursor.isNull(0)) {
              _tmpActNumber = null;
            } else {
              _tmpActNumber = _cursor.getString(0);
            }
            final int _tmpId;
            // Index 1 is the id because this select list starts with actNumber, matching the
            // Marriage column order in the adapter.
            _tmpId = _cursor.getInt(1);
            final String _tmpMyLastnameBefore;
            if (_cursor.isNull(2)) {
              _tmpMyLastnameBefore = null;
            } else {
              _tmpMyLastnameBefore = _cursor.getString(2);
            }
            final String _tmpPartnerFirstname;
            if (_cursor.isNull(3)) {
              _tmpPartnerFirstname = null;
            } else {
              _tmpPartnerFirstname = _cursor.getString(3);
            }
            final String _tmpPartnerIin;
            if (_cursor.isNull(4)) {
              _tmpPartnerIin = null;
            } else {
              _tmpPartnerIin = _cursor.getString(4);
            }
            final String _tmpPartnerLastname;
            if (_cursor.isNull(5)) {
              _tmpPartnerLastname = null;
            } else {
              _tmpPartnerLastname = _cursor.getString(5);
            }
            final String _tmpPartnerLastnameAfter;
            if (_cursor.isNull(6)) {
              _tmpPartnerLastnameAfter = null;
            } else {
              _tmpPartnerLastnameAfter = _cursor.getString(6);
            }
            final String _tmpPartnerPatronymic;
            if (_cursor.isNull(7)) {
              _tmpPartnerPatronymic = null;
            } else {
              _tmpPartnerPatronymic = _cursor.getString(7);
            }
            // A nullable Long keeps a NULL registration date as null instead of turning it into a
            // number.
            final Long _tmpRegistrationDate;
            if (_cursor.isNull(8)) {
              _tmpRegistrationDate = null;
            } else {
              _tmpRegistrationDate = _cursor.getLong(8);
            }
            final String _tmpZagsCode;
            if (_cursor.isNull(9)) {
              _tmpZagsCode = null;
            } else {
              _tmpZagsCode = _cursor.getString(9);
            }
            final Title _tmpZagsName;
            final String _tmp;
            if (_cursor.isNull(10)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(10);
            }
            _tmpZagsName = __typeConverter.fromTitle(_tmp);
            _result = new Marriage(_tmpActNumber,_tmpId,_tmpMyLastnameBefore,_tmpPartnerFirstname,_tmpPartnerIin,_tmpPartnerLastname,_tmpPartnerLastnameAfter,_tmpPartnerPatronymic,_tmpRegistrationDate,_tmpZagsCode,_tmpZagsName);
          } else {
            // No row gives a null result, which the next check turns into an error.
            _result = null;
          }
          // A Single cannot emit null, so an empty table is reported as an EmptyResultSetException
          // carrying the SQL text; subscribers receive it through onError.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists converter classes that must be supplied from outside; it is empty because this class
   * creates its own TypeConverter in the constructor.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
