package de.landavik.app.arch.data.database.contacts;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room's implementation of RelationDao (written in the generated style). RelationDao declares no
 * queries, so there is nothing to prepare.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RelationDao_Impl implements RelationDao {
  private final RoomDatabase __db;

  public RelationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
