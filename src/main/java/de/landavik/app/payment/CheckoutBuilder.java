/*
 * Collects the data for one checkout through chained setters: item price, recipient count,
 * postage, up to three addons, one coupon or deal discount, and store and analytics details.
 * buildAndCheck validates the required fields and turns mCheckoutPrice into the full total, in
 * place. calculateDiscount then fills mCheckoutPriceDiscount and returns the discount as a
 * negative amount string. mDiscounted decides whether getPrice, isMicroPayment and
 * isThreeDSecureRequired read the discounted or the regular total, so those calls should follow
 * both steps. The object is Parcelable, so it can be passed inside a Bundle or Intent.
 */
package de.landavik.app.payment;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Strings;

import de.landavik.app.activities.checkout.PaymentHelper;
import de.landavik.app.analytics.VariableManager;
import de.landavik.app.arch.domain.deals.model.DealModel;
import de.landavik.app.photobox.util.PhotoBoxShipping;

import io.sentry.android.core.SentryLogcatAdapter;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

public class CheckoutBuilder implements Parcelable {

    /**
     * Upper bound, exclusive, for isMicroPayment: a total of exactly this amount or more is not a
     * micro payment.
     */
    private static final String LARGE_PAYMENT_AMOUNT = "3.98";

    // Variable definitions //
    private String mCheckout_name;
    /**
     * Starts at 1, so buildAndCheck and the discount maths behave as a single-recipient order
     * unless setRecipientAmount changes it.
     */
    private int recipientAmount = 1;

    // Coupon variables
    private boolean mDiscounted = false;
    /**
     * Empty or null means no code; getCoupon returns null in both cases.
     */
    private String mCouponCode;
    private int mDiscountPercentage;
    private int mDiscountFreeRecipients;
    private BigDecimal mDiscountFreeAmount;

    // Price variables
    private BigDecimal mItemPrice;
    /**
     * Starts as the single item price and becomes the running total in buildAndCheck, with
     * recipients, addons and postage added in.
     */
    private BigDecimal mCheckoutPrice;
    /**
     * Only calculateDiscount writes this field, so until it runs it keeps its starting 0.00.
     */
    private BigDecimal mCheckoutPriceDiscount;

    // Shipping variables
    private boolean mHasShipping = false;
    private boolean mShippingReduced = false;
    /**
     * Set directly by setPostage or as the sum from setPostagePhotobox; calculateDiscount adds it
     * to the discounted total.
     */
    private BigDecimal mPostagePrice;
    /**
     * Only setPostagePhotobox sets this, to the postage before reductions. Here it is only printed
     * and parcelled.
     */
    private BigDecimal mPostagePriceOld;

    // Addon variables
    private boolean mHasAddon = false;
    /**
     * One flag for all three addons: any addon setter turns it on, and buildAndCheck then adds all
     * three prices. Unset ones are still 0.00.
     */
    private BigDecimal mAddonPrice;
    private String mAddonName;

    // SecondAddon variables
    private BigDecimal mSecondAddonPrice;
    private String mSecondAddonName;

    // ThirdAddon variables
    private BigDecimal mThirdAddonPrice;
    private String mThirdAddonName;

    private String mProduct_code;
    private boolean mFromStore = false;
    private String mStoreID;
    private String mCategoryID;
    private String mJobID;

    /**
     * Extra charge kept as a string. buildAndCheck scales it by the recipient count but never adds
     * it to mCheckoutPrice.
     */
    private String price_extra;

    private String mVoucherId;

    private PaymentHelper.Product mProduct;
    private Bundle mAnalyticsProductBundle;

    private DealModel mDealModel;

    // Deal discount (weekly deal or badge discount) applied through setDiscountPercentageDeal
    private int mUserDealId = -1;
    private String mUserDealType;

    /**
     * Each price starts at 0.00 and each addon name at "", so the additions in buildAndCheck and
     * calculateDiscount never meet a null for fields that were never set.
     */
    public CheckoutBuilder(){
        mItemPrice = new BigDecimal("0.00");
        mCheckoutPrice = new BigDecimal("0.00");
        mCheckoutPriceDiscount = new BigDecimal("0.00");
        mDiscountFreeAmount = new BigDecimal("0.00");
        mPostagePrice = new BigDecimal("0.00");
        mPostagePriceOld = new BigDecimal("0.00");
        mAddonPrice = new BigDecimal("0.00");
        mAddonName = "";
        mSecondAddonPrice = new BigDecimal("0.00");
        mSecondAddonName = "";
        mThirdAddonPrice = new BigDecimal("0.00");
        mThirdAddonName = "";

        mAnalyticsProductBundle = new Bundle();
    }

    public CheckoutBuilder setCheckoutName(String mName){
        this.mCheckout_name = mName;
        return this;
    }

    /**
     * Sets mHasShipping, so buildAndCheck adds this postage to the total.
     */
    public CheckoutBuilder setPostage(BigDecimal postage){
        this.mHasShipping = true;
        this.mPostagePrice = postage;
        return this;
    }

    /**
     * new BigDecimal(String) needs a dot decimal separator, such as "4.99". Any other format
     * throws NumberFormatException.
     */
    public CheckoutBuilder setPostage(String postage){
        this.mHasShipping = true;
        this.mPostagePrice = new BigDecimal(postage);
        return this;
    }

    /**
     * The price is per recipient. buildAndCheck multiplies it by the recipient count before adding
     * it.
     */
    public CheckoutBuilder setAddon(String addonPrice,String addonName){
        this.mHasAddon = true;
        this.mAddonPrice = new BigDecimal(addonPrice);
        this.mAddonName = addonName;
        return this;
    }

    public CheckoutBuilder setSecondAddon(String addonPrice,String addonName){
        this.mHasAddon = true;
        this.mSecondAddonPrice = new BigDecimal(addonPrice);
        this.mSecondAddonName = addonName;
        return this;
    }

    public CheckoutBuilder setThirdAddon(String addonPrice,String addonName){
        this.mHasAddon = true;
        this.mThirdAddonPrice = new BigDecimal(addonPrice);
        this.mThirdAddonName = addonName;
        return this;
    }

    /**
     * Replaces any earlier postage with sums over the list. Items with free shipping add only
     * their original price to the old sum. Paid items add their price to both sums, or their
     * original price to the old sum when one is given. Example: a paid item at 4.99 with no
     * original price and a free item whose original is 3.99 give postage 4.99, old postage 8.98,
     * and mShippingReduced true. A null or empty list leaves both at 0.00 but still marks the
     * checkout as shipped.
     */
    public CheckoutBuilder setPostagePhotobox(List<PhotoBoxShipping> mShippingList){
        this.mHasShipping = true;

        // helpers
        BigDecimal finalPostagePrice = new BigDecimal("0.00");
        BigDecimal finalPostageOldPrice = new BigDecimal("0.00");

        // need to go through the shipping items
        if(mShippingList != null && !mShippingList.isEmpty()){

            for(PhotoBoxShipping shipping : mShippingList){

                String shippingPrice = shipping.getShippingPrice();
                String shippingPriceOriginal = shipping.getShippingPriceOriginal();

                if(shipping.isShippingFree()){

                    mShippingReduced = true;
                    finalPostageOldPrice = finalPostageOldPrice.add(new BigDecimal(shippingPriceOriginal));

                }else {

                    if(Strings.isNullOrEmpty(shippingPriceOriginal)){

                        finalPostagePrice = finalPostagePrice.add(new BigDecimal(shippingPrice));
                        finalPostageOldPrice = finalPostageOldPrice.add(new BigDecimal(shippingPrice));

                    }else{

                        mShippingReduced = true;
                        finalPostagePrice = finalPostagePrice.add(new BigDecimal(shippingPrice));
                        finalPostageOldPrice = finalPostageOldPrice.add(new BigDecimal(shippingPriceOriginal));

                    }
                }
            }
        }

        // save
        this.mPostagePrice = finalPostagePrice;
        this.mPostagePriceOld = finalPostageOldPrice;

        // return
        return this;
    }

    /**
     * The item price and the starting checkout price are the same here. buildAndCheck later grows
     * only mCheckoutPrice.
     */
    public CheckoutBuilder setPrice(String price){
        this.mItemPrice = new BigDecimal(price);
        this.mCheckoutPrice = new BigDecimal(price);
        return this;
    }

    /**
     * Formatting with Locale.US keeps a dot separator for the BigDecimal parser. Rounding to two
     * places turns 1.999f into 2.00.
     */
    public CheckoutBuilder setPrice(float price){
        this.mCheckoutPrice = new BigDecimal(String.format(Locale.US,"%.2f",price));
        this.mItemPrice = new BigDecimal(String.format(Locale.US,"%.2f",price));
        return this;
    }

    public CheckoutBuilder setPriceExtra(String mPrice){
        this.price_extra = mPrice;
        return this;
    }

    public CheckoutBuilder setProductCode(String pCode){
        this.mProduct_code = pCode;
        return this;
    }

    public CheckoutBuilder setProduct(PaymentHelper.Product mProduct){
        this.mProduct = mProduct;
        return this;
    }

    public CheckoutBuilder setJobID(String jobID){
        this.mJobID = jobID;
        return this;
    }

    public CheckoutBuilder setFromStore(String storeID,String categoryID){
        this.mStoreID = storeID;
        this.mCategoryID = categoryID;
        this.mFromStore = true;
        return this;
    }

    /**
     * The count multiplies the item price, price_extra and every addon price in buildAndCheck, and
     * is the base for each discount case.
     */
    public CheckoutBuilder setRecipientAmount(int amount){
        this.recipientAmount = amount;
        return this;
    }

    /**
     * This and the other coupon setters overwrite the discount fields of the last call, so only
     * one coupon kind is active at a time. They leave mUserDealId and mUserDealType as they were.
     */
    public CheckoutBuilder setCouponPercentage(String coupon, int percentage){
        this.mDiscounted = true;
        this.mCouponCode = coupon;
        this.mDiscountPercentage = percentage;
        this.mDiscountFreeRecipients = 0;
        this.mDiscountFreeAmount = new BigDecimal("0.00");
        return this;
    }

    /**
     * Stores the percentage like setCouponPercentage but sets mDiscounted to false.
     * calculateDiscount still computes a discounted total, yet getPrice and the payment checks
     * keep reading the regular total.
     */
    public CheckoutBuilder setCouponCashback(String coupon, int percentage){
        this.mDiscounted = false;
        this.mCouponCode = coupon;
        this.mDiscountPercentage = percentage;
        this.mDiscountFreeRecipients = 0;
        this.mDiscountFreeAmount = new BigDecimal("0.00");
        return this;
    }

    /**
     * The free count is compared to recipientAmount in calculateDiscount. Equal counts make the
     * whole checkout free.
     */
    public CheckoutBuilder setCouponFreeRecipients(String coupon,int freeRecipients){
        this.mDiscounted = true;
        this.mCouponCode = coupon;
        this.mDiscountPercentage = 0;
        this.mDiscountFreeRecipients = freeRecipients;
        this.mDiscountFreeAmount = new BigDecimal("0.00");
        return this;
    }

    /**
     * The amount comes off items plus postage in calculateDiscount; the addons are not reduced.
     */
    public CheckoutBuilder setCouponFreeAmount(String coupon,String freeAmount){
        this.mDiscounted = true;
        this.mCouponCode = coupon;
        this.mDiscountPercentage = 0;
        this.mDiscountFreeRecipients = 0;
        this.mDiscountFreeAmount = new BigDecimal(freeAmount);
        return this;
    }

    public CheckoutBuilder setDealModel(DealModel dealModel){
        this.mDealModel = dealModel;
        return this;
    }

    public DealModel getDealModel(){
        return mDealModel;
    }

    /**
     * A percentage discount from a deal rather than a code: no coupon code is sent, the deal id and
     * type ("weekly_deal", "badge_discount") tell the backend where it comes from.
     */
    public CheckoutBuilder setDiscountPercentageDeal(int userDealId, String type, int percentage){
        // setCouponPercentage must run first because it resets the other discount fields. Its
        // empty code makes getCoupon return null, so no code is sent for a deal.
        setCouponPercentage("", percentage);
        this.mUserDealId = userDealId;
        this.mUserDealType = type;
        return this;
    }

    public int getUserDealId(){
        return mUserDealId;
    }

    public String getUserDealType(){
        return mUserDealType;
    }

    /** Hands this checkout to the processor that pays it. */
    public PaymentProcessor setProcessor(PaymentProcessor processor){
        // Returns the processor rather than this builder, so a call chain continues on the
        // processor after this call.
        processor.setCheckoutDetails(this);
        return processor;
    }

    public CheckoutBuilder removeCoupon(){
        this.mDiscounted = false;
        // Set to "" rather than null; getCoupon reports both as no coupon.
        this.mCouponCode = "";
        this.mDiscountPercentage = 0;
        this.mDiscountFreeRecipients = 0;
        this.mDiscountFreeAmount = new BigDecimal("0.00");
        this.mUserDealId = -1;
        this.mUserDealType = null;
        // Also drops the deal model and deal id, so no leftover from a deal remains after removal.
        setDealModel(null);
        return this;
    }

    public CheckoutBuilder setAnalyticsBundle(Bundle bundle){
        this.mAnalyticsProductBundle = bundle;
        return this;
    }

    /**
     * Make sure name, product code and a non-zero price are set, then add the
     * recipient multiples, addons and postage to the checkout price.
     * Returns null if a check fails.
     */
    public CheckoutBuilder buildAndCheck(){

        // Each failed check logs through Sentry and returns null, so callers must handle a null
        // result.
        if(mCheckout_name == null || mCheckout_name.isEmpty()){
            SentryLogcatAdapter.e(CheckoutBuilder.class.getSimpleName(),"Checkout name missing");
            return null;
        }

        if(mProduct_code == null || mProduct_code.isEmpty()){
            SentryLogcatAdapter.e(CheckoutBuilder.class.getSimpleName(),"ProductCode missing");
            return null;
        }

        // A price of exactly zero fails. A negative price passes this check.
        if(mCheckoutPrice == null || mCheckoutPrice.floatValue() == 0f){
            SentryLogcatAdapter.e(CheckoutBuilder.class.getSimpleName(),"Price equals zero");
            return null;
        }

        // check for recipient amount
        if(recipientAmount > 1){

            // multiple recipients detected so adjust prices
            SentryLogcatAdapter.e(CheckoutBuilder.class.getSimpleName(),"multi rec. : "+recipientAmount);

            // 1. basic price
            mCheckoutPrice = mCheckoutPrice.multiply(new BigDecimal(recipientAmount));

            // 2. price extra
            if(price_extra != null && !price_extra.isEmpty()){

                // Worked in float and formatted back to two places with Locale.US. For example,
                // "1.50" with 3 recipients becomes "4.50".
                float tempPriceExtra = Float.valueOf(price_extra);
                tempPriceExtra *= recipientAmount;

                price_extra = String.format(Locale.US,"%.2f",tempPriceExtra);
            }
        }

        // has addon
        if(mHasAddon && mAddonPrice != null){
            // The addon price is stored already multiplied, and calculateDiscount later adds these
            // stored values unchanged. Three recipients and a 1.00 addon put 3.00 into both
            // totals.
            BigDecimal tempNewPrice = mAddonPrice.multiply(new BigDecimal(recipientAmount));
            mAddonPrice = tempNewPrice;
            mCheckoutPrice = mCheckoutPrice.add(mAddonPrice);
        }
        if(mHasAddon && mSecondAddonPrice != null){
            BigDecimal tempNewPrice = mSecondAddonPrice.multiply(new BigDecimal(recipientAmount));
            mSecondAddonPrice = tempNewPrice;
            mCheckoutPrice = mCheckoutPrice.add(mSecondAddonPrice);
        }
        if(mHasAddon && mThirdAddonPrice != null){
            BigDecimal tempNewPrice = mThirdAddonPrice.multiply(new BigDecimal(recipientAmount));
            mThirdAddonPrice = tempNewPrice;
            mCheckoutPrice = mCheckoutPrice.add(mThirdAddonPrice);
        }

        // has postage
        if(mHasShipping && mPostagePrice != null){
            // Postage is added once, not per recipient. The free-recipients discount splits it per
            // recipient.
            mCheckoutPrice = mCheckoutPrice.add(mPostagePrice);
        }

        return this;
    }

    public Bundle getAnalyticsBundle(){
        return this.mAnalyticsProductBundle;
    }

    public String getCheckoutName() {
        return mCheckout_name;
    }

    public String getJobID() {
        return mJobID;
    }

    public String getCoupon(){
        // Empty codes, as set by removeCoupon or a deal discount, come back as null.
        if(!Strings.isNullOrEmpty(mCouponCode)){
            return mCouponCode;
        }

        return null;
    }

    public int getRecipientAmount() {
        return recipientAmount;
    }

    public PaymentHelper.Product getProduct(){
        return mProduct;
    }

    public String getProductCode() {
        return mProduct_code;
    }

    public String getStoreID() {

        // The store ID is returned only after setFromStore; otherwise this is null.
        if(mFromStore){
            return mStoreID;
        }

        return null;
    }

    public String getCategoryID() {

        // Unlike getStoreID, this returns "" instead of null when there is no store or no
        // category.
        if(mFromStore){
            if(!Strings.isNullOrEmpty(mCategoryID)){
                return mCategoryID;
            }
        }

        return "";
    }

    public String getPostagePrice(){
        return mPostagePrice.toString();
    }

    /** The price of one item (per recipient), before postage, addons and discounts. */
    public BigDecimal getItemPrice(){
        return this.mItemPrice;
    }

    /** The item price as the checkout shows it, e.g. "1.99". */
    public String getItemPriceUI(){
        // Rounds half up to two places, so 1.995 shows as "2.00". toPlainString avoids exponent
        // notation such as 2E+1.
        return this.mItemPrice.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public String getAddonPrice(){
        return this.mAddonPrice.toString();
    }

    public String getSecondAddonPrice(){
        return this.mSecondAddonPrice.toString();
    }

    public String getAddonName(){
        return this.mAddonName;
    }

    public String getSecondAddonName(){
        return this.mSecondAddonName;
    }

    public boolean isMicroPayment(){

        BigDecimal comparePrice;

        // The discounted total is valid only once calculateDiscount has run; before that it is
        // still 0.00, which counts as a micro payment.
        if(mDiscounted){
            comparePrice = mCheckoutPriceDiscount;
        }else {
            comparePrice = mCheckoutPrice;
        }

        // BigDecimal.compareTo returns -1, 0 or 1, so this is true only for totals strictly below
        // the threshold.
        return comparePrice.compareTo(new BigDecimal(LARGE_PAYMENT_AMOUNT)) == -1;
    }

    public boolean isThreeDSecureRequired(){

        BigDecimal comparePrice;

        if(mDiscounted){
            comparePrice = mCheckoutPriceDiscount;
        }else {
            comparePrice = mCheckoutPrice;
        }

        // True when the total is equal to or above the trigger amount. It uses the same
        // discounted-or-regular choice as isMicroPayment.
        return comparePrice.compareTo(new BigDecimal(VariableManager.threeDSecureTriggerAmount)) != -1;
    }

    @SuppressWarnings("unchecked")
    public <T> T getPrice(Class<T> type) {

        // String.class gets the decimal text. Any other class gets a boxed Float, so any type
        // other than String or Float makes type.cast throw ClassCastException.
        if(type.equals(String.class)){

            if(mDiscounted){
                return type.cast(mCheckoutPriceDiscount.toString());
            }else{
                return type.cast(mCheckoutPrice.toString());
            }
        }else{

            if(mDiscounted){

                return type.cast(mCheckoutPriceDiscount.floatValue());

            }else{

                return type.cast(mCheckoutPrice.floatValue());
            }
        }
    }

    public String getPriceExtra(){
        return this.price_extra;
    }

    public String getVoucherId() {
        return mVoucherId;
    }

    /// /// /// DISCOUNT METHODS /// /// ///

    /**
     * Get the basic calculation price for an item.
     *
     * @param recipients amount of recipients
     * @return BigDecimal after calculation
     */
    private BigDecimal getCalculationVar(int recipients){
        // Uses the single item price, not mCheckoutPrice, so addons and postage never enter the
        // product. With 2.00 and 3 recipients the result is 6.00.
        return mItemPrice.multiply(new BigDecimal(recipients));
    }

    public final String calculateDiscount(){

        // percentages are easy
        // 1. get regular price (item price x recipients)
        // 2. get percentage
        // 3. calculate
        // 4. add postage and addons
        if(mDiscountPercentage > 0 && mDiscountFreeRecipients == 0){

            // set starting point
            mCheckoutPriceDiscount = getCalculationVar(recipientAmount);

            // get percentage to calculate with
            if(mDiscountPercentage > 0){
                BigDecimal discountPercentageAsBigDecimal = new BigDecimal(mDiscountPercentage);
                // Dividing by 100 always ends in a finite decimal, so this unbounded divide cannot
                // throw. For example, 20 becomes 0.2.
                BigDecimal mDiscountDecimal = new BigDecimal(discountPercentageAsBigDecimal.divide(new BigDecimal("100")).toString());
                BigDecimal mDiscountValue = new BigDecimal(1).subtract(mDiscountDecimal);

                mCheckoutPriceDiscount = mCheckoutPriceDiscount.multiply(mDiscountValue);
                // Rounding to cents happens before postage and addons are added, so only the
                // discounted item part is rounded.
                mCheckoutPriceDiscount = mCheckoutPriceDiscount.setScale(2, BigDecimal.ROUND_HALF_UP);

                mCheckoutPriceDiscount = mCheckoutPriceDiscount.add(mPostagePrice);
                mCheckoutPriceDiscount = mCheckoutPriceDiscount.add(mSecondAddonPrice);
                mCheckoutPriceDiscount = mCheckoutPriceDiscount.add(mThirdAddonPrice);
                // The addon prices here are the multiplied values from buildAndCheck.
                mCheckoutPriceDiscount = mCheckoutPriceDiscount.add(mAddonPrice);

                // The difference against the full total from buildAndCheck, negated. Example: item
                // 2.00, 3 recipients, 20 percent, postage 1.50. The total is 7.50, the discounted
                // total is 4.80 plus 1.50, which is 6.30, and the result is "-1.20".
                return mCheckoutPrice.subtract(mCheckoutPriceDiscount).negate().toString();
            }

        }else if(mDiscountPercentage == 0 && mDiscountFreeRecipients > 0){

            // 1. retrieve regular price

            // 2. get how much of each (price / amount)

            // 2a. check if discount amounts to free items or full discount
            if(recipientAmount == mDiscountFreeRecipients){

                // all free, price will be zero
                mCheckoutPriceDiscount = new BigDecimal("0.00");

                // regular calculation price
                return mCheckoutPrice.negate().toString();
            }

            // regular at base values
            BigDecimal mDiscountOriginalPostagePrice = new BigDecimal("0.00");
            BigDecimal mDiscountDifferenceOriginalPostagePrice = new BigDecimal("0.00");

            // only split the postage if there is any
            if(mPostagePrice.compareTo(new BigDecimal("0.00")) == 1){

                // add percentile share of all instead of just price (which sadly can be premium)
                mDiscountDifferenceOriginalPostagePrice = mPostagePrice.divide(new BigDecimal(recipientAmount),2, BigDecimal.ROUND_HALF_UP);
                mDiscountDifferenceOriginalPostagePrice = mDiscountDifferenceOriginalPostagePrice.multiply(new BigDecimal(mDiscountFreeRecipients));
                mDiscountDifferenceOriginalPostagePrice = mDiscountDifferenceOriginalPostagePrice.setScale(2, BigDecimal.ROUND_HALF_UP);

                // set new price
                mDiscountOriginalPostagePrice = mPostagePrice.subtract(mDiscountDifferenceOriginalPostagePrice);

            }

            // set original price
            mCheckoutPriceDiscount = getCalculationVar(recipientAmount - mDiscountFreeRecipients);

            // Final price is price * leftover recipients + postage price (or empty postage) + addons
            mCheckoutPriceDiscount = mCheckoutPriceDiscount.add(mDiscountOriginalPostagePrice).add(mAddonPrice).add(mSecondAddonPrice).add(mThirdAddonPrice);

            // regular calculation price
            return getCalculationVar(mDiscountFreeRecipients)
                    .add(mDiscountDifferenceOriginalPostagePrice)
                    .negate()
                    .toString();
        }

        // A fixed amount comes off items plus postage, clamped to 0.00 below zero; the addons are
        // then added at full price. The returned discount is still the full coupon amount, not the
        // clamped difference.
        if(mDiscountFreeAmount.compareTo(new BigDecimal("0.00")) == 1){

            // 1. retrieve regular price (item price x recipients) and add postage

            // 2. subtract (fixed and fast) amount
            mCheckoutPriceDiscount = getCalculationVar(recipientAmount).add(mPostagePrice);
            // Example: items 5.00 plus postage 1.00 minus a 10.00 coupon gives -4.00. The code
            // clamps this to 0.00 and then adds the addons.
            mCheckoutPriceDiscount = mCheckoutPriceDiscount.subtract(mDiscountFreeAmount);

            // 2a. below 0 is free article
            if(mCheckoutPriceDiscount.signum() == -1){
                mCheckoutPriceDiscount = new BigDecimal("0.00");
            }
            mCheckoutPriceDiscount = mCheckoutPriceDiscount.add(mAddonPrice).add(mSecondAddonPrice).add(mThirdAddonPrice);

            // regular calculation price
            return mDiscountFreeAmount.negate().toString();
        }

        // No discount applies, for example after removeCoupon. The empty string leaves
        // mCheckoutPriceDiscount as it was.
        return "";
    }

    @Override
    public String toString() {
        // Calls isMicroPayment, so the output reflects the current discounted-or-regular choice.
        return "CheckoutBuilder{" +
                "mCheckout_name='" + mCheckout_name + '\'' +
                ", recipientAmount=" + recipientAmount +
                ", mDiscounted=" + mDiscounted +
                ", mCouponCode='" + mCouponCode + '\'' +
                ", mDiscountPercentage=" + mDiscountPercentage +
                ", mDiscountFreeAmount=" + mDiscountFreeAmount +
                ", mItemPrice='" + mItemPrice + '\'' +
                ", mCheckoutPrice='" + mCheckoutPrice.toString() + '\'' +
                ", mCheckoutPriceCoupon='" + mCheckoutPriceDiscount.toString() + '\'' +
                ", mHasShipping=" + mHasShipping +
                ", mPostageReducedPrice=" + mShippingReduced +
                ", mPostagePrice='" + mPostagePrice + '\'' +
                ", mPostagePriceOld='" + mPostagePriceOld + '\'' +
                ", mHasAddon='" + mHasAddon + '\'' +
                ", mAddonPrice='" + mAddonPrice.toString() + '\'' +
                ", mSecondAddonPrice='" + mSecondAddonPrice.toString() + '\'' +
                ", mThirdAddonPrice='" + mThirdAddonPrice.toString() + '\'' +
                ", mProduct_code='" + mProduct_code + '\'' +
                ", mFromStore=" + mFromStore +
                ", mStoreID='" + mStoreID + '\'' +
                ", mCategoryID='" + mCategoryID + '\'' +
                ", mJobID='" + mJobID + '\'' +
                ", price_extra='" + price_extra + '\'' +
                ", micro_payment=" + isMicroPayment() +
                ", mProduct=" + mProduct +
                ", mVoucherId=" + mVoucherId +
                ", mDealModel=" + mDealModel +
                '}';
    }

    //region PARCELABLE IMPLEMENTATION

    protected CheckoutBuilder(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them. Adding, removing or
        // reordering a field in one method without the other shifts every later value.
        mCheckout_name = in.readString();
        recipientAmount = in.readInt();
        mDiscounted = in.readByte() != 0;
        mCouponCode = in.readString();
        mDiscountPercentage = in.readInt();
        mDiscountFreeRecipients = in.readInt();
        mDiscountFreeAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        mItemPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        mCheckoutPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        mCheckoutPriceDiscount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        mHasShipping = in.readByte() != 0;
        mShippingReduced = in.readByte() != 0;
        mPostagePrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        mPostagePriceOld = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        mHasAddon = in.readByte() != 0;
        mAddonPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        mAddonName = in.readString();
        mSecondAddonPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        mSecondAddonName = in.readString();
        mThirdAddonPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        mThirdAddonName = in.readString();
        mProduct_code = in.readString();
        mFromStore = in.readByte() != 0;
        mStoreID = in.readString();
        mCategoryID = in.readString();
        mJobID = in.readString();
        price_extra = in.readString();
        mVoucherId = in.readString();
        mProduct = (PaymentHelper.Product) in.readValue(PaymentHelper.Product.class.getClassLoader());
        // The Bundle reads back with the Bundle class loader; values inside it are resolved when
        // they are first accessed.
        mAnalyticsProductBundle = in.readBundle(Bundle.class.getClassLoader());
        mDealModel = in.readParcelable(DealModel.class.getClassLoader());
        mUserDealId = in.readInt();
        mUserDealType = in.readString();
    }

    /**
     * Copies the fields one by one. The Bundle, DealModel and Product references are shared with
     * the source rather than duplicated, while BigDecimal and String values are immutable.
     */
    public CheckoutBuilder(CheckoutBuilder builder){
        mCheckout_name = builder.mCheckout_name;
        recipientAmount = builder.recipientAmount;
        mDiscounted = builder.mDiscounted;
        mCouponCode = builder.mCouponCode;
        mDiscountPercentage = builder.mDiscountPercentage;
        mDiscountFreeRecipients = builder.mDiscountFreeRecipients;
        mDiscountFreeAmount = builder.mDiscountFreeAmount;
        mItemPrice = builder.mItemPrice;
        mCheckoutPrice = builder.mCheckoutPrice;
        mCheckoutPriceDiscount = builder.mCheckoutPriceDiscount;
        mHasShipping = builder.mHasShipping;
        mShippingReduced = builder.mShippingReduced;
        mPostagePrice = builder.mPostagePrice;
        mPostagePriceOld = builder.mPostagePriceOld;
        mHasAddon = builder.mHasAddon;
        mAddonPrice = builder.mAddonPrice;
        mAddonName = builder.mAddonName;
        mSecondAddonPrice = builder.mSecondAddonPrice;
        mSecondAddonName = builder.mSecondAddonName;
        mThirdAddonPrice = builder.mThirdAddonPrice;
        mThirdAddonName = builder.mThirdAddonName;
        mProduct_code = builder.mProduct_code;
        mFromStore = builder.mFromStore;
        mStoreID = builder.mStoreID;
        mCategoryID = builder.mCategoryID;
        mJobID = builder.mJobID;
        price_extra = builder.price_extra;
        mVoucherId = builder.mVoucherId;
        mProduct = builder.mProduct;
        mAnalyticsProductBundle = builder.mAnalyticsProductBundle;
        mDealModel = builder.mDealModel;
        mUserDealId = builder.mUserDealId;
        mUserDealType = builder.mUserDealType;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract for the Parcel constructor. Booleans go as a single
        // byte, 1 or 0.
        dest.writeString(mCheckout_name);
        dest.writeInt(recipientAmount);
        dest.writeByte((byte) (mDiscounted ? 1 : 0));
        dest.writeString(mCouponCode);
        dest.writeInt(mDiscountPercentage);
        dest.writeInt(mDiscountFreeRecipients);
        // writeValue tags each value with its type; the readValue calls in the Parcel constructor
        // rely on that tag to restore BigDecimal.
        dest.writeValue(mDiscountFreeAmount);
        dest.writeValue(mItemPrice);
        dest.writeValue(mCheckoutPrice);
        dest.writeValue(mCheckoutPriceDiscount);
        dest.writeByte((byte) (mHasShipping ? 1 : 0));
        dest.writeByte((byte) (mShippingReduced ? 1 : 0));
        dest.writeValue(mPostagePrice);
        dest.writeValue(mPostagePriceOld);
        dest.writeByte((byte) (mHasAddon ? 1 : 0));
        dest.writeValue(mAddonPrice);
        dest.writeString(mAddonName);
        dest.writeValue(mSecondAddonPrice);
        dest.writeString(mSecondAddonName);
        dest.writeValue(mThirdAddonPrice);
        dest.writeString(mThirdAddonName);
        dest.writeString(mProduct_code);
        dest.writeByte((byte) (mFromStore ? 1 : 0));
        dest.writeString(mStoreID);
        dest.writeString(mCategoryID);
        dest.writeString(mJobID);
        dest.writeString(price_extra);
        dest.writeString(mVoucherId);
        dest.writeValue(mProduct);
        dest.writeBundle(mAnalyticsProductBundle);
        dest.writeParcelable(mDealModel,flags);
        dest.writeInt(mUserDealId);
        dest.writeString(mUserDealType);
    }

    @SuppressWarnings("unused")
    public static final Creator<CheckoutBuilder> CREATOR = new Creator<CheckoutBuilder>() {
        @Override
        public CheckoutBuilder createFromParcel(Parcel in) {
            return new CheckoutBuilder(in);
        }

        @Override
        public CheckoutBuilder[] newArray(int size) {
            return new CheckoutBuilder[size];
        }
    };

    //endregion
}
