/*
 * Writes DealModel objects into the ObjectBox store. put reads each field through its getter and
 * hands the values to the native cursor in three collect calls, each value tagged with a property
 * id taken from DealModel_. The last call returns the id the store assigned, and put writes it
 * back into the entity. Factory lets the store build one of these cursors for a transaction.
 */
package de.landavik.app.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

@Internal
public final class DealModelCursor extends Cursor<DealModel> {
    /**
     * Ids are copied once from DealModel_ so each put uses plain ints. Reading them makes
     * DealModel_ initialize before this class.
     */
    private static final DealModel_.DealModelIdGetter ID_GETTER = DealModel_.__ID_GETTER;
    private final static int __ID_dealStartTimestamp = DealModel_.dealStartTimestamp.id;
    private final static int __ID_dealEndTimestamp = DealModel_.dealEndTimestamp.id;
    private final static int __ID_dealId = DealModel_.dealId.id;
    private final static int __ID_dealPercentage = DealModel_.dealPercentage.id;
    private final static int __ID_dealProduct = DealModel_.dealProduct.id;
    private final static int __ID_isUnlocked = DealModel_.isUnlocked.id;
    private final static int __ID_isBought = DealModel_.isBought.id;
    private final static int __ID_backgroundLockedUrl = DealModel_.backgroundLockedUrl.id;
    private final static int __ID_backgroundUnlockedUrl = DealModel_.backgroundUnlockedUrl.id;
    private final static int __ID_backgroundBoughtUrl = DealModel_.backgroundBoughtUrl.id;
    private final static int __ID_success = DealModel_.success.id;

    public DealModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DealModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DealModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DealModel entity) {
        String dealProduct = entity.getDealProduct();
        // A null string is sent with property id 0, which leaves that slot unused, so the property
        // is skipped rather than written.
        int __id5 = dealProduct != null ? __ID_dealProduct : 0;
        String backgroundLockedUrl = entity.getBackgroundLockedUrl();
        int __id8 = backgroundLockedUrl != null ? __ID_backgroundLockedUrl : 0;
        String backgroundUnlockedUrl = entity.getBackgroundUnlockedUrl();
        int __id9 = backgroundUnlockedUrl != null ? __ID_backgroundUnlockedUrl : 0;
        String backgroundBoughtUrl = entity.getBackgroundBoughtUrl();
        int __id10 = backgroundBoughtUrl != null ? __ID_backgroundBoughtUrl : 0;

        // This call must come first, with PUT_FLAG_FIRST and id 0. It opens the record with the
        // four strings.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id5, dealProduct, __id8, backgroundLockedUrl, __id9, backgroundUnlockedUrl, __id10, backgroundBoughtUrl);

        // Flag 0 marks a middle chunk that adds two longs and two ints to the same open record.
        collect004000(cursor, 0, 0,
                __ID_dealStartTimestamp, entity.getDealStartTimestamp(), __ID_dealEndTimestamp, entity.getDealEndTimestamp(),
                __ID_dealId, entity.getDealId(), __ID_dealPercentage, entity.getDealPercentage());

        // Only this closing call, with PUT_FLAG_COMPLETE, passes the entity's id and receives the
        // assigned one. For a new object whose id is 0, the store picks a fresh id. The trailing
        // 0, 0 fills an unused slot.
        long __assignedId = collect004000(cursor, entity.id, PUT_FLAG_COMPLETE,
                __ID_isUnlocked, entity.getIsUnlocked(), __ID_isBought, entity.getIsBought(), __ID_success, entity.isSuccess() ? 1 : 0, 0, 0);
        entity.id = __assignedId;

        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<DealModel> {
        @Override
        public Cursor<DealModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DealModelCursor(tx, cursor, boxStore);
        }
    }
}
