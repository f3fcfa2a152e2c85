package de.landavik.app.fragments.keys.extension

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import de.landavik.app.fragments.FoldingcardWriteFragment
import de.landavik.app.fragments.FoldingcardWriteFragmentSetKt
import de.landavik.app.fragments.WriteFragment
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key
import de.landavik.app.model.PostCardFactory

/**
 * The card's write side. Greeting cards use the folding-card writers, every other card WriteFragment.
 */
data class ComposeKey(override val nextFragKey: Key?) : BaseKey() {
    override fun getFragmentScreenName(fragment: Fragment): String {
        return "WriteFragment"
    }

    override fun createFragment(): Fragment {
        val cardModel = PostCardFactory.getCardModel()
        return if (cardModel != null && cardModel.isGreetingCard) {
            if (cardModel.isPostcardSet) FoldingcardWriteFragmentSetKt() else FoldingcardWriteFragment()
        } else {
            WriteFragment()
        }
    }

    override fun includeProductInFragmentName(): Boolean {
        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(nextFragKey, flags)
    }

    companion object {
        /**
         * A postcard set that is no greeting card skips writing and goes to the preview; a poster
         * has no back to write and goes to the frame choice, then the preview.
         */
        fun create(): Key {
            val cardModel = PostCardFactory.getCardModel()
            if (cardModel.isPoster) return PosterFrameKey(PreviewKey.create())
            return if (cardModel.isPostcardSet && !cardModel.isGreetingCard) PreviewKey.create() else ComposeKey(null)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ComposeKey> = object : Parcelable.Creator<ComposeKey> {
            override fun createFromParcel(`in`: Parcel): ComposeKey {
                return ComposeKey(`in`.readParcelable(ComposeKey::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<ComposeKey?> {
                return arrayOfNulls(size)
            }
        }
    }
}
