/*
 * Holds one deal both as a JSON payload and as a stored ObjectBox record. Gson fills the annotated
 * fields from the server's keys. DealModelCursor reads every value back through the getters when
 * it writes to the store, except id, which it and the id getter in DealModel_ touch directly.
 */
package de.landavik.app.model;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Id;

public class DealModel {
    /**
     * Zero marks an object not yet stored. DealModelCursor.put overwrites this field with the id
     * the store returns, so a caller can read it right after a put.
     */
    @Id
    public long id;

    /**
     * The JSON number is kept as a long exactly as received, and no unit conversion happens in
     * this class.
     */
    @SerializedName("deal_start")
    private long dealStartTimestamp;

    @SerializedName("deal_end")
    private long dealEndTimestamp;

    @SerializedName("user_deal_id")
    private int dealId;

    @SerializedName("deal_percentage")
    private int dealPercentage;

    @SerializedName("deal_product")
    private String dealProduct;

    /**
     * Kept as an int, as it arrives in JSON, and the cursor stores the number unchanged. The same
     * holds for isBought.
     */
    @SerializedName("deal_is_unlocked")
    private int isUnlocked;

    @SerializedName("deal_is_bought")
    private int isBought;

    @SerializedName("bg_locked")
    private String backgroundLockedUrl;

    @SerializedName("bg_unlocked")
    private String backgroundUnlockedUrl;

    @SerializedName("bg_used")
    private String backgroundBoughtUrl;

    /**
     * With no JSON name given, Gson matches the key by the field name, success. The cursor stores
     * it as 1 for true and 0 for false.
     */
    private boolean success;

    public long getDealStartTimestamp() {
        return dealStartTimestamp;
    }

    public void setDealStartTimestamp(long dealStartTimestamp) {
        this.dealStartTimestamp = dealStartTimestamp;
    }

    public long getDealEndTimestamp() {
        return dealEndTimestamp;
    }

    public void setDealEndTimestamp(long dealEndTimestamp) {
        this.dealEndTimestamp = dealEndTimestamp;
    }

    public int getDealId() {
        return dealId;
    }

    public void setDealId(int dealId) {
        this.dealId = dealId;
    }

    public int getDealPercentage() {
        return dealPercentage;
    }

    public void setDealPercentage(int dealPercentage) {
        this.dealPercentage = dealPercentage;
    }

    public String getDealProduct() {
        return dealProduct;
    }

    public void setDealProduct(String dealProduct) {
        this.dealProduct = dealProduct;
    }

    public int getIsUnlocked() {
        return isUnlocked;
    }

    public void setIsUnlocked(int isUnlocked) {
        this.isUnlocked = isUnlocked;
    }

    public int getIsBought() {
        return isBought;
    }

    public void setIsBought(int isBought) {
        this.isBought = isBought;
    }

    public String getBackgroundLockedUrl() {
        return backgroundLockedUrl;
    }

    public void setBackgroundLockedUrl(String backgroundLockedUrl) {
        this.backgroundLockedUrl = backgroundLockedUrl;
    }

    public String getBackgroundUnlockedUrl() {
        return backgroundUnlockedUrl;
    }

    public void setBackgroundUnlockedUrl(String backgroundUnlockedUrl) {
        this.backgroundUnlockedUrl = backgroundUnlockedUrl;
    }

    public String getBackgroundBoughtUrl() {
        return backgroundBoughtUrl;
    }

    public void setBackgroundBoughtUrl(String backgroundBoughtUrl) {
        this.backgroundBoughtUrl = backgroundBoughtUrl;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
