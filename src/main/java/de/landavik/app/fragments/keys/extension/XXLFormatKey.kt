/*
 * Defines a navigation key for the XXL type selection screen that holds only an optional following
 * key, which survives parceling. createFragment hands off to XXLTypeSelectionFragment.create.
 * writeToParcel and Creator.createFromParcel write and read that one field in matching order.
 */
package de.landavik.app.fragments.keys.extension

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import de.landavik.app.features.productselection.XXLTypeSelectionFragment
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key

data class XXLFormatKey(
    override val nextFragKey: Key?
) : BaseKey() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XXLFormatKey> = Creator()
        /**
         * Builds a key with a null nextFragKey, so no step follows it.
         */
        fun create(): Key {
            return XXLFormatKey(null)
        }
    }

    override fun createFragment(): Fragment {
        return XXLTypeSelectionFragment.create()
    }

    override fun includeProductInFragmentName(): Boolean = false

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(nextFragKey, flags)
    }

    class Creator : Parcelable.Creator<XXLFormatKey> {
        /**
         * Rebuilds the key from the single parcelable that writeToParcel wrote, using this class's
         * loader.
         */
        override fun createFromParcel(parcel: Parcel): XXLFormatKey {
            return XXLFormatKey(
                parcel.readParcelable(
                    XXLFormatKey::class.java.classLoader
                )
            )
        }

        override fun newArray(size: Int): Array<XXLFormatKey?> {
            return arrayOfNulls(size)
        }
    }
}
