/*
 * Builds the ObjectBox store model by hand. getModel describes four entities, their properties and
 * one relation as id and uid pairs, and builder hands the resulting bytes to a BoxStoreBuilder
 * together with each entity's info object. The ids written here must equal those in the matching
 * entity info classes: StoreFavItem is entity 9 here and in StoreFavItem_.__ENTITY_ID, and its
 * cardId property has id 2 in both. Adding an entity or property means raising the matching
 * last-id call as well.
 */
package de.landavik.app.model;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * ObjectBox model of the app's boxes (what ObjectBox's annotation processor generates as MyObjectBox),
 * written from the checked-in ContactGroup_, RecipientData_, DealModel_ and StoreFavItem_ entity infos: same entity and
 * property ids. The uids are this model's own.
 */
public class MyObjectBox {

    /**
     * Each entity declared in getModel gets its info registered here; the info supplies the class,
     * cursor factory and id getter that the store uses for that entity's box.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(ContactGroup_.__INSTANCE);
        builder.entity(RecipientData_.__INSTANCE);
        builder.entity(DealModel_.__INSTANCE);
        builder.entity(StoreFavItem_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last entity id names the highest entity id in use, StoreFavItem's 9, with its uid;
        // ids 1, 2, 5, 6 and 7 do not appear in this model.
        modelBuilder.lastEntityId(9, 7000000000000009000L);
        // No property carries an index, so the last index id stays at zero.
        modelBuilder.lastIndexId(0, 0L);
        // The only relation, RecipientData's contactGroups, has id 1, so this id and uid reappear
        // in the relation call below.
        modelBuilder.lastRelationId(1, 7000000000000099001L);


        EntityBuilder entityBuilderContactGroup = modelBuilder.entity("ContactGroup");
        // Last property id 3 is groupName, the highest property id of ContactGroup.
        entityBuilderContactGroup.id(3, 7000000000000003000L).lastPropertyId(3, 7000000000000003003L);
        // PropertyFlags.ID marks the long field into which ObjectBox writes the assigned object
        // id.
        entityBuilderContactGroup.property("id", PropertyType.Long).id(1, 7000000000000003001L)
                .flags(PropertyFlags.ID);
        // groupId is a primitive int in ContactGroup, hence NOT_NULL; the String groupName has no
        // flag and may be null.
        entityBuilderContactGroup.property("groupId", PropertyType.Int).id(2, 7000000000000003002L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilderContactGroup.property("groupName", PropertyType.String).id(3, 7000000000000003003L);
        entityBuilderContactGroup.entityDone();

        EntityBuilder entityBuilderRecipientData = modelBuilder.entity("RecipientData");
        // Property ids run from 1 to 20 with 9, 11, 12 and 13 left out, so the last property id is
        // companyName's 20 and not the number of properties.
        entityBuilderRecipientData.id(4, 7000000000000004000L).lastPropertyId(20, 7000000000000004020L);
        entityBuilderRecipientData.property("id", PropertyType.Long).id(1, 7000000000000004001L)
                .flags(PropertyFlags.ID);
        entityBuilderRecipientData.property("recipientName", PropertyType.String).id(2, 7000000000000004002L);
        entityBuilderRecipientData.property("addressLine1", PropertyType.String).id(3, 7000000000000004003L);
        entityBuilderRecipientData.property("addressLine2", PropertyType.String).id(4, 7000000000000004004L);
        entityBuilderRecipientData.property("zip", PropertyType.String).id(5, 7000000000000004005L);
        entityBuilderRecipientData.property("city", PropertyType.String).id(6, 7000000000000004006L);
        entityBuilderRecipientData.property("country", PropertyType.String).id(7, 7000000000000004007L);
        entityBuilderRecipientData.property("countryiso", PropertyType.String).id(8, 7000000000000004008L);
        entityBuilderRecipientData.property("birthday", PropertyType.String).id(10, 7000000000000004010L);
        entityBuilderRecipientData.property("state", PropertyType.String).id(14, 7000000000000004014L);
        entityBuilderRecipientData.property("email", PropertyType.String).id(15, 7000000000000004015L);
        // The two timestamps and contact_id are flagged NOT_NULL, like the other primitive fields.
        entityBuilderRecipientData.property("dateAdded", PropertyType.Long).id(16, 7000000000000004016L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilderRecipientData.property("dateLastModified", PropertyType.Long).id(17, 7000000000000004017L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilderRecipientData.property("contact_id", PropertyType.Int).id(18, 7000000000000004018L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilderRecipientData.property("birthday_reminder", PropertyType.String).id(19, 7000000000000004019L);
        entityBuilderRecipientData.property("companyName", PropertyType.String).id(20, 7000000000000004020L);
        // A to-many relation: relation id 1 and its uid, then the target entity, ContactGroup, by
        // the id 3 and uid declared for it above.
        entityBuilderRecipientData.relation("contactGroups", 1, 7000000000000099001L, 3, 7000000000000003000L);
        entityBuilderRecipientData.entityDone();

        EntityBuilder entityBuilderDealModel = modelBuilder.entity("DealModel");
        // Last property id 12 is success, the only Bool property in this model.
        entityBuilderDealModel.id(8, 7000000000000008000L).lastPropertyId(12, 7000000000000008012L);
        entityBuilderDealModel.property("id", PropertyType.Long).id(1, 7000000000000008001L)
                .flags(PropertyFlags.ID);
        entityBuilderDealModel.property("dealStartTimestamp", PropertyType.Long).id(2, 7000000000000008002L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilderDealModel.property("dealEndTimestamp", PropertyType.Long).id(3, 7000000000000008003L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilderDealModel.property("dealId", PropertyType.Int).id(4, 7000000000000008004L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilderDealModel.property("dealPercentage", PropertyType.Int).id(5, 7000000000000008005L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilderDealModel.property("dealProduct", PropertyType.String).id(6, 7000000000000008006L);
        // isUnlocked and isBought are stored as Int, not Bool, and are flagged NOT_NULL.
        entityBuilderDealModel.property("isUnlocked", PropertyType.Int).id(7, 7000000000000008007L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilderDealModel.property("isBought", PropertyType.Int).id(8, 7000000000000008008L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilderDealModel.property("backgroundLockedUrl", PropertyType.String).id(9, 7000000000000008009L);
        entityBuilderDealModel.property("backgroundUnlockedUrl", PropertyType.String).id(10, 7000000000000008010L);
        entityBuilderDealModel.property("backgroundBoughtUrl", PropertyType.String).id(11, 7000000000000008011L);
        entityBuilderDealModel.property("success", PropertyType.Bool).id(12, 7000000000000008012L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilderDealModel.entityDone();

        EntityBuilder entityBuilderStoreFavItem = modelBuilder.entity("StoreFavItem");
        // Entity id 9 and property ids 1 and 2 are the values StoreFavItem_ declares;
        // StoreFavItemCursor writes cardId under id 2.
        entityBuilderStoreFavItem.id(9, 7000000000000009000L).lastPropertyId(2, 7000000000000009002L);
        entityBuilderStoreFavItem.property("id", PropertyType.Long).id(1, 7000000000000009001L)
                .flags(PropertyFlags.ID);
        entityBuilderStoreFavItem.property("cardId", PropertyType.String).id(2, 7000000000000009002L);
        entityBuilderStoreFavItem.entityDone();

        // Serialises the whole model into the byte array that BoxStoreBuilder takes.
        return modelBuilder.build();
    }
}
