/*
 * Lists the screens or actions a navigation request can point to, as Parcelable classes so a
 * target can be put into a Bundle or Intent. Each subclass writes its single field to the Parcel
 * and its CREATOR reads that same field back. The write and read sides of a class must therefore
 * stay in the same order and use the same type.
 */
package app.viewmodel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class NavigationTarget : Parcelable {
    @Parcelize
    data class DeepLink(val uri: Uri): NavigationTarget()
    {
        override fun describeContents(): Int = 0
        /**
         * The Uri is written as its string form and parsed again in createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(uri.toString())

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DeepLink> {
                // A null string read back becomes empty before parsing, so the result always holds
                // a non-null Uri.
                override fun createFromParcel(source: Parcel): DeepLink = DeepLink(Uri.parse(source.readString().orEmpty()))
                override fun newArray(size: Int): Array<DeepLink?> = arrayOfNulls(size)
            }
        }
    }

    @Parcelize
    data class PlayChannel(val channelId: Long): NavigationTarget()
    {
        override fun describeContents(): Int = 0
        /**
         * The id is written as a long and read back by readLong in the matching CREATOR.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeLong(channelId)

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PlayChannel> {
                override fun createFromParcel(source: Parcel): PlayChannel = PlayChannel(source.readLong())
                override fun newArray(size: Int): Array<PlayChannel?> = arrayOfNulls(size)
            }
        }
    }

    @Parcelize
    data class OpenWebView(val url: String): NavigationTarget()
    {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(url)

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OpenWebView> {
                // A null string is read back as an empty url.
                override fun createFromParcel(source: Parcel): OpenWebView = OpenWebView(source.readString().orEmpty())
                override fun newArray(size: Int): Array<OpenWebView?> = arrayOfNulls(size)
            }
        }
    }
}
