/*
 * Turns numeric middleware status codes into typed IOException subclasses, and turns each of those
 * back into a localized message for display. Factory.fromStatus picks the subtype for a code.
 * Later, resolvePackage is called with a Context and reads the matching string resource, falling
 * back to a generic message for any subtype without its own text. Cases with no payload are
 * objects, so each is one shared instance; cases that carry a code, response or address are data
 * classes compared by their fields.
 */
package eu.obvano.data.network.exceptions

import android.content.Context
import br.yplay.yplaytv.R
import app.account.LauncherResolver
import java.io.IOException

/**
 * Extending IOException means any catch block for IOException also catches these.
 */
sealed class MwException : IOException(), LauncherResolver {

    /**
     * Subtypes not named in this when, such as Unknown, Unauthorized, ChannelUnknown, VodUnknown
     * or RecommendationEngineDisabled, reach the else branch and get the generic message; General
     * shows the server's response text when it is non-null.
     */
    override fun resolvePackage(context: Context) = when (this) {
        is General -> this.response ?: context.getString(R.string.message_something_went_wrong)
        is ChannelStreamUnavailable -> context.getString(R.string.mw_exception_902)
        is ChannelUnauthorized -> context.getString(R.string.mw_exception_903)
        is ChannelAgeRestriction -> context.getString(R.string.mw_exception_910)
        is ChannelGeoblockRestriction -> context.getString(R.string.mw_exception_911)
        is ChannelIpRangeRestriction -> context.getString(R.string.mw_exception_914)
        is VodUnauthorized -> context.getString(R.string.mw_exception_1001)
        is RecordingExceededLength -> context.getString(R.string.mw_exception_1400)
        is DeviceCountExceeded -> context.getString(R.string.mw_exception_1500)
        is DeviceConcurrentCountExceeded -> context.getString(R.string.mw_exception_1502)
        is InvalidDrmRequest,
        is UnableToGetDrmLicense,
        is UnableToContactDrmServer -> context.getString(R.string.message_content_encrypted)
        is OperatorLateWithPayment -> context.getString(R.string.message_operator_late_with_payment)
        is UnknownProvider ->
            context.getString(R.string.message_device_without_provider)
        is UnknownMac -> {
            // MAC address shown as colon-separated pairs of characters
            val addressElems = macAddress?.takeIf { it.isNotEmpty() }?.chunked(2)?.joinToString(":")
            // A null or empty address leaves only the base message, and fromStatus always builds
            // UnknownMac(null), so only an instance built elsewhere with an address gets the
            // longer text. Example: "A1B2C3D4E5F6" becomes "A1:B2:C3:D4:E5:F6", and an odd length
            // such as "ABC" ends in a single character, giving "AB:C".
            if (addressElems == null) {
                context.getString(R.string.message_device_without_provider)
            } else {
                "${context.getString(R.string.message_device_without_provider)} ${context.getString(R.string.message_your_mac_address_is, addressElems)}"
            }
        }
        else -> context.getString(R.string.message_something_went_wrong)
    }

    /**
     * Fallback for codes fromStatus does not map; status and response are kept for callers, since
     * resolvePackage shows only the generic message for it.
     */
    data class Unknown(val status: Int, val response: String?) : MwException()

    data class General(val response: String?) : MwException()
    object Unauthorized : MwException()

    object EventUnknown : MwException()

    object ChannelUnknown : MwException()
    object ChannelStreamUnavailable : MwException()
    object ChannelUnauthorized : MwException()
    object ChannelAgeRestriction : MwException()
    object ChannelGeoblockRestriction : MwException()
    object ChannelIpRangeRestriction : MwException()

    object VodUnknown : MwException()
    object VodUnauthorized : MwException()

    object RecordingExceededLength : MwException()
    object RecordingUnknown : MwException()

    object DeviceCountExceeded : MwException()
    object DeviceConcurrentCountExceeded : MwException()

    object UnauthorizedDrmCommunication : MwException()
    object InvalidDrmRequest : MwException()
    object UnableToGetDrmLicense : MwException()
    object UnableToContactDrmServer : MwException()

    object RecommendationEngineDisabled : MwException()

    object OperatorLateWithPayment : MwException()

    object UnknownProvider : MwException()

    data class UnknownMac(
        val macAddress: String?
    ) : MwException()

    companion object Factory {
        /**
         * Only code 26 keeps the response text; every other mapped code drops it. Example:
         * fromStatus(902, "x") gives ChannelStreamUnavailable, while the unmapped fromStatus(999,
         * "x") gives Unknown(999, "x").
         */
        fun fromStatus(status: Int, response: String?): MwException = when (status) {
            26 -> General(response)

            103 -> Unauthorized

            806 -> EventUnknown

            900 -> ChannelUnknown
            902 -> ChannelStreamUnavailable
            903 -> ChannelUnauthorized
            910 -> ChannelAgeRestriction
            911 -> ChannelGeoblockRestriction
            914 -> ChannelIpRangeRestriction

            1000 -> VodUnknown
            1001 -> VodUnauthorized

            1400 -> RecordingExceededLength
            1401 -> RecordingUnknown

            1500 -> DeviceCountExceeded
            1502 -> DeviceConcurrentCountExceeded

            2602 -> UnauthorizedDrmCommunication
            2603 -> InvalidDrmRequest
            2605 -> UnableToGetDrmLicense
            2606 -> UnableToContactDrmServer

            3000 -> RecommendationEngineDisabled

            3300 -> OperatorLateWithPayment
            4100 -> UnknownProvider
            4102 -> UnknownMac(null)

            else -> Unknown(status, response)
        }
    }
}
