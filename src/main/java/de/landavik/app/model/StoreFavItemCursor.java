/*
 * Writes StoreFavItem objects into their box. put reads the id and cardId, hands both to
 * ObjectBox's native collect call in one step and stores the assigned id back on the object.
 */
package de.landavik.app.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor of StoreFavItem, in the form the ObjectBox processor generates.
 */
@Internal
public final class StoreFavItemCursor extends Cursor<StoreFavItem> {
    private static final StoreFavItem_.StoreFavItemIdGetter ID_GETTER = StoreFavItem_.__ID_GETTER;
    private final static int __ID_cardId = StoreFavItem_.cardId.id;

    public StoreFavItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, StoreFavItem_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(StoreFavItem entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(StoreFavItem entity) {
        String cardId = entity.getCardId();
        // A null cardId is passed with property id 0, so no value is written for it.
        int __id1 = cardId != null ? __ID_cardId : 0;

        // An object whose id is 0 gets a new id from ObjectBox; the unused slots of this
        // four-string call stay at 0 and null.
        long __assignedId = collect400000(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, cardId, 0, null, 0, null, 0, null);
        entity.id = __assignedId;
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<StoreFavItem> {
        @Override
        public Cursor<StoreFavItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new StoreFavItemCursor(tx, cursor, boxStore);
        }
    }
}
