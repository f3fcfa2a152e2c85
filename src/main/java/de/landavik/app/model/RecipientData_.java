/*
 * Describes the RecipientData entity to ObjectBox: its names, entity id 4, one Property per stored
 * field, a to-many relation to ContactGroup, an id getter and a cursor factory. The EntityInfo
 * methods return these static constants, and RecipientDataCursor reads the property ids and the id
 * getter directly. Each member is a static final built at class load in textual order. That is why
 * __INSTANCE precedes the properties, and the array and the relation come after the fields they
 * use.
 */
package de.landavik.app.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

public final class RecipientData_ implements EntityInfo<RecipientData> {

    public static final String __DB_NAME = "RecipientData";

    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "RecipientData";

    public static final Class<RecipientData> __ENTITY_CLASS = RecipientData.class;

    public static final CursorFactory<RecipientData> __CURSOR_FACTORY = new RecipientDataCursor.Factory();
    @Internal
    static final RecipientDataIdGetter __ID_GETTER = new RecipientDataIdGetter();

    public static final RecipientData_ __INSTANCE = new RecipientData_();

    /**
     * The arguments are the entity, the position, the property id, the Java type and the name.
     * true and "id" mark the id property and give its database name.
     */
    public static final Property<RecipientData> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<RecipientData> recipientName = new Property<>(__INSTANCE, 1, 2, String.class, "recipientName");

    public static final Property<RecipientData> addressLine1 = new Property<>(__INSTANCE, 2, 3, String.class, "addressLine1");

    public static final Property<RecipientData> addressLine2 = new Property<>(__INSTANCE, 3, 4, String.class, "addressLine2");

    public static final Property<RecipientData> zip = new Property<>(__INSTANCE, 4, 5, String.class, "zip");

    public static final Property<RecipientData> city = new Property<>(__INSTANCE, 5, 6, String.class, "city");

    public static final Property<RecipientData> country = new Property<>(__INSTANCE, 6, 7, String.class, "country");

    public static final Property<RecipientData> countryiso = new Property<>(__INSTANCE, 7, 8, String.class, "countryiso");

    /**
     * From here on the property id runs ahead of the position: birthday is position 8 but id 10,
     * and state jumps to id 14. So ids 9 and 11 to 13 belong to no property here. The cursor
     * writes by id, so the two numbers cannot be swapped.
     */
    public static final Property<RecipientData> birthday = new Property<>(__INSTANCE, 8, 10, String.class, "birthday");

    public static final Property<RecipientData> state = new Property<>(__INSTANCE, 9, 14, String.class, "state");

    public static final Property<RecipientData> email = new Property<>(__INSTANCE, 10, 15, String.class, "email");

    public static final Property<RecipientData> dateAdded = new Property<>(__INSTANCE, 11, 16, long.class, "dateAdded");

    public static final Property<RecipientData> dateLastModified = new Property<>(__INSTANCE, 12, 17, long.class, "dateLastModified");

    public static final Property<RecipientData> contact_id = new Property<>(__INSTANCE, 13, 18, int.class, "contact_id");

    public static final Property<RecipientData> birthday_reminder = new Property<>(__INSTANCE, 14, 19, String.class, "birthday_reminder");

    public static final Property<RecipientData> companyName = new Property<>(__INSTANCE, 15, 20, String.class, "companyName");

    /**
     * Positions 0 to 15 match the order of entries in this array.
     */
    @SuppressWarnings("unchecked")
    public static final Property<RecipientData>[] __ALL_PROPERTIES = new Property[]{
            id,
            recipientName,
            addressLine1,
            addressLine2,
            zip,
            city,
            country,
            countryiso,
            birthday,
            state,
            email,
            dateAdded,
            dateLastModified,
            contact_id,
            birthday_reminder,
            companyName
    };

    public static final Property<RecipientData> __ID_PROPERTY = id;

    /**
     * Links each RecipientData to many ContactGroup objects. The getter hands ObjectBox the
     * entity's contactGroups list, and the trailing 1 is the relation's id. It must come after
     * __INSTANCE, which serves as the relation's source.
     */
    public static final RelationInfo<RecipientData, ContactGroup> contactGroups = new RelationInfo<>(__INSTANCE, ContactGroup_.__INSTANCE,
            new ToManyGetter<RecipientData, ContactGroup>() {
                @Override
                public List<ContactGroup> getToMany(RecipientData entity) {
                    return entity.contactGroups;
                }
            }, 1
    );

    @Override
    public Class<RecipientData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<RecipientData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<RecipientData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<RecipientData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<RecipientData> getCursorFactory() {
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
    static final class RecipientDataIdGetter implements IdGetter<RecipientData> {
        @Override
        public long getId(RecipientData object) {
            // Reads the public field, which stays 0 until the object is first put.
            return object.id;
        }
    }

}
