package eu.obvano.tv.fragments

import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import androidx.navigation.findNavController
import app.home.model.ListEntry
import br.yplay.yplaytv.R

/**
 * Opens a clicked notification: a system one through the TV recommendations service (by its
 * key), a stored one by its link, directly when the navigation graph knows the link and in the
 * web view otherwise. A notification with neither opens nothing.
 */
internal fun NotificationsFragment.onItemClicked(item: Any?) {
    if (item !is ListEntry.NotificationEntry) return
    val notification = item.notification
    val actionUrl = notification.actionUrl
    if (notification.isSystem) {
        context?.sendBroadcast(
            Intent("com.android.tv.action.OPEN_NOTIFICATION").apply {
                setPackage("com.google.android.tvrecommendations")
                putExtra("sbn_key", notification.key)
            }
        )
    } else if (!actionUrl.isNullOrBlank()) {
        val navController = requireActivity().findNavController(R.id.nav_host_fragment_container_view)
        val uri = actionUrl.toUri()
        if (navController.graph.hasDeepLink(uri)) {
            navController.navigate(uri)
        } else {
            navController.navigate("web_view/" + Uri.encode(actionUrl))
        }
    }
}
