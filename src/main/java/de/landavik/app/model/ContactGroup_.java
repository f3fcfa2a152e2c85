/*
 * ObjectBox metadata for ContactGroup: entity id 3, its entity and database names, the properties
 * id, groupId and groupName, an id getter and the cursor factory. ContactGroupCursor takes its
 * property ids and id getter from these constants. ObjectBox calls the overridden getters to find
 * properties, read ids and create cursors. Static fields initialise in declaration order, so
 * __INSTANCE must be created before the Property fields that receive it as their entity.
 */
package de.landavik.app.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ContactGroup". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ContactGroup_ implements EntityInfo<ContactGroup> {

    public static final String __DB_NAME = "ContactGroup";

    /**
     * getEntityId returns the literal 3 rather than this constant, so the two must change
     * together.
     */
    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "ContactGroup";

    public static final Class<ContactGroup> __ENTITY_CLASS = ContactGroup.class;

    public static final CursorFactory<ContactGroup> __CURSOR_FACTORY = new ContactGroupCursor.Factory();
    static final ContactGroupIdGetter __ID_GETTER = new ContactGroupIdGetter();
    public final static ContactGroup_ __INSTANCE = new ContactGroup_();

    /**
     * Ordinal 0 and property id 1. The true flag marks this as the entity's id property, which
     * __ID_PROPERTY also points to.
     */
    public final static Property<ContactGroup> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * ContactGroupCursor reads this property id 2, and groupName's id 3, into its __ID_groupId and
     * __ID_groupName fields.
     */
    public final static Property<ContactGroup> groupId = new Property<>(__INSTANCE, 1, 2, int.class, "groupId");

    public final static Property<ContactGroup> groupName = new Property<>(__INSTANCE, 2, 3, String.class, "groupName");

    /**
     * The array order follows the property ordinals 0, 1 and 2.
     */
    public @SuppressWarnings("unchecked") final static Property<ContactGroup>[] __ALL_PROPERTIES = new Property[]{
    id,
    groupId,
    groupName
    };

    public final static Property<ContactGroup> __ID_PROPERTY = id;

    @Override
    public Class<ContactGroup> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "ContactGroup";
    }

    @Override
    public String getDbName() {
        return "ContactGroup";
    }

    @Override
    public int getEntityId() {
        return 3;
    }

    @Override
    @Internal
    public Property<ContactGroup>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    @Internal
    public Property<ContactGroup> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    @Internal
    public IdGetter<ContactGroup> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    @Internal
    public CursorFactory<ContactGroup> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class ContactGroupIdGetter implements IdGetter<ContactGroup> {
        /**
         * Reads the public id field directly. ContactGroupCursor.getId delegates to this getter.
         */
        @Override
        public long getId(ContactGroup object) {
            return object.id;
        }
    }

}
