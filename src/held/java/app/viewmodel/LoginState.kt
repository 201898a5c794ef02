package app.viewmodel

import android.os.Parcel
import android.os.Parcelable
import eu.obvano.data.model.Portal
import eu.obvano.data.model.Profile
import eu.obvano.data.model.Vendor
import kotlinx.parcelize.Parcelize

/**
 * Login states saved through Parcelable; the singleton states write one placeholder int and always
 * restore to the same object instance.
 */
sealed class LoginState : Parcelable {
    object Initial : LoginState() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Initial> {
            override fun createFromParcel(source: Parcel): Initial {
                // Consumes the placeholder int written by writeToParcel so the parcel stays
                // aligned.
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
            // Placeholder value; the matching reader discards it.
            dest.writeInt(1)
        }
    }

    object Loading : LoginState() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Loading> {
            override fun createFromParcel(source: Parcel): Loading {
                // Consumes the placeholder int written by writeToParcel.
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

    object Finished : LoginState() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Finished> {
            override fun createFromParcel(source: Parcel): Finished {
                // Consumes the placeholder int written by writeToParcel.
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

    data class Failed(
            val error: Throwable?
    ) : LoginState() {
        /**
         * Prints as Error rather than Failed, so logs show that label.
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
                // Reads nothing, matching the empty writeToParcel, so a restored Failed always has
                // a null error.
                override fun createFromParcel(source: Parcel): Failed {
                    return Failed(null)
                }

                override fun newArray(size: Int): Array<Failed?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Parcelize generates the parcel code, so every field type here must itself be parcelable.
     */
    @Parcelize
    data class ProfileNeeded(
            val profiles: List<Profile>,
            val token: String
    ) : LoginState(), Parcelable

    @Parcelize
    data class PinNeeded(
            val profile: Profile,
            val token: String
    ) : LoginState(), Parcelable

    @Parcelize
    data class LoggedIn(
            val portal: Portal,
            val profile: Profile,
            val startupAction: NavigationTarget?,
            val token: String,
            val vendor: Vendor
    ) : LoginState(), Parcelable
}
