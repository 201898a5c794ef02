/*
 * Holds one customer profile and flattens it to and from an Android Parcel by hand, one value for
 * each constructor parameter.
 */
package eu.obvano.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A customer profile; pin is null when the profile has none. It is Parcelable because the PIN
 * screen and the profile choice pass it in their arguments and results (ProfileNavType).
 */
@JsonClass(generateAdapter = true)
data class Profile(
    @JvmField val id: Long,
    @JvmField val name: String?,
    @JvmField val pin: String?,
    @Json(name = "pin_locked") @JvmField val pinLocked: Boolean = false,
    @Json(name = "is_pin_required") @JvmField val isPinRequired: Boolean = false,
    @Json(name = "image_url") @JvmField val imageUrl: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Values are written in constructor order, with each boolean as 1 or 0. createFromParcel reads
     * them back in exactly this order, so adding or moving a field means changing both together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(pin)
        dest.writeInt(if (pinLocked) 1 else 0)
        dest.writeInt(if (isPinRequired) 1 else 0)
        dest.writeString(imageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Profile> = object : Parcelable.Creator<Profile> {
            // Any nonzero int reads back as true, and a string written as null comes back as null,
            // so a profile without a pin round-trips unchanged.
            override fun createFromParcel(source: Parcel): Profile = Profile(
                source.readLong(),
                source.readString(),
                source.readString(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readString(),
            )

            override fun newArray(size: Int): Array<Profile?> = arrayOfNulls(size)
        }
    }
}
