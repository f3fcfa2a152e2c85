/*
 * Writes RecipientData objects into the ObjectBox store. put sends the twelve string fields in
 * three chunks of four, then the two longs and one int in a closing chunk, each value tagged with
 * a property id from RecipientData_. Once the store has assigned an id, put first attaches the
 * store to the entity and then writes its contactGroups relation. Factory builds a cursor for a
 * given transaction.
 */
package de.landavik.app.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

@Internal
public final class RecipientDataCursor extends Cursor<RecipientData> {
    /**
     * Ids are copied once from RecipientData_. They are property ids, such as 10 for birthday, not
     * positions.
     */
    private static final RecipientData_.RecipientDataIdGetter ID_GETTER = RecipientData_.__ID_GETTER;
    private final static int __ID_recipientName = RecipientData_.recipientName.id;
    private final static int __ID_addressLine1 = RecipientData_.addressLine1.id;
    private final static int __ID_addressLine2 = RecipientData_.addressLine2.id;
    private final static int __ID_zip = RecipientData_.zip.id;
    private final static int __ID_city = RecipientData_.city.id;
    private final static int __ID_country = RecipientData_.country.id;
    private final static int __ID_countryiso = RecipientData_.countryiso.id;
    private final static int __ID_birthday = RecipientData_.birthday.id;
    private final static int __ID_state = RecipientData_.state.id;
    private final static int __ID_email = RecipientData_.email.id;
    private final static int __ID_dateAdded = RecipientData_.dateAdded.id;
    private final static int __ID_dateLastModified = RecipientData_.dateLastModified.id;
    private final static int __ID_contact_id = RecipientData_.contact_id.id;
    private final static int __ID_birthday_reminder = RecipientData_.birthday_reminder.id;
    private final static int __ID_companyName = RecipientData_.companyName.id;

    public RecipientDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RecipientData_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(RecipientData entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(RecipientData entity) {
        String recipientName = entity.getRecipientName();
        // A null string gets property id 0, so its slot is skipped instead of written. The same
        // check guards every string below.
        int __id2 = recipientName != null ? __ID_recipientName : 0;
        String addressLine1 = entity.getAddressLine1();
        int __id3 = addressLine1 != null ? __ID_addressLine1 : 0;
        String addressLine2 = entity.getAddressLine2();
        int __id4 = addressLine2 != null ? __ID_addressLine2 : 0;
        String zip = entity.getZip();
        int __id5 = zip != null ? __ID_zip : 0;

        // PUT_FLAG_FIRST opens the record and must come first. The id argument is 0 on every call
        // except the last.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, recipientName, __id3, addressLine1, __id4, addressLine2, __id5, zip);

        String city = entity.getCity();
        int __id6 = city != null ? __ID_city : 0;
        String country = entity.getCountry();
        int __id7 = country != null ? __ID_country : 0;
        String countryiso = entity.getCountryiso();
        int __id8 = countryiso != null ? __ID_countryiso : 0;
        String birthday = entity.getBirthday();
        int __id9 = birthday != null ? __ID_birthday : 0;

        // Flag 0 marks a middle chunk that is added to the same open record.
        collect400000(cursor, 0, 0,
                __id6, city, __id7, country, __id8, countryiso, __id9, birthday);

        String state = entity.getState();
        int __id10 = state != null ? __ID_state : 0;
        String email = entity.getEmail();
        int __id11 = email != null ? __ID_email : 0;
        String birthday_reminder = entity.getBirthday_reminder();
        int __id15 = birthday_reminder != null ? __ID_birthday_reminder : 0;
        String companyName = entity.getCompanyName();
        int __id16 = companyName != null ? __ID_companyName : 0;

        collect400000(cursor, 0, 0,
                __id10, state, __id11, email, __id15, birthday_reminder, __id16, companyName);

        // PUT_FLAG_COMPLETE closes the record. Passing a nonzero entity.id writes to that row,
        // while 0 lets the store choose a new id, which is then stored back into the entity. The
        // final 0, 0 fills an unused slot.
        long __assignedId = collect004000(cursor, entity.id, PUT_FLAG_COMPLETE,
                __ID_dateAdded, entity.getDateAdded(), __ID_dateLastModified, entity.getDateLastModified(),
                __ID_contact_id, entity.getContact_id(), 0, 0);
        entity.id = __assignedId;

        // Attaching the store lets the entity's relation list resolve against it later.
        attachEntity(entity);
        // This runs only after the id is set, since relation entries point at this object's id. It
        // applies any pending changes in contactGroups toward ContactGroup.
        checkApplyToManyToDb(entity.contactGroups, ContactGroup.class);
        return __assignedId;
    }

    private void attachEntity(RecipientData entity) {
        // boxStoreForEntities is inherited from the Cursor base class.
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    static final class Factory implements CursorFactory<RecipientData> {
        @Override
        public Cursor<RecipientData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new RecipientDataCursor(tx, cursor, boxStore);
        }
    }
}
