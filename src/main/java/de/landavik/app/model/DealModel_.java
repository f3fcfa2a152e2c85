/*
 * Describes the DealModel entity to ObjectBox: its names, entity id 8, one Property per stored
 * field, how to read an object's id and how to create its cursor. The store reaches these through
 * the EntityInfo methods, each of which returns a static constant. DealModelCursor reads the
 * property ids and the id getter directly. Every member is a static final built at class load in
 * textual order, so the order of declarations matters.
 */
package de.landavik.app.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DealModel_ implements EntityInfo<DealModel> {

    public static final String __DB_NAME = "DealModel";

    public static final int __ENTITY_ID = 8;

    public static final String __ENTITY_NAME = "DealModel";

    public static final Class<DealModel> __ENTITY_CLASS = DealModel.class;

    public static final CursorFactory<DealModel> __CURSOR_FACTORY = new DealModelCursor.Factory();
    @Internal
    static final DealModelIdGetter __ID_GETTER = new DealModelIdGetter();

    /**
     * This must stay above the Property fields, because static fields initialize in textual order.
     * Moved lower, it would hand null to every Property constructor.
     */
    public static final DealModel_ __INSTANCE = new DealModel_();

    /**
     * The arguments are the entity, the property's position, its property id, its Java type and
     * its name. The extra true and "id" mark this as the id property and give its database name.
     * DealModelCursor sends the property id, not the position, when it writes.
     */
    public static final Property<DealModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<DealModel> dealStartTimestamp = new Property<>(__INSTANCE, 1, 2, long.class, "dealStartTimestamp");

    public static final Property<DealModel> dealEndTimestamp = new Property<>(__INSTANCE, 2, 3, long.class, "dealEndTimestamp");

    public static final Property<DealModel> dealId = new Property<>(__INSTANCE, 3, 4, int.class, "dealId");

    public static final Property<DealModel> dealPercentage = new Property<>(__INSTANCE, 4, 5, int.class, "dealPercentage");

    public static final Property<DealModel> dealProduct = new Property<>(__INSTANCE, 5, 6, String.class, "dealProduct");

    public static final Property<DealModel> isUnlocked = new Property<>(__INSTANCE, 6, 7, int.class, "isUnlocked");

    public static final Property<DealModel> isBought = new Property<>(__INSTANCE, 7, 8, int.class, "isBought");

    public static final Property<DealModel> backgroundLockedUrl = new Property<>(__INSTANCE, 8, 9, String.class, "backgroundLockedUrl");

    public static final Property<DealModel> backgroundUnlockedUrl = new Property<>(__INSTANCE, 9, 10, String.class, "backgroundUnlockedUrl");

    public static final Property<DealModel> backgroundBoughtUrl = new Property<>(__INSTANCE, 10, 11, String.class, "backgroundBoughtUrl");

    public static final Property<DealModel> success = new Property<>(__INSTANCE, 11, 12, boolean.class, "success");

    /**
     * The array order matches each Property's position, from 0 for id up to 11 for success. It has
     * to follow the fields it lists, or those entries would be null.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DealModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            dealStartTimestamp,
            dealEndTimestamp,
            dealId,
            dealPercentage,
            dealProduct,
            isUnlocked,
            isBought,
            backgroundLockedUrl,
            backgroundUnlockedUrl,
            backgroundBoughtUrl,
            success
    };

    public static final Property<DealModel> __ID_PROPERTY = id;

    @Override
    public Class<DealModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<DealModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DealModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DealModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DealModel> getCursorFactory() {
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
    static final class DealModelIdGetter implements IdGetter<DealModel> {
        @Override
        public long getId(DealModel object) {
            // Reads the public field directly, so an object that was never put reports 0.
            return object.id;
        }
    }

}
