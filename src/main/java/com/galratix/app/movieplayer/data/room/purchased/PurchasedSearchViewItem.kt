/*
 * Row type produced by the search-view queries, passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel work as a pair: fields are written and read back in
 * one fixed order, so adding or reordering a field means changing both.
 */
package com.galratix.app.movieplayer.data.room.purchased

import android.os.Parcel
import android.os.Parcelable

data class PurchasedSearchViewItem(
    val itemId: Int,
    val mylibraryId: Int,
    val floor: String,
    val searchType: String,
    val name: String,
    val ruby: String,
    val category: String?,
    val initial: String,
    val isAdult: Boolean,
    val isVr: Boolean,
    val isMarking: Boolean,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemId)
        parcel.writeInt(mylibraryId)
        parcel.writeString(floor)
        parcel.writeString(searchType)
        parcel.writeString(name)
        parcel.writeString(ruby)
        parcel.writeString(category)
        parcel.writeString(initial)
        // Booleans are written as 1/0 ints and read back as true for any non-zero value.
        parcel.writeInt(if (isAdult) 1 else 0)
        parcel.writeInt(if (isVr) 1 else 0)
        parcel.writeInt(if (isMarking) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchasedSearchViewItem> {
        override fun createFromParcel(parcel: Parcel): PurchasedSearchViewItem {
            // Arguments are positional and must follow the write order. Only category is read as
            // nullable; every other string is asserted non-null with !!.
            return PurchasedSearchViewItem(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<PurchasedSearchViewItem?> {
            return arrayOfNulls(size)
        }
    }
}
