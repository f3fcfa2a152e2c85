/*
 * Describes StoreFavItem to ObjectBox: its name, entity id, properties, id getter and cursor
 * factory, which the EntityInfo methods return once MyObjectBox.builder registers __INSTANCE. The
 * order of the static fields matters: __INSTANCE must exist before the properties that refer to
 * it, and __ALL_PROPERTIES must come after them, or it would hold nulls.
 */
package de.landavik.app.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox entity info of StoreFavItem, written in the form the ObjectBox processor generates for
 * the other entities of this package (entity id 9; MyObjectBox must register it).
 */
public final class StoreFavItem_ implements EntityInfo<StoreFavItem> {

    public static final String __DB_NAME = "StoreFavItem";

    public static final int __ENTITY_ID = 9;

    public static final String __ENTITY_NAME = "StoreFavItem";

    public static final Class<StoreFavItem> __ENTITY_CLASS = StoreFavItem.class;

    public static final CursorFactory<StoreFavItem> __CURSOR_FACTORY = new StoreFavItemCursor.Factory();

    @Internal
    static final StoreFavItemIdGetter __ID_GETTER = new StoreFavItemIdGetter();

    /**
     * Created before id and cardId below, which take it as their entity.
     */
    public static final StoreFavItem_ __INSTANCE = new StoreFavItem_();

    /**
     * Arguments: entity, ordinal 0, property id 1, type, name, the flag marking it as the id
     * property, and the database name.
     */
    public static final Property<StoreFavItem> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1 and property id 2, matching cardId's id 2 in MyObjectBox.
     */
    public static final Property<StoreFavItem> cardId = new Property<>(__INSTANCE, 1, 2, String.class, "cardId");

    @SuppressWarnings("unchecked")
    public static final Property<StoreFavItem>[] __ALL_PROPERTIES = new Property[]{id, cardId};

    public static final Property<StoreFavItem> __ID_PROPERTY = id;

    @Override
    public Class<StoreFavItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<StoreFavItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<StoreFavItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<StoreFavItem> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<StoreFavItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Internal
    static final class StoreFavItemIdGetter implements IdGetter<StoreFavItem> {
        @Override
        public long getId(StoreFavItem object) {
            // Reads the public id field, which stays 0 until put assigns an id.
            return object.id;
        }
    }
}
