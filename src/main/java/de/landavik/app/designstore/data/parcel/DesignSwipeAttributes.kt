/*
 * Carries a design swipe state through an Android Parcel: optional paging attributes, a source tab
 * id, a deeplinked design id, a list of cached design items and a relative first item index.
 * writeToParcel and Creator.createFromParcel must keep the same field order: a presence marker for
 * the paging attributes, the two strings, the item count followed by each item, then the index.
 * The CREATOR companion field is what the platform uses to rebuild instances.
 */
package de.landavik.app.designstore.data.parcel

import android.os.Parcel
import android.os.Parcelable
import de.landavik.app.designstore.data.SwipeDesignItem
import de.landavik.app.designstore.internet.paging.PageKeyedDesignPagingSource

data class DesignSwipeAttributes(
    val pagingAttributes: PageKeyedDesignPagingSource.PageKeyedDesignAttributes? = null,
    val sourceTabId: String = "",
    val deeplinkedDesignId: String = "",
    val cachedDesignItems: ArrayList<SwipeDesignItem> = ArrayList(),
    val relativeFirstItemIndex: Int = 0,
) :
    Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // A 0 or 1 marker comes first, so the reader can tell whether paging attributes
            // follow; when present, they are written inline into the same parcel.
            if (pagingAttributes == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                pagingAttributes.writeToParcel(dest, flags)
            }

            dest.writeString(sourceTabId)
            dest.writeString(deeplinkedDesignId)
            // The size is written before the items so the reader knows how many to read back.
            dest.writeInt(cachedDesignItems.size)

            cachedDesignItems.forEach {
                dest.writeParcelable(it, flags)
            }

            dest.writeInt(relativeFirstItemIndex)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DesignSwipeAttributes> {
        override fun createFromParcel(parcel: Parcel): DesignSwipeAttributes {
            return parcel.run {
                val pagingAttributes = if (readInt() == 0
                ) null else PageKeyedDesignPagingSource.PageKeyedDesignAttributes.CREATOR.createFromParcel(this)
                // Both ids are written from non-null fields, so parcels made by writeToParcel hold
                // strings here.
                val mSourceTabId = readString()!!
                val mDeeplinkedDesignId = readString()!!

                val cachedDesignItemSize = readInt()

                // The list is typed nullable because readParcelable can return null.
                val cachedDesignItems = ArrayList<SwipeDesignItem?>(cachedDesignItemSize)

                repeat(cachedDesignItemSize) {
                    cachedDesignItems.add(
                        readParcelable(DesignSwipeAttributes::class.java.classLoader)
                    )
                }

                // The index is read last, matching the write order.
                val mRelativeFirstItemIndex = readInt()

                // Items are stored as read, a null entry is kept as it is
                @Suppress("UNCHECKED_CAST")
                DesignSwipeAttributes(
                    pagingAttributes,
                    mSourceTabId,
                    mDeeplinkedDesignId,
                    cachedDesignItems as ArrayList<SwipeDesignItem>,
                    mRelativeFirstItemIndex
                )
            }
        }

        override fun newArray(size: Int): Array<DesignSwipeAttributes?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable mechanism looks up by
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DesignSwipeAttributes> = Creator()
    }

}
