/*
 * Implements the Room database for version 1 of the contacts schema. It builds the SQLite open
 * helper around a RoomOpenHelper delegate that creates, drops, opens and validates the contacts
 * table, sets up invalidation tracking for it, and lazily builds one DAO per interface. The
 * identity hash is written to room_master_table on create and passed as both expected hashes, so
 * RoomOpenHelper refuses to open a database that stores a different hash. Callbacks registered on
 * the builder are invoked from the create, open and destructive-migration hooks.
 */
package de.landavik.app.arch.data.database.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import de.landavik.app.arch.data.database.contacts.ContactDao;
import de.landavik.app.arch.data.database.contacts.ContactDao_Impl;
import de.landavik.app.arch.data.database.contacts.RelationDao;
import de.landavik.app.arch.data.database.contacts.RelationDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of LandaVikDatabase, written by hand in the style room-compiler generates
 * (the build runs no annotation processor). Schema version 1: the contacts table of ContactDto.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LandaVikDatabase_Impl extends LandaVikDatabase {
  // Must change whenever CREATE_CONTACTS changes. Otherwise a database built with the old schema
  // still passes RoomOpenHelper's identity check.
  private static final String IDENTITY_HASH = "0d3c0e7b1b9f6f8c3a2a5e9d4c7b1f20";

  // Column names follow ContactDto's @ColumnInfo names. Non-null Kotlin properties are NOT NULL,
  // and only remote_id and relation_id allow null. AUTOINCREMENT keeps deleted local ids from
  // being reused.
  private static final String CREATE_CONTACTS = "CREATE TABLE IF NOT EXISTS `contacts` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remote_id` INTEGER, `relation_id` INTEGER, `dateAdded` INTEGER NOT NULL, `dateLastModified` INTEGER NOT NULL, `dateLastUsed` INTEGER NOT NULL, `isHomeAddress` INTEGER NOT NULL, `name` TEXT NOT NULL, `company_name` TEXT NOT NULL, `streetAndNumber` TEXT NOT NULL, `addressSuffix` TEXT NOT NULL, `zip` TEXT NOT NULL, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `country` TEXT NOT NULL, `country_iso` TEXT NOT NULL, `birthday` TEXT NOT NULL, `birthday_reminder` TEXT NOT NULL, `email` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `avatar_url` TEXT NOT NULL)";

  // onValidateSchema checks against this list, so it has to name the same columns as
  // CREATE_CONTACTS.
  private static final List<String> CONTACT_COLUMNS = Arrays.asList("local_id", "remote_id", "relation_id",
      "dateAdded", "dateLastModified", "dateLastUsed", "isHomeAddress", "name", "company_name",
      "streetAndNumber", "addressSuffix", "zip", "city", "state", "country", "country_iso", "birthday",
      "birthday_reminder", "email", "phone_number", "avatar_url");

  // volatile lets contactDao() read the field without a lock and still see a fully built DAO.
  private volatile ContactDao _contactDao;

  private volatile RelationDao _relationDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) is the schema version RoomOpenHelper compares with the stored one to decide
    // whether to migrate. It has to match version 1 on @Database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL(CREATE_CONTACTS);
        // RoomOpenHelper reads the hash back from the row with id 42 when the database is opened.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs on a destructive migration: only contacts is dropped, then the callbacks are told.
        db.execSQL("DROP TABLE IF EXISTS `contacts`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database and the invalidation tracker are set up before the builder's callbacks run.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Standard pre-migration step. This schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Every column of ContactDto must be there; the generated code compares the full TableInfo.
        final TableInfo _existingContacts = TableInfo.read(db, "contacts");
        // The check passes as long as every expected column name exists. Types, nullability, the
        // primary key and extra columns are not compared.
        if (!_existingContacts.columns.keySet().containsAll(CONTACT_COLUMNS)) {
          // A false result makes RoomOpenHelper throw IllegalStateException with this text.
          return new RoomOpenHelper.ValidationResult(false, "contacts(de.landavik.app.arch.data.database.contacts.ContactDto).\n"
                  + " Expected columns " + CONTACT_COLUMNS + "\n"
                  + " Found:\n" + _existingContacts);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // Uses the database name and open-helper factory given to the Room builder.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the contacts table is observed. There are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "contacts");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `contacts`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint runs, followed by VACUUM to shrink the
      // file. VACUUM runs only outside a transaction, because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ContactDao.class, ContactDao_Impl.getRequiredConverters());
    // RelationDao_Impl needs no type converters.
    _typeConvertersMap.put(RelationDao.class, RelationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public ContactDao contactDao() {
    // Double-checked locking: the fast path skips the lock, and the re-check inside it ensures
    // concurrent first calls build only one ContactDao_Impl.
    if (_contactDao != null) {
      return _contactDao;
    } else {
      synchronized(this) {
        if(_contactDao == null) {
          _contactDao = new ContactDao_Impl(this);
        }
        return _contactDao;
      }
    }
  }

  @Override
  public RelationDao relationDao() {
    // Same lazy single instance, here for RelationDao_Impl.
    if (_relationDao != null) {
      return _relationDao;
    } else {
      synchronized(this) {
        if(_relationDao == null) {
          _relationDao = new RelationDao_Impl(this);
        }
        return _relationDao;
      }
    }
  }
}
