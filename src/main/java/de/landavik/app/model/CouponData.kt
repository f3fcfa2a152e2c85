/*
 * Holds the result of a coupon check as a Parcelable value object, which the companion's adapter
 * also lets Gson build. Two computed properties classify it: couponType picks the kind of benefit
 * from whichever amount or count field is set, and couponOrigin maps the type string to where the
 * coupon came from. The parcel constructor reads fields in exactly the order writeToParcel writes
 * them, so any new field must be placed at the same position in both.
 */
package de.landavik.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.TypeAdapter

data class CouponData(
    val success: Boolean,
    val percentage: Int,
    val free_recipients: Int,
    val cashback_percentage: Int,
    val amount: String?,
    val verify: String?,
    val errortitle: String?,
    val errormessage: String?,
    val successtitle: String?,
    val successmessage: String?,
    val type: String?,
    val user_deal_id: Int,
    val show_cancel: Int
) : Parcelable {
   enum class CouponType {
       PERCENTAGE,
       FREE_AMOUNT,
       FREE_RECIPIENTS,
       CASHBACK
   }
    enum class CouponOrigin {
        PROMO_CODE,
        WEEKLY_DEAL,
        BADGES,
        CASHBACK_CODE
    }
    /**
     * Fields are checked in a fixed order and the first match wins: amount "5" with
     * free_recipients 3 gives FREE_AMOUNT. The percentage field is never read here, so PERCENTAGE
     * is the fallback even when it is 0.
     */
    val couponType: CouponType
        get() = if (!this.amount.isNullOrEmpty()) {
            CouponType.FREE_AMOUNT
        } else if (this.free_recipients != 0) {
            CouponType.FREE_RECIPIENTS
        } else if (this.cashback_percentage != 0) {
            CouponType.CASHBACK
        } else {
            CouponType.PERCENTAGE
        }
    /**
     * A null type, or any string not listed (including a different capitalisation), falls back to
     * PROMO_CODE.
     */
    val couponOrigin: CouponOrigin
        get() = when (this.type) {
            "weekly_deal" -> CouponOrigin.WEEKLY_DEAL
            "badge_discount" -> CouponOrigin.BADGES
            "cashback" -> CouponOrigin.CASHBACK_CODE
            else -> CouponOrigin.PROMO_CODE
        }

    /**
     * The Boolean travels as an int, written as 1 or 0 and read back as true for any nonzero
     * value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeInt(percentage)
        parcel.writeInt(free_recipients)
        parcel.writeInt(cashback_percentage)
        parcel.writeString(amount)
        parcel.writeString(verify)
        parcel.writeString(errortitle)
        parcel.writeString(errormessage)
        parcel.writeString(successtitle)
        parcel.writeString(successmessage)
        parcel.writeString(type)
        parcel.writeInt(user_deal_id)
        parcel.writeInt(show_cancel)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object {
        /**
         * The adapter the app's Gson factory hands out for coupons: Gson's field-by-field one, from
         * a Gson without that factory (asking [gson] would come back to the factory).
         */
        @JvmStatic
        fun typeAdapter(gson: Gson): TypeAdapter<CouponData> = Gson().getAdapter(CouponData::class.java)

        @JvmField
        val CREATOR = object : Parcelable.Creator<CouponData> {
            override fun createFromParcel(parcel: Parcel): CouponData {
                return CouponData(parcel)
            }

            override fun newArray(size: Int): Array<CouponData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
