/*
 * Defines the player's failure cases as a closed set of IOException subtypes, each of which can
 * turn itself into a user-facing message through resolvePackage. Fixed cases are singleton
 * objects. Mw wraps a middleware exception and hands message lookup to it. InvalidResponseCode
 * carries the response code, which decides its message.
 */
package eu.obvano.player

import android.content.Context
import app.account.LauncherResolver
import br.yplay.yplaytv.R
import eu.obvano.data.network.exceptions.MwException
import java.io.IOException

sealed class PlayerException : IOException(), LauncherResolver {

  object UnableToInsertChannelIntoTvInputDb : PlayerException()

  data class Mw(
    val mwException: MwException
  ) : PlayerException()

  object Unknown : PlayerException()

  object UnableToDecrypt : PlayerException()

  object UnsupportedDrm : PlayerException()

  object TvInputIdNotFound : PlayerException()

  data class InvalidResponseCode(val responseCode: Int) : PlayerException()

  object ConnectivityIssue : PlayerException()

  override fun resolvePackage(context: Context): String {
    /**
     * The when has no else branch and covers every subtype of the sealed class, so adding a
     * subtype will not compile until it gets a branch here. Several cases share the generic
     * something-went-wrong text. A response code of 403 or 404 maps to the mw_exception_902 text,
     * and any other code, such as 500, maps to the connectivity error text.
     */
    return when (this) {
      is Mw -> mwException.resolvePackage(context)
      Unknown -> context.getString(R.string.message_something_went_wrong)
      UnableToDecrypt -> context.getString(R.string.message_content_encrypted)
      UnableToInsertChannelIntoTvInputDb -> context.getString(R.string.message_something_went_wrong)
      UnsupportedDrm -> context.getString(R.string.label_drm_unsupported)
      ConnectivityIssue -> context.getString(R.string.message_player_connectivity_error)
      is InvalidResponseCode -> if (responseCode == 403 || responseCode == 404) context.getString(R.string.mw_exception_902) else context.getString(R.string.message_player_connectivity_error)
      TvInputIdNotFound -> context.getString(R.string.message_something_went_wrong)
    }
  }
}
