/*
 * Defines the login screen's states as one sealed hierarchy in which each subclass writes itself
 * to an Android Parcel and reads itself back by hand. Each writeToParcel is paired with a CREATOR
 * whose createFromParcel must read the same values in the same order, so the two always change
 * together. The singleton states write one marker int, Failed writes nothing, and the data states
 * write their fields in declaration order, with LoggedIn spelling out its Vendor field by field.
 */
package app.viewmodel

import android.os.Parcel
import android.os.Parcelable
import eu.obvano.data.model.Portal
import eu.obvano.data.model.Profile
import eu.obvano.data.model.Vendor
import app.model.PlayerType
import kotlinx.parcelize.Parcelize

sealed class LoginState : Parcelable {
    object Initial : LoginState() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Initial> {
            override fun createFromParcel(source: Parcel): Initial {
                // Consumes the marker int that writeToParcel wrote, so the parcel's position stays
                // in step, then returns the singleton so identity and is-checks still hold after a
                // restore.
                source.readInt()
                return Initial
            }

            override fun newArray(size: Int): Array<Initial?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A placeholder value that createFromParcel reads and discards; its value is never
            // checked.
            dest.writeInt(1)
        }
    }

    /**
     * Round-trips like Initial: one marker int out, one int read back, the same object returned.
     */
    object Loading : LoginState() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Loading> {
            override fun createFromParcel(source: Parcel): Loading {
                source.readInt()
                return Loading
            }

            override fun newArray(size: Int): Array<Loading?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Round-trips like Initial: one marker int out, one int read back, the same object returned.
     */
    object Finished : LoginState() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Finished> {
            override fun createFromParcel(source: Parcel): Finished {
                source.readInt()
                return Finished
            }

            override fun newArray(size: Int): Array<Finished?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * As a data class, its equality compares error, so the Failed(null) rebuilt from a parcel
     * equals the written instance only if that instance's error was also null.
     */
    data class Failed(
            val error: Throwable?
    ) : LoginState() {
        /**
         * Prints as Error(...) rather than the class name, so logs show Error(error=...) followed
         * by the throwable's own toString.
         */
        override fun toString(): String {
            return "Error(error=$error)"
        }

        override fun describeContents(): Int {
            return 0
        }

        // The error is not written to the parcel; it is restored as null
        override fun writeToParcel(dest: Parcel, flags: Int) {
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Failed> {
                override fun createFromParcel(source: Parcel): Failed {
                    // Reads nothing, matching the empty writeToParcel; reading a value here would
                    // shift every field after it in a shared parcel.
                    return Failed(null)
                }

                override fun newArray(size: Int): Array<Failed?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Parcelize
    data class ProfileNeeded(
            val profiles: List<Profile>,
            val token: String
    ) : LoginState(), Parcelable
    {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeTypedList writes a count and then each Profile's fields without class names, so
            // createTypedArrayList with Profile.CREATOR must read them back first, before the
            // token.
            dest.writeTypedList(profiles)
            dest.writeString(token)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ProfileNeeded> {
                // A null list or token read from the parcel becomes an empty list or an empty
                // string, so a restored state holds no nulls.
                override fun createFromParcel(source: Parcel): ProfileNeeded =
                    ProfileNeeded(source.createTypedArrayList(Profile.CREATOR).orEmpty(), source.readString().orEmpty())

                override fun newArray(size: Int): Array<ProfileNeeded?> = arrayOfNulls(size)
            }
        }
    }

    @Parcelize
    data class PinNeeded(
            val profile: Profile,
            val token: String
    ) : LoginState(), Parcelable
    {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The profile is written in place with no type header, so the reader must call
            // Profile.CREATOR directly rather than readParcelable.
            profile.writeToParcel(dest, flags)
            dest.writeString(token)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PinNeeded> {
                override fun createFromParcel(source: Parcel): PinNeeded =
                    PinNeeded(Profile.CREATOR.createFromParcel(source), source.readString().orEmpty())

                override fun newArray(size: Int): Array<PinNeeded?> = arrayOfNulls(size)
            }
        }
    }

    @Parcelize
    data class LoggedIn(
            val portal: Portal,
            val profile: Profile,
            val startupAction: NavigationTarget?,
            val token: String,
            @JvmField val vendor: Vendor
    ) : LoginState(), Parcelable
    {
        override fun describeContents(): Int = 0

        // Vendor is not Parcelable, so its fields are written one by one after the others.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            portal.writeToParcel(dest, flags)
            profile.writeToParcel(dest, flags)
            // writeParcelable writes the class name first and accepts null, which is how a missing
            // startupAction comes back as null.
            dest.writeParcelable(startupAction, flags)
            dest.writeString(token)
            dest.writeLong(vendor.id)
            // Booleans go out as the ints 1 or 0; the reader treats any non-zero int as true.
            dest.writeInt(if (vendor.remindersEnabled) 1 else 0)
            dest.writeLong(vendor.inputDelay)
            dest.writeLong(vendor.playbackTimeout)
            // The enum is stored by its name, or as null when unset; on read valueOf maps the name
            // back and throws if it is not one of PlayerType's constants.
            dest.writeString(vendor.multicastPlayer?.name)
            dest.writeInt(if (vendor.shareEnabled) 1 else 0)
            dest.writeInt(if (vendor.showChannelNumbers) 1 else 0)
            dest.writeInt(if (vendor.settings) 1 else 0)
            dest.writeInt(if (vendor.radioEventsEnabled) 1 else 0)
            dest.writeInt(if (vendor.isMacAddressLoginEnabled) 1 else 0)
            dest.writeInt(if (vendor.isQrCodeLoginEnabled) 1 else 0)
            dest.writeInt(if (vendor.loginByMacEnabled) 1 else 0)
            dest.writeString(vendor.loginImagePath)
            // A null list is written with a null marker; createStringArrayList then returns null
            // and orEmpty turns that into an empty list.
            dest.writeStringList(vendor.links)
            dest.writeString(vendor.phone)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LoggedIn> {
                override fun createFromParcel(source: Parcel): LoggedIn {
                    val portal = Portal.CREATOR.createFromParcel(source)
                    val profile = Profile.CREATOR.createFromParcel(source)
                    @Suppress("DEPRECATION")
                    val startupAction = source.readParcelable<NavigationTarget>(NavigationTarget::class.java.classLoader)
                    val token = source.readString().orEmpty()
                    // Named arguments are evaluated in the order written, which matches the write
                    // order from vendor.id to vendor.phone; reordering these lines changes which
                    // value each field receives.
                    val vendor = Vendor(
                        id = source.readLong(),
                        remindersEnabled = source.readInt() != 0,
                        inputDelay = source.readLong(),
                        playbackTimeout = source.readLong(),
                        multicastPlayer = source.readString()?.let { PlayerType.valueOf(it) },
                        shareEnabled = source.readInt() != 0,
                        showChannelNumbers = source.readInt() != 0,
                        settings = source.readInt() != 0,
                        radioEventsEnabled = source.readInt() != 0,
                        isMacAddressLoginEnabled = source.readInt() != 0,
                        isQrCodeLoginEnabled = source.readInt() != 0,
                        loginByMacEnabled = source.readInt() != 0,
                        loginImagePath = source.readString(),
                        links = source.createStringArrayList().orEmpty(),
                        phone = source.readString(),
                    )
                    return LoggedIn(portal, profile, startupAction, token, vendor)
                }

                override fun newArray(size: Int): Array<LoggedIn?> = arrayOfNulls(size)
            }
        }
    }
}
