// Written by hand in place of the base class AutoValue generates for the @AutoValue ProductInfoKey
// (the AutoValue processor does not run in this build): holds the key's values and their equality.
package de.landavik.app.fragments.keys;

import android.content.Intent;
import androidx.annotation.Nullable;

import java.util.Objects;

import de.landavik.app.data.Key;

/**
 * Stores the product info key's twelve values, among them the product type, title resource id,
 * texts, price, button text, two flags and two optional redirect targets, with value equality over
 * all of them. Equality and the hash both go through the same twelve values, so two keys built
 * from equal arguments match.
 */
abstract class $AutoValue_ProductInfoKey extends ProductInfoKey {

    @Nullable
    private final Key nextFragKey;
    private final String productType;
    /**
     * A resource id, compared as a plain number.
     */
    private final int titleResId;
    private final String subtitle;
    private final String text;
    /**
     * A text, not a number, so equality compares characters: a price of "9.90" is not equal to
     * "9.9".
     */
    private final String price;
    private final String buttonText;
    private final boolean startingFrom;
    private final boolean showEarth;
    @Nullable
    private final Key redirect;
    /**
     * Intent does not override equals or hashCode, so two keys holding distinct Intent objects
     * with the same content are unequal and hash differently.
     */
    @Nullable
    private final Intent intentRedirect;
    @Nullable
    private final String productTypeIndent;

    /**
     * Twelve positional parameters, five of them Strings, so swapping subtitle and text, for
     * example, still compiles; all values are stored as given, with no checks.
     */
    $AutoValue_ProductInfoKey(@Nullable Key nextFragKey, String productType, int titleResId, String subtitle, String text, String price, String buttonText, boolean startingFrom, boolean showEarth, @Nullable Key redirect, @Nullable Intent intentRedirect, @Nullable String productTypeIndent) {
        this.nextFragKey = nextFragKey;
        this.productType = productType;
        this.titleResId = titleResId;
        this.subtitle = subtitle;
        this.text = text;
        this.price = price;
        this.buttonText = buttonText;
        this.startingFrom = startingFrom;
        this.showEarth = showEarth;
        this.redirect = redirect;
        this.intentRedirect = intentRedirect;
        this.productTypeIndent = productTypeIndent;
    }

    @Nullable
    @Override
    public Key nextFragKey() {
        return nextFragKey;
    }

    @Override
    public String productType() {
        return productType;
    }

    @Override
    public int titleResId() {
        return titleResId;
    }

    @Override
    public String subtitle() {
        return subtitle;
    }

    @Override
    public String text() {
        return text;
    }

    @Override
    public String price() {
        return price;
    }

    @Override
    public String buttonText() {
        return buttonText;
    }

    @Override
    public boolean startingFrom() {
        return startingFrom;
    }

    @Override
    public boolean showEarth() {
        return showEarth;
    }

    @Nullable
    @Override
    public Key redirect() {
        return redirect;
    }

    @Nullable
    @Override
    public Intent intentRedirect() {
        return intentRedirect;
    }

    @Nullable
    @Override
    public String productTypeIndent() {
        return productTypeIndent;
    }

    /**
     * Includes every value, so the Intent's own toString text also appears in it.
     */
    @Override
    public String toString() {
        return "ProductInfoKey{nextFragKey=" + nextFragKey + ", productType=" + productType + ", titleResId=" + titleResId + ", subtitle=" + subtitle + ", text=" + text + ", price=" + price + ", buttonText=" + buttonText + ", startingFrom=" + startingFrom + ", showEarth=" + showEarth + ", redirect=" + redirect + ", intentRedirect=" + intentRedirect + ", productTypeIndent=" + productTypeIndent + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ProductInfoKey)) return false;
        ProductInfoKey that = (ProductInfoKey) o;
        // Values are read from the other key through its accessors, and Objects.equals treats two
        // nulls as equal.
        return Objects.equals(nextFragKey, that.nextFragKey())
                && Objects.equals(productType, that.productType())
                && titleResId == that.titleResId()
                && Objects.equals(subtitle, that.subtitle())
                && Objects.equals(text, that.text())
                && Objects.equals(price, that.price())
                && Objects.equals(buttonText, that.buttonText())
                && startingFrom == that.startingFrom()
                && showEarth == that.showEarth()
                && Objects.equals(redirect, that.redirect())
                && Objects.equals(intentRedirect, that.intentRedirect())
                && Objects.equals(productTypeIndent, that.productTypeIndent());
    }

    @Override
    public int hashCode() {
        // Uses the same twelve values as equals, keeping equal keys on equal hashes.
        return Objects.hash(nextFragKey, productType, titleResId, subtitle, text, price, buttonText, startingFrom, showEarth, redirect, intentRedirect, productTypeIndent);
    }
}
