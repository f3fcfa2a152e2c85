/*
 * ObjectBox cursor that stores ContactGroup entities. put() passes the group name and group id to
 * the native collect call, keyed by their property ids from ContactGroup_. It then writes the id
 * that ObjectBox returns back into the entity. The nested Factory is what ContactGroup_ hands to
 * ObjectBox so it can build this cursor for a transaction.
 */
package de.landavik.app.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/** @noinspection ALL*/
public final class ContactGroupCursor extends Cursor<ContactGroup> {
    private final static ContactGroup_.ContactGroupIdGetter ID_GETTER = ContactGroup_.__ID_GETTER;

    /**
     * Property ids taken from ContactGroup_: 2 for groupId and 3 for groupName. They tell collect
     * which property each value belongs to.
     */
    private final static int __ID_groupId = ContactGroup_.groupId.id;
    private final static int __ID_groupName = ContactGroup_.groupName.id;


    public ContactGroupCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ContactGroup_.__INSTANCE, boxStore);
    }

@Override
    public final long getId(ContactGroup entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ContactGroup entity) {
        String groupName = entity.getGroupName();
        // A null name is passed with property id 0 instead of the name's id, so that string slot
        // is tied to no property.
        int __id2 = groupName != null ? __ID_groupName : 0;

        long __assignedId = collect313311(cursor, entity.id, 3, __id2, groupName, 0, null, 0, null, 0, null, __ID_groupId, entity.getGroupId(), 0, 0, 0, 0, 0, 0 , 0, 0, 0, 0, 0, 0, 0, 0);
        // An entity id of 0 asks ObjectBox for a new id. Storing the returned id means a later put
        // of the same object updates that record instead of adding another.
        entity.id = __assignedId;
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<ContactGroup> {

        @Override
        public Cursor<ContactGroup> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
    	    return new ContactGroupCursor(tx, cursor, boxStore);
        }
    }
}
