/*
 * Navigation key for the card preview screen. It picks the preview fragment from the current card
 * model, and in create() it chooses the key that follows the preview. For postcard sets and
 * posters, the follow-up key is an AddressBookKey wrapping a new SendKey; otherwise it is a
 * SendKey directly. The card model is read again in createFragment, so the preview type follows
 * the model as it is when the fragment is created, while the follow-up key is fixed when the key
 * is made.
 */
package de.landavik.app.fragments.keys.extension

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import de.landavik.app.features.addressbook.AddressBookKey
import de.landavik.app.features.preview.FoldingcardPreviewFragment
import de.landavik.app.features.preview.PreviewFragment
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key
import de.landavik.app.model.PostCardFactory

data class PreviewKey(override val nextFragKey: Key?) : BaseKey() {
    override fun includeProductInFragmentName(): Boolean {
        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(nextFragKey, flags)
    }

    override fun createFragment(): Fragment {
        val cardModel = PostCardFactory.getCardModel()
        // A greeting card gets the folding card preview; a null model or any other card falls back
        // to PreviewFragment.
        return if (cardModel != null && cardModel.isGreetingCard)
            FoldingcardPreviewFragment()
        else
            PreviewFragment()
    }

    override fun getFragmentScreenName(fragment: Fragment): String {
        return "PreviewFragment"
    }

    companion object {
        fun create(): Key {
            // Postcard sets and posters pass through the address book before sending; every other card goes
            // straight to SendKey. The card model is read once here, when the key is made, not
            // when the fragment is created.
            val key: Key
            key = if (PostCardFactory.getCardModel().run { isPostcardSet || isPoster }) AddressBookKey(SendKey.create(),
                true, false, null, false) else SendKey.create()
            return PreviewKey(key)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PreviewKey> = object : Parcelable.Creator<PreviewKey> {
            override fun createFromParcel(`in`: Parcel): PreviewKey {
                return PreviewKey(`in`.readParcelable(PreviewKey::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<PreviewKey?> {
                return arrayOfNulls(size)
            }
        }
    }
}
