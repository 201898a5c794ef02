/*
 * Models failure cases as typed IOException subclasses and maps each to a localized message
 * through resolvePackage.
 */
package eu.obvano.data.network.exceptions

import android.content.Context
import br.yplay.yplaytv.R
import app.account.LauncherResolver
import java.io.IOException

sealed class SmsException : IOException(), LauncherResolver {

    /**
     * Validation and CustomerUpdateValidation show the server's response when it is non-null.
     * Unknown, UnknownPortal, DuplicateUserPortalAccess, InvalidPinFormat, UnknownError,
     * UnknownDevice and UnknownErrorTryAgain all fall to else and share the generic message.
     */
    override fun resolvePackage(context: Context) = when (this) {
        is CustomerUpdateValidation -> this.response ?: context.getString(R.string.message_something_went_wrong)
        is DuplicateLogin -> context.getString(R.string.message_duplicate_login)
        is IncorrectLoginPassword -> context.getString(R.string.message_incorrect_login)
        is UnknownRegistrationToken -> context.getString(R.string.message_incorrect_phone_code_combination)
        is UnknownLogin -> context.getString(R.string.message_login_does_not_exist)
        is UnknownLostPasswordToken -> context.getString(R.string.label_lost_password_token_not_found)
        is Validation -> this.response ?: context.getString(R.string.message_something_went_wrong)
        is InvalidPasswordFormat -> context.getString(R.string.message_password_weak)
        else -> context.getString(R.string.message_something_went_wrong)
    }

    /**
     * Keeps the raw status and response for callers; resolvePackage gives it only the generic
     * message.
     */
    data class Unknown(val status: Int, val response: String?) : SmsException()

    data class CustomerUpdateValidation(val response: String?) : SmsException()
    object DuplicateLogin : SmsException()
    object IncorrectLoginPassword : SmsException()
    object UnknownRegistrationToken : SmsException()
    object UnknownLogin : SmsException()
    object UnknownLostPasswordToken : SmsException()
    data class Validation(val response: String?) : SmsException()
    object UnknownPortal : SmsException()
    object InvalidPasswordFormat : SmsException()
    object DuplicateUserPortalAccess : SmsException()
    object InvalidPinFormat : SmsException()
    object UnknownError : SmsException()

    object UnknownDevice : SmsException()
    object UnknownErrorTryAgain : SmsException()

    companion object Factory
}
