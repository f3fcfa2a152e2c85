/*
 * Serializable record of a photobox order's choices: box style, photo style, shipping type and box
 * amount. Each field has a plain getter and setter with no checks, so any of them may be null
 * until it is set.
 */
package de.landavik.app.photobox.model;

import com.google.gson.annotations.Expose;

import de.landavik.app.photobox.util.BoxAttributes;

import java.io.Serializable;

public class PhotoboxArchiveModel implements Serializable {

    private static final long serialVersionUID = 1283852717416418904L;

    @Expose
    private BoxAttributes.BoxStyle mBoxStyle;
    @Expose
    private String mShippingType;
    @Expose
    private String mBoxAmount;
    /**
     * Backs the photo style accessors; amount and shipping type are kept as the strings given.
     */
    @Expose
    private BoxAttributes.PhotoStyle mCardType;

    public void setBoxStyle(BoxAttributes.BoxStyle style) {
        mBoxStyle = style;
    }

    public BoxAttributes.BoxStyle getBoxStyle() {
        return mBoxStyle;
    }

    public void setPhotoStyle(BoxAttributes.PhotoStyle style) {
        mCardType = style;
    }

    public BoxAttributes.PhotoStyle getPhotoStyle() {
        return mCardType;
    }

    public void setShippingType(String shippingType) {
        mShippingType = shippingType;
    }

    public String getShippingType() {
        return mShippingType;
    }

    public void setBoxAmount(String boxAmount) {
        mBoxAmount = boxAmount;
    }

    public String getBoxAmount() {
        return mBoxAmount;
    }
}
