package app.viewmodel

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class NavigationTarget : Parcelable {
    @Parcelize
    data class DeepLink(val uri: Uri): NavigationTarget()

    @Parcelize
    data class PlayChannel(val channelId: Long): NavigationTarget()

    @Parcelize
    data class OpenWebView(val url: String): NavigationTarget()
}
