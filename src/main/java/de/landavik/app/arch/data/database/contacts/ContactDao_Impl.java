/*
 * Maps ContactDto objects to and from rows of the contacts table for Room, and every DAO method
 * finishes through a Kotlin coroutine continuation. The constructor builds four reusable statement
 * holders on the shared RoomDatabase. Write methods pass them to CoroutinesRoom.execute with the
 * transaction flag set and wrap each call in begin, mark successful and end. Read methods acquire
 * a RoomSQLiteQuery before the callable runs, turn cursor rows into ContactDto objects by column
 * name, and release the query when done. Most methods open a Sentry child span under the current
 * span, if there is one, and finish it in a finally block, while updateByRemoteId runs the
 * interface's default body inside a Room transaction.
 */
package de.landavik.app.arch.data.database.contacts;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements ContactDao for one RoomDatabase. Every field is final and set once in the
 * constructor, so the same statement holders are reused by every call on this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactDao_Impl implements ContactDao {
  // The database every statement is compiled against and every transaction begins on; all adapters
  // below are bound to this same instance, so they must not be shared with another database.
  private final RoomDatabase __db;

  // Shared by both insert overloads. Because the statement uses INSERT OR REPLACE, a contact whose
  // key already exists replaces the stored row instead of failing with a constraint error.
  private final EntityInsertionAdapter<ContactDto> __insertionAdapterOfContactDto;

  // Deletes by local_id alone, so only the id of a passed ContactDto matters; all other fields of
  // the object are ignored when matching rows.
  private final EntityDeletionOrUpdateAdapter<ContactDto> __deletionAdapterOfContactDto;

  // Rewrites all 21 columns of the row whose local_id equals the ContactDto's id; used by both
  // update overloads.
  private final EntityDeletionOrUpdateAdapter<ContactDto> __updateAdapterOfContactDto;

  // Pooled statement used only by removeByLocalId; each use must acquire it and then release it so
  // the holder can hand it out again.
  private final SharedSQLiteStatement __preparedStmtOfRemoveByLocalId;

  // Only stores the SQL and binding logic for each statement; no SQL runs and nothing is read from
  // the database here.
  public ContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactDto = new EntityInsertionAdapter<ContactDto>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `contacts` (`local_id`,`remote_id`,`relation_id`,`dateAdded`,`dateLastModified`,`dateLastUsed`,`isHomeAddress`,`name`,`company_name`,`streetAndNumber`,`addressSuffix`,`zip`,`city`,`state`,`country`,`country_iso`,`birthday`,`birthday_reminder`,`email`,`phone_number`,`avatar_url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ContactDto value) {
        // Bound as a plain long even when it is 0; the nullif in the SQL, not this code, turns 0
        // into NULL.
        stmt.bindLong(1, value.getId());
        // The remote and relation ids are boxed and nullable, so NULL is bound explicitly; passing
        // a null straight to bindLong would fail on unboxing.
        if (value.getRemoteId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getRemoteId());
        }
        if (value.getRelationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getRelationId());
        }
        stmt.bindLong(4, value.getDateAdded());
        stmt.bindLong(5, value.getDateLastModified());
        stmt.bindLong(6, value.getDateLastUsed());
        // Stored as integer 1 or 0 because the column holds a number; the readers treat any
        // nonzero value as true.
        final int _tmp = value.isHomeAddress() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // The string fields from here to index 21 are bound with no null check, unlike the two ids
        // above, so these getters are expected to return non-null values.
        stmt.bindString(8, value.getFullName());
        stmt.bindString(9, value.getCompanyName());
        stmt.bindString(10, value.getStreetAndNumber());
        stmt.bindString(11, value.getAddressSuffix());
        stmt.bindString(12, value.getZip());
        stmt.bindString(13, value.getCity());
        stmt.bindString(14, value.getState());
        stmt.bindString(15, value.getCountry());
        stmt.bindString(16, value.getCountryIso());
        stmt.bindString(17, value.getBirthday());
        stmt.bindString(18, value.getBirthdayReminderEnabled());
        stmt.bindString(19, value.getEmail());
        stmt.bindString(20, value.getPhoneNumber());
        stmt.bindString(21, value.getAvatarUrl());
      }
    };
    // Delete adapter keyed on local_id; handle and handleMultiple bind and run it once per entity.
    this.__deletionAdapterOfContactDto = new EntityDeletionOrUpdateAdapter<ContactDto>(__db) {
      @Override
      protected String createQuery() {
        // Only one placeholder, filled from the entity's id in bind below.
        return "DELETE FROM `contacts` WHERE `local_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ContactDto value) {
        // A ContactDto whose id matches no row deletes nothing and raises no error.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter whose statement takes 22 parameters: 21 new column values and the matching
    // key.
    this.__updateAdapterOfContactDto = new EntityDeletionOrUpdateAdapter<ContactDto>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT makes a constraint conflict throw out of the statement; the exception
        // leaves the surrounding callable before setTransactionSuccessful, so endTransaction rolls
        // back every change made in that transaction. local_id is set to the same id it is matched
        // by, so this adapter never moves a row to another key.
        return "UPDATE OR ABORT `contacts` SET `local_id` = ?,`remote_id` = ?,`relation_id` = ?,`dateAdded` = ?,`dateLastModified` = ?,`dateLastUsed` = ?,`isHomeAddress` = ?,`name` = ?,`company_name` = ?,`streetAndNumber` = ?,`addressSuffix` = ?,`zip` = ?,`city` = ?,`state` = ?,`country` = ?,`country_iso` = ?,`birthday` = ?,`birthday_reminder` = ?,`email` = ?,`phone_number` = ?,`avatar_url` = ? WHERE `local_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ContactDto value) {
        // Indices 1 to 21 mirror the insertion bind exactly; adding or reordering a column means
        // changing both bind methods and both SQL strings together.
        stmt.bindLong(1, value.getId());
        if (value.getRemoteId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getRemoteId());
        }
        if (value.getRelationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getRelationId());
        }
        stmt.bindLong(4, value.getDateAdded());
        stmt.bindLong(5, value.getDateLastModified());
        stmt.bindLong(6, value.getDateLastUsed());
        final int _tmp = value.isHomeAddress() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindString(8, value.getFullName());
        stmt.bindString(9, value.getCompanyName());
        stmt.bindString(10, value.getStreetAndNumber());
        stmt.bindString(11, value.getAddressSuffix());
        stmt.bindString(12, value.getZip());
        stmt.bindString(13, value.getCity());
        stmt.bindString(14, value.getState());
        stmt.bindString(15, value.getCountry());
        stmt.bindString(16, value.getCountryIso());
        stmt.bindString(17, value.getBirthday());
        stmt.bindString(18, value.getBirthdayReminderEnabled());
        stmt.bindString(19, value.getEmail());
        stmt.bindString(20, value.getPhoneNumber());
        stmt.bindString(21, value.getAvatarUrl());
        // The id is bound a second time for the WHERE clause; a ContactDto whose id is not stored
        // updates nothing.
        stmt.bindLong(22, value.getId());
      }
    };
    // Shared statement holder for removeByLocalId, created here so the same compiled statement can
    // be reused across calls.
    this.__preparedStmtOfRemoveByLocalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the deletion adapter, but takes a bare id, so callers need no ContactDto
        // to delete a row.
        final String _query = "DELETE FROM contacts WHERE local_id = ?";
        return _query;
      }
    };
  }

  // Passing true runs the callable as a write on Room's transaction executor. Either all contacts
  // in the array are written, or, if any insert throws, none of them are.
  @Override
  public Object insert(final ContactDto[] contacts, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {

                // Sentry.getSpan returns the currently active span or null; a child span is opened
                // only when there is a parent to attach it to, so with no active span the method
                // does no tracing.
                ISpan span = Sentry.getSpan();
                ISpan child = null;
                if (span != null) {
                    child = span.startChild("db.sql.room", "de.landavik.app.arch.data.database.contacts.ContactDao");
                }
        // The transaction starts after the span is opened, so the recorded span covers the whole
        // transaction.
        __db.beginTransaction();
        try {
          // Each element is bound and executed in turn on the shared insert statement inside this
          // one transaction.
          __insertionAdapterOfContactDto.insert(contacts);
          // Marked successful only after every row has been written. The span status is set to OK
          // after this point, so a failing insert leaves the status unset while finish still runs
          // in the finally block.
          __db.setTransactionSuccessful();
                    if (child != null) {
                        child.setStatus(SpanStatus.OK);
                    }
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits only if setTransactionSuccessful was reached; otherwise it
          // rolls back every row inserted above.
          __db.endTransaction();
                    if (child != null) {
                        child.finish();
                    }
        }
      }
    }, $completion);
  }

  // Unlike the array overload, this returns the row id of each inserted contact, in the same order
  // as the input list; for a list of three contacts the result holds three ids, the first
  // belonging to contacts.get(0).
  @Override
  public Object insert(final List<ContactDto> contacts, final Continuation<? super List<Long>> 
      $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {

                ISpan span = Sentry.getSpan();
                ISpan child = null;
                if (span != null) {
                    child = span.startChild("db.sql.room", "de.landavik.app.arch.data.database.contacts.ContactDao");
                }
        __db.beginTransaction();
        try {
          // insertAndReturnIdsList executes the insert once per element and collects the row id
          // SQLite reports after each execution.
          List<Long> _result = __insertionAdapterOfContactDto.insertAndReturnIdsList(contacts);
          __db.setTransactionSuccessful();
                    if (child != null) {
                        child.setStatus(SpanStatus.OK);
                    }
          // The ids are returned only after the transaction is marked successful, so a caller
          // never receives ids for rows that were rolled back.
          return _result;
        } finally {
          __db.endTransaction();
                    if (child != null) {
                        child.finish();
                    }
        }
      }
    }, $completion);
  }

  // Deletes one contact by its local_id in a write transaction; an unknown id leaves the table
  // unchanged and still completes normally.
  @Override
  public Object remove(final ContactDto contact, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {

                ISpan span = Sentry.getSpan();
                ISpan child = null;
                if (span != null) {
                    child = span.startChild("db.sql.room", "de.landavik.app.arch.data.database.contacts.ContactDao");
                }
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted, which is discarded here, so callers cannot
          // tell whether a row existed.
          __deletionAdapterOfContactDto.handle(contact);
          __db.setTransactionSuccessful();
                    if (child != null) {
                        child.setStatus(SpanStatus.OK);
                    }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
                    if (child != null) {
                        child.finish();
                    }
        }
      }
    }, $completion);
  }

  // Deletes every listed contact by local_id in a single transaction, so a failure part way
  // through restores every row already deleted.
  @Override
  public Object remove(final List<ContactDto> contacts, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {

                ISpan span = Sentry.getSpan();
                ISpan child = null;
                if (span != null) {
                    child = span.startChild("db.sql.room", "de.landavik.app.arch.data.database.contacts.ContactDao");
                }
        __db.beginTransaction();
        try {
          // handleMultiple binds and executes the delete statement once per list element; an empty
          // list runs nothing and commits an empty transaction.
          __deletionAdapterOfContactDto.handleMultiple(contacts);
          __db.setTransactionSuccessful();
                    if (child != null) {
                        child.setStatus(SpanStatus.OK);
                    }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
                    if (child != null) {
                        child.finish();
                    }
        }
      }
    }, $completion);
  }

  // Updates each contact in the array by local_id inside one transaction; both update overloads
  // share the same adapter and differ only in the input type.
  @Override
  public Object update(final ContactDto[] contacts, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {

                ISpan span = Sentry.getSpan();
                ISpan child = null;
                if (span != null) {
                    child = span.startChild("db.sql.room", "de.landavik.app.arch.data.database.contacts.ContactDao");
                }
        __db.beginTransaction();
        try {
          // A contact whose id is not stored is skipped silently, while a constraint conflict
          // aborts the whole batch.
          __updateAdapterOfContactDto.handleMultiple(contacts);
          __db.setTransactionSuccessful();
                    if (child != null) {
                        child.setStatus(SpanStatus.OK);
                    }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
                    if (child != null) {
                        child.finish();
                    }
        }
      }
    }, $completion);
  }

  // List form of the array update above, with the same all-or-nothing transaction behavior.
  @Override
  public Object update(final List<ContactDto> contacts, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {

                ISpan span = Sentry.getSpan();
                ISpan child = null;
                if (span != null) {
                    child = span.startChild("db.sql.room", "de.landavik.app.arch.data.database.contacts.ContactDao");
                }
        __db.beginTransaction();
        try {
          // Executes one UPDATE per element in list order, so with duplicate ids in the list the
          // later element's values are the ones left stored.
          __updateAdapterOfContactDto.handleMultiple(contacts);
          __db.setTransactionSuccessful();
                    if (child != null) {
                        child.setStatus(SpanStatus.OK);
                    }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
                    if (child != null) {
                        child.finish();
                    }
        }
      }
    }, $completion);
  }

  // Has no generated SQL of its own; its body is the Kotlin interface's default implementation.
  @Override
  public Object updateByRemoteId(final List<ContactDto> contacts,
      final Continuation<? super Unit> $completion) {
    // DefaultImpls holds the compiled default body of the interface method. Wrapping it in
    // RoomDatabaseKt.withTransaction makes every DAO call it makes on this instance share one
    // transaction, so they commit or roll back together. This method opens no Sentry span itself.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ContactDao.DefaultImpls.updateByRemoteId(ContactDao_Impl.this, contacts, __cont), $completion);
  }

  // Deletes the row with the given local_id through the pooled shared statement; an id with no row
  // deletes nothing.
  @Override
  public Object removeByLocalId(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {

                ISpan span = Sentry.getSpan();
                ISpan child = null;
                if (span != null) {
                    child = span.startChild("db.sql.room", "de.landavik.app.arch.data.database.contacts.ContactDao");
                }
        // The statement is acquired and its argument bound before the transaction begins. The
        // outer finally releases it on every path, including when execution or endTransaction
        // throws, so the pooled statement is never left unavailable.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveByLocalId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows returned here is ignored; 0 for an unknown id is not
            // treated as an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
                        if (child != null) {
                            child.setStatus(SpanStatus.OK);
                        }
            return Unit.INSTANCE;
          } finally {
            // The inner finally ends the transaction and the span before the outer finally
            // releases the statement, so the statement is returned only after the transaction is
            // closed.
            __db.endTransaction();
                        if (child != null) {
                            child.finish();
                        }
          }
        } finally {
          __preparedStmtOfRemoveByLocalId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns every contact, never null; an empty table yields an empty list.
  @Override
  public Object getAll(final Continuation<? super List<ContactDto>> $completion) {
    // Sorts by name, falling back to company_name when name is empty or NULL, ignoring case for
    // ASCII letters. Example: a row with name "" and company "acme" sorts as "acme", a row named
    // "Bob" as "Bob", so "acme" comes first. When both values are NULL the sort key is NULL, which
    // SQLite places before all text in ascending order.
    final String _sql = "SELECT * FROM contacts ORDER BY COALESCE(NULLIF(name, ''), company_name) COLLATE NOCASE ASC";
    // Acquired outside the callable, with zero arguments, and released in the callable's finally,
    // so it is held for exactly one execution.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs without a transaction; the cancellation signal is handed to
    // CoroutinesRoom.execute together with the callable.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ContactDto>>() {
      @Override
      public List<ContactDto> call() throws Exception {

                ISpan span = Sentry.getSpan();
                ISpan child = null;
                if (span != null) {
                    child = span.startChild("db.sql.room", "de.landavik.app.arch.data.database.contacts.ContactDao");
                }
        // The false argument asks DBUtil.query not to copy the cursor; the rows are read directly
        // before the cursor is closed below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up once by name before the loop, so the order of columns
          // returned by SELECT * does not matter; a missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_id");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
          final int _cursorIndexOfDateLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dateLastModified");
          final int _cursorIndexOfDateLastUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "dateLastUsed");
          final int _cursorIndexOfIsHomeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "isHomeAddress");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfStreetAndNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "streetAndNumber");
          final int _cursorIndexOfAddressSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "addressSuffix");
          final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCountryIso = CursorUtil.getColumnIndexOrThrow(_cursor, "country_iso");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfBirthdayReminderEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday_reminder");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
          // The list capacity comes from the cursor's row count, so the list does not have to grow
          // while rows are added.
          final List<ContactDto> _result = new ArrayList<ContactDto>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once and
          // stops after the last one.
          while (_cursor.moveToNext()) {
            final ContactDto _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpRemoteId;
            // The nullable columns are checked with isNull first because reading NULL as a number
            // would yield 0 instead of null, and 0 would be stored back as a real id.
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            }
            final Integer _tmpRelationId;
            if (_cursor.isNull(_cursorIndexOfRelationId)) {
              _tmpRelationId = null;
            } else {
              // relation_id is read as an int, while the writers bind it with bindLong.
              _tmpRelationId = _cursor.getInt(_cursorIndexOfRelationId);
            }
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final long _tmpDateLastModified;
            _tmpDateLastModified = _cursor.getLong(_cursorIndexOfDateLastModified);
            final long _tmpDateLastUsed;
            _tmpDateLastUsed = _cursor.getLong(_cursorIndexOfDateLastUsed);
            final boolean _tmpIsHomeAddress;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHomeAddress);
            // Any nonzero value means true; for example stored 1 gives true, 0 gives false and 2
            // also gives true.
            _tmpIsHomeAddress = _tmp != 0;
            final String _tmpFullName;
            // getString returns null for a NULL column, so text fields may reach the ContactDto
            // constructor as null even though the writers bind them without null checks.
            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            final String _tmpCompanyName;
            _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            final String _tmpStreetAndNumber;
            _tmpStreetAndNumber = _cursor.getString(_cursorIndexOfStreetAndNumber);
            final String _tmpAddressSuffix;
            _tmpAddressSuffix = _cursor.getString(_cursorIndexOfAddressSuffix);
            final String _tmpZip;
            _tmpZip = _cursor.getString(_cursorIndexOfZip);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            final String _tmpCountryIso;
            _tmpCountryIso = _cursor.getString(_cursorIndexOfCountryIso);
            final String _tmpBirthday;
            _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            final String _tmpBirthdayReminderEnabled;
            _tmpBirthdayReminderEnabled = _cursor.getString(_cursorIndexOfBirthdayReminderEnabled);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            final String _tmpAvatarUrl;
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            // The constructor arguments follow the same column order as the insert and update
            // statements.
            _item = new ContactDto(_tmpId,_tmpRemoteId,_tmpRelationId,_tmpDateAdded,_tmpDateLastModified,_tmpDateLastUsed,_tmpIsHomeAddress,_tmpFullName,_tmpCompanyName,_tmpStreetAndNumber,_tmpAddressSuffix,_tmpZip,_tmpCity,_tmpState,_tmpCountry,_tmpCountryIso,_tmpBirthday,_tmpBirthdayReminderEnabled,_tmpEmail,_tmpPhoneNumber,_tmpAvatarUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // On success and on a throw, the cursor is closed, the span finished and the query
          // released, in that order; this path never sets a span status.
          _cursor.close();
                    if (child != null) {
                        child.finish();
                    }
          _statement.release();
        }
      }

    }, $completion);
  }

  // Returns the contact with the given local_id, or null when no row matches.
  @Override
  public Object getById(final long id, final Continuation<? super ContactDto> $completion) {
    // Equality on local_id, so at most one row is expected; the code below reads only the first
    // row anyway.
    final String _sql = "SELECT * FROM contacts WHERE local_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Argument indices are 1-based, so the single placeholder is index 1; binding happens before
    // the callable runs.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ContactDto>() {
      @Override
      public ContactDto call() throws Exception {

                ISpan span = Sentry.getSpan();
                ISpan child = null;
                if (span != null) {
                    child = span.startChild("db.sql.room", "de.landavik.app.arch.data.database.contacts.ContactDao");
                }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_id");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
          final int _cursorIndexOfDateLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dateLastModified");
          final int _cursorIndexOfDateLastUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "dateLastUsed");
          final int _cursorIndexOfIsHomeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "isHomeAddress");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfStreetAndNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "streetAndNumber");
          final int _cursorIndexOfAddressSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "addressSuffix");
          final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCountryIso = CursorUtil.getColumnIndexOrThrow(_cursor, "country_iso");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfBirthdayReminderEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday_reminder");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
          final ContactDto _result;
          // moveToFirst returns false for an empty result, which sends control to the null branch
          // instead of building a ContactDto.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            }
            final Integer _tmpRelationId;
            if (_cursor.isNull(_cursorIndexOfRelationId)) {
              _tmpRelationId = null;
            } else {
              _tmpRelationId = _cursor.getInt(_cursorIndexOfRelationId);
            }
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final long _tmpDateLastModified;
            _tmpDateLastModified = _cursor.getLong(_cursorIndexOfDateLastModified);
            final long _tmpDateLastUsed;
            _tmpDateLastUsed = _cursor.getLong(_cursorIndexOfDateLastUsed);
            final boolean _tmpIsHomeAddress;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHomeAddress);
            _tmpIsHomeAddress = _tmp != 0;
            final String _tmpFullName;
            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            final String _tmpCompanyName;
            _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            final String _tmpStreetAndNumber;
            _tmpStreetAndNumber = _cursor.getString(_cursorIndexOfStreetAndNumber);
            final String _tmpAddressSuffix;
            _tmpAddressSuffix = _cursor.getString(_cursorIndexOfAddressSuffix);
            final String _tmpZip;
            _tmpZip = _cursor.getString(_cursorIndexOfZip);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            final String _tmpCountryIso;
            _tmpCountryIso = _cursor.getString(_cursorIndexOfCountryIso);
            final String _tmpBirthday;
            _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            final String _tmpBirthdayReminderEnabled;
            _tmpBirthdayReminderEnabled = _cursor.getString(_cursorIndexOfBirthdayReminderEnabled);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            final String _tmpAvatarUrl;
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            // Built from the first row only; any further rows the query might return are never
            // read.
            _result = new ContactDto(_tmpId,_tmpRemoteId,_tmpRelationId,_tmpDateAdded,_tmpDateLastModified,_tmpDateLastUsed,_tmpIsHomeAddress,_tmpFullName,_tmpCompanyName,_tmpStreetAndNumber,_tmpAddressSuffix,_tmpZip,_tmpCity,_tmpState,_tmpCountry,_tmpCountryIso,_tmpBirthday,_tmpBirthdayReminderEnabled,_tmpEmail,_tmpPhoneNumber,_tmpAvatarUrl);
          } else {
            // A missing id gives null rather than an exception, so callers must handle absence
            // themselves.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
                    if (child != null) {
                        child.finish();
                    }
          _statement.release();
        }
      }
    }, $completion);
  }

  // Fetches all contacts whose local_id is in the given list, building the IN clause at call time
  // because the number of placeholders depends on the list size.
  @Override
  public Object getById(final List<Long> id, final Continuation<? super List<ContactDto>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM contacts WHERE local_id IN (");
    final int _inputSize = id.size();
    // One placeholder per id: for three ids the SQL becomes SELECT * FROM contacts WHERE local_id
    // IN (?,?,?) and _argCount is 3. SQLite caps the number of bound parameters per statement, so
    // very long lists can fail.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The 0 is the count of fixed arguments in the query; only the IN list adds arguments.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each boxed Long is unboxed into a long, so a null element throws NullPointerException before
    // any query runs. Ids are bound at indices 1 to n in list order.
    for (long _item : id) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ContactDto>>() {
      @Override
      public List<ContactDto> call() throws Exception {

                ISpan span = Sentry.getSpan();
                ISpan child = null;
                if (span != null) {
                    child = span.startChild("db.sql.room", "de.landavik.app.arch.data.database.contacts.ContactDao");
                }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_id");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
          final int _cursorIndexOfDateLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dateLastModified");
          final int _cursorIndexOfDateLastUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "dateLastUsed");
          final int _cursorIndexOfIsHomeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "isHomeAddress");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfStreetAndNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "streetAndNumber");
          final int _cursorIndexOfAddressSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "addressSuffix");
          final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCountryIso = CursorUtil.getColumnIndexOrThrow(_cursor, "country_iso");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfBirthdayReminderEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday_reminder");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
          // The query has no ORDER BY, so result order follows SQLite's scan rather than the input
          // list; ids with no row are simply absent, and an id repeated in the input still yields
          // one row.
          final List<ContactDto> _result = new ArrayList<ContactDto>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContactDto _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            }
            final Integer _tmpRelationId;
            if (_cursor.isNull(_cursorIndexOfRelationId)) {
              _tmpRelationId = null;
            } else {
              _tmpRelationId = _cursor.getInt(_cursorIndexOfRelationId);
            }
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final long _tmpDateLastModified;
            _tmpDateLastModified = _cursor.getLong(_cursorIndexOfDateLastModified);
            final long _tmpDateLastUsed;
            _tmpDateLastUsed = _cursor.getLong(_cursorIndexOfDateLastUsed);
            final boolean _tmpIsHomeAddress;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHomeAddress);
            _tmpIsHomeAddress = _tmp != 0;
            final String _tmpFullName;
            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            final String _tmpCompanyName;
            _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            final String _tmpStreetAndNumber;
            _tmpStreetAndNumber = _cursor.getString(_cursorIndexOfStreetAndNumber);
            final String _tmpAddressSuffix;
            _tmpAddressSuffix = _cursor.getString(_cursorIndexOfAddressSuffix);
            final String _tmpZip;
            _tmpZip = _cursor.getString(_cursorIndexOfZip);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            final String _tmpCountryIso;
            _tmpCountryIso = _cursor.getString(_cursorIndexOfCountryIso);
            final String _tmpBirthday;
            _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            final String _tmpBirthdayReminderEnabled;
            _tmpBirthdayReminderEnabled = _cursor.getString(_cursorIndexOfBirthdayReminderEnabled);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            final String _tmpAvatarUrl;
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            // Named _item_1 because _item is already the loop variable of the binding loop above
            // in this method.
            _item_1 = new ContactDto(_tmpId,_tmpRemoteId,_tmpRelationId,_tmpDateAdded,_tmpDateLastModified,_tmpDateLastUsed,_tmpIsHomeAddress,_tmpFullName,_tmpCompanyName,_tmpStreetAndNumber,_tmpAddressSuffix,_tmpZip,_tmpCity,_tmpState,_tmpCountry,_tmpCountryIso,_tmpBirthday,_tmpBirthdayReminderEnabled,_tmpEmail,_tmpPhoneNumber,_tmpAvatarUrl);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
                    if (child != null) {
                        child.finish();
                    }
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up a contact by the remote_id column; returns null when none matches.
  @Override
  public Object getByRemoteId(final long remoteId,
      final Continuation<? super ContactDto> $completion) {
    // remote_id = ? never matches rows whose remote_id is NULL, so contacts without a remote id
    // are never returned here.
    final String _sql = "SELECT * FROM contacts WHERE remote_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, remoteId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ContactDto>() {
      @Override
      public ContactDto call() throws Exception {

                ISpan span = Sentry.getSpan();
                ISpan child = null;
                if (span != null) {
                    child = span.startChild("db.sql.room", "de.landavik.app.arch.data.database.contacts.ContactDao");
                }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_id");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
          final int _cursorIndexOfDateLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dateLastModified");
          final int _cursorIndexOfDateLastUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "dateLastUsed");
          final int _cursorIndexOfIsHomeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "isHomeAddress");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfStreetAndNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "streetAndNumber");
          final int _cursorIndexOfAddressSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "addressSuffix");
          final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCountryIso = CursorUtil.getColumnIndexOrThrow(_cursor, "country_iso");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfBirthdayReminderEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday_reminder");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
          final ContactDto _result;
          // If several rows share the same remote_id, only the first row the cursor yields is
          // used; which one comes first is not fixed, because there is no ORDER BY.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            }
            final Integer _tmpRelationId;
            if (_cursor.isNull(_cursorIndexOfRelationId)) {
              _tmpRelationId = null;
            } else {
              _tmpRelationId = _cursor.getInt(_cursorIndexOfRelationId);
            }
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final long _tmpDateLastModified;
            _tmpDateLastModified = _cursor.getLong(_cursorIndexOfDateLastModified);
            final long _tmpDateLastUsed;
            _tmpDateLastUsed = _cursor.getLong(_cursorIndexOfDateLastUsed);
            final boolean _tmpIsHomeAddress;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHomeAddress);
            _tmpIsHomeAddress = _tmp != 0;
            final String _tmpFullName;
            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            final String _tmpCompanyName;
            _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            final String _tmpStreetAndNumber;
            _tmpStreetAndNumber = _cursor.getString(_cursorIndexOfStreetAndNumber);
            final String _tmpAddressSuffix;
            _tmpAddressSuffix = _cursor.getString(_cursorIndexOfAddressSuffix);
            final String _tmpZip;
            _tmpZip = _cursor.getString(_cursorIndexOfZip);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            final String _tmpCountryIso;
            _tmpCountryIso = _cursor.getString(_cursorIndexOfCountryIso);
            final String _tmpBirthday;
            _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            final String _tmpBirthdayReminderEnabled;
            _tmpBirthdayReminderEnabled = _cursor.getString(_cursorIndexOfBirthdayReminderEnabled);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            final String _tmpAvatarUrl;
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            _result = new ContactDto(_tmpId,_tmpRemoteId,_tmpRelationId,_tmpDateAdded,_tmpDateLastModified,_tmpDateLastUsed,_tmpIsHomeAddress,_tmpFullName,_tmpCompanyName,_tmpStreetAndNumber,_tmpAddressSuffix,_tmpZip,_tmpCity,_tmpState,_tmpCountry,_tmpCountryIso,_tmpBirthday,_tmpBirthdayReminderEnabled,_tmpEmail,_tmpPhoneNumber,_tmpAvatarUrl);
          } else {
            // No matching remote id gives null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
                    if (child != null) {
                        child.finish();
                    }
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns up to limit contacts that have been used, newest use first, excluding home addresses.
  @Override
  public Object getRecentlyUsed(final int limit,
      final Continuation<? super List<ContactDto>> $completion) {
    // dateLastUsed > 0 drops rows never marked as used, and isHomeAddress = 0 drops rows stored
    // with the flag 1. Example: with limit 5 and eight matching rows, the five with the largest
    // dateLastUsed come back in descending order.
    final String _sql = "SELECT * FROM contacts WHERE dateLastUsed > 0 AND isHomeAddress = 0 ORDER BY dateLastUsed DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as a long; in SQLite a negative LIMIT means no upper bound, so a negative value
    // returns every matching row.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ContactDto>>() {
      @Override
      public List<ContactDto> call() throws Exception {

                ISpan span = Sentry.getSpan();
                ISpan child = null;
                if (span != null) {
                    child = span.startChild("db.sql.room", "de.landavik.app.arch.data.database.contacts.ContactDao");
                }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_id");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
          final int _cursorIndexOfDateLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dateLastModified");
          final int _cursorIndexOfDateLastUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "dateLastUsed");
          final int _cursorIndexOfIsHomeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "isHomeAddress");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfStreetAndNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "streetAndNumber");
          final int _cursorIndexOfAddressSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "addressSuffix");
          final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCountryIso = CursorUtil.getColumnIndexOrThrow(_cursor, "country_iso");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfBirthdayReminderEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday_reminder");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
          // Rows are already ordered by the SQL, so the list keeps the cursor's order without
          // further sorting.
          final List<ContactDto> _result = new ArrayList<ContactDto>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContactDto _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            }
            final Integer _tmpRelationId;
            if (_cursor.isNull(_cursorIndexOfRelationId)) {
              _tmpRelationId = null;
            } else {
              _tmpRelationId = _cursor.getInt(_cursorIndexOfRelationId);
            }
            final long _tmpDateAdded;
            _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            final long _tmpDateLastModified;
            _tmpDateLastModified = _cursor.getLong(_cursorIndexOfDateLastModified);
            final long _tmpDateLastUsed;
            _tmpDateLastUsed = _cursor.getLong(_cursorIndexOfDateLastUsed);
            final boolean _tmpIsHomeAddress;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHomeAddress);
            _tmpIsHomeAddress = _tmp != 0;
            final String _tmpFullName;
            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            final String _tmpCompanyName;
            _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            final String _tmpStreetAndNumber;
            _tmpStreetAndNumber = _cursor.getString(_cursorIndexOfStreetAndNumber);
            final String _tmpAddressSuffix;
            _tmpAddressSuffix = _cursor.getString(_cursorIndexOfAddressSuffix);
            final String _tmpZip;
            _tmpZip = _cursor.getString(_cursorIndexOfZip);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            final String _tmpCountryIso;
            _tmpCountryIso = _cursor.getString(_cursorIndexOfCountryIso);
            final String _tmpBirthday;
            _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            final String _tmpBirthdayReminderEnabled;
            _tmpBirthdayReminderEnabled = _cursor.getString(_cursorIndexOfBirthdayReminderEnabled);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            final String _tmpAvatarUrl;
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            _item = new ContactDto(_tmpId,_tmpRemoteId,_tmpRelationId,_tmpDateAdded,_tmpDateLastModified,_tmpDateLastUsed,_tmpIsHomeAddress,_tmpFullName,_tmpCompanyName,_tmpStreetAndNumber,_tmpAddressSuffix,_tmpZip,_tmpCity,_tmpState,_tmpCountry,_tmpCountryIso,_tmpBirthday,_tmpBirthdayReminderEnabled,_tmpEmail,_tmpPhoneNumber,_tmpAvatarUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
                    if (child != null) {
                        child.finish();
                    }
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts stored contacts with a single aggregate query.
  @Override
  public Object count(final Continuation<? super Integer> $completion) {
    // COUNT(local_id) counts only non-NULL local_id values.
    final String _sql = "SELECT COUNT(local_id) FROM contacts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {

                ISpan span = Sentry.getSpan();
                ISpan child = null;
                if (span != null) {
                    child = span.startChild("db.sql.room", "de.landavik.app.arch.data.database.contacts.ContactDao");
                }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate query without GROUP BY returns exactly one row, so the else branch that
          // yields 0 only guards against an empty cursor.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // Column index 0 because the query selects a single value.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
                    if (child != null) {
                        child.finish();
                    }
          _statement.release();
        }
      }
    }, $completion);
  }

  // Deletes every contact whose remote_id is in the list, in one statement inside one transaction.
  @Override
  public Object removeByRemoteId(final List<Long> remoteIds,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {

                ISpan span = Sentry.getSpan();
                ISpan child = null;
                if (span != null) {
                    child = span.startChild("db.sql.room", "de.landavik.app.arch.data.database.contacts.ContactDao");
                }
        // The SQL is built inside the callable, unlike getById with a list, and compiled fresh
        // each call instead of taken from a pooled holder, because the placeholder count depends
        // on the list size.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM contacts WHERE remote_id IN (");
        final int _inputSize = remoteIds.size();
        // For two ids this produces DELETE FROM contacts WHERE remote_id IN (?,?); rows with a
        // NULL remote_id never match.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // bindLong unboxes each Long, so a null element throws NullPointerException before the
        // transaction begins and nothing is deleted.
        for (Long _item : remoteIds) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          // A single executeUpdateDelete removes all matching rows at once; ids that match nothing
          // add nothing to the count, which is discarded.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
                    if (child != null) {
                        child.setStatus(SpanStatus.OK);
                    }
          return Unit.INSTANCE;
        } finally {
          // Rolls back if setTransactionSuccessful was not reached, then finishes the span whether
          // or not the delete succeeded.
          __db.endTransaction();
                    if (child != null) {
                        child.finish();
                    }
        }
      }
    }, $completion);
  }

  // Returns an empty list because every column here maps directly to a long, an int or a string,
  // so no type converter class is needed to build this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
