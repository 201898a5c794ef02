/*
 * Reacts to server notifications for the logged-in user by dispatching each one by type. run
 * collects the home rows' read-only event flow into a NotificationCollector, which holds the
 * activity it acts on. Depending on the type, the collector shows a banner, reboots the device,
 * signs out, opens a channel in the player, or enqueues one-time WorkManager requests that clear
 * cached data. Notifications that arrive while the login state is anything other than LoggedIn are
 * dropped, not queued.
 */
package app.tv.mainactivity

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.PowerManager
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import eu.obvano.data.utils.ClearCacheWorker
import eu.obvano.data.utils.ClearMyListCacheWorker
import eu.obvano.data.utils.ClearRecordingsCacheWorker
import eu.obvano.tv.activities.MainActivity
import kotlinx.coroutines.flow.FlowCollector
import app.model.ItemType
import app.model.Notification
import model.NotificationType.TYPE_FORCE_PLAY
import model.NotificationType.TYPE_MAIN_MENU_CACHE
import model.NotificationType.TYPE_MESSAGE
import model.NotificationType.TYPE_REBOOT
import model.NotificationType.TYPE_TOKEN_INVALIDATED
import model.NotificationType.TYPE_USER_RATINGS_CACHE
import model.NotificationType.TYPE_USER_RECORDINGS_CACHE
import timber.log.Timber
import app.navigation.LinkBuilder
import app.viewmodel.LoginState
import eu.obvano.tv.activities.homeRowsLazy

class BindNotificationDispatcherJob(private val activity: MainActivity) {
    suspend fun run() {
        // collect suspends until the flow completes or the calling coroutine is cancelled, so this
        // call occupies its coroutine for the life of the collection.
        activity.homeRowsLazy.value.readOnlyEvents.collect(NotificationCollector(activity))
    }

    class NotificationCollector(private val activity: MainActivity) : FlowCollector<Notification> {
        private val logger = Timber.Forest
        override suspend fun emit(value: Notification) {
            logger.d("onMessage(notification: $value)")
            // Every type is ignored unless the user is logged in, including reboot and sign-out
            // requests.
            if (activity.viewModel.loginState.value is LoginState.LoggedIn) {
                val navController = activity.binding.navHostFragmentContainerView.findNavController()
                when (value.type) {
                    TYPE_MESSAGE -> {
                        activity.binding.notificationBanner.show(value)
                    }
                    // The reboot runs only when the REBOOT permission is granted; otherwise it is
                    // logged and skipped.
                    TYPE_REBOOT -> if (ContextCompat.checkSelfPermission(activity, Manifest.permission.REBOOT) == PackageManager.PERMISSION_GRANTED) {
                        val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
                        powerManager.reboot(null)
                    } else {
                        logger.w("reboot requested without the REBOOT permission; ignored")
                    }
                    TYPE_TOKEN_INVALIDATED -> activity.viewModel.signOut()
                    // A null id makes this a no-op, and toLong throws NumberFormatException on a
                    // non-numeric id. The item is always opened as a Channel, whatever it is.
                    TYPE_FORCE_PLAY -> value.id?.let {
                        val itemId = it.toLong()
                        // Navigation is skipped when the player route template is already the
                        // current destination, so a forced play never stacks a second player on
                        // top of the first.
                        if (navController.currentDestination?.route != "player?item_id={item_id}&item_type={item_type}&date={date}&ignore_follow={ignore_follow}") {
                            navController.navigate(LinkBuilder.itemLink(itemId, ItemType.Channel))
                        }
                    }
                    TYPE_MAIN_MENU_CACHE -> {
                        WorkManager.getInstance(activity).enqueue(OneTimeWorkRequestBuilder<ClearCacheWorker>()
                            .addTag(ClearCacheWorker::class.java.name)
                            .build())
                    }
                    TYPE_USER_RECORDINGS_CACHE -> {
                        WorkManager.getInstance(activity).enqueue(OneTimeWorkRequestBuilder<ClearRecordingsCacheWorker>()
                            .addTag(ClearCacheWorker::class.java.name)
                            .build())
                    }
                    TYPE_USER_RATINGS_CACHE -> {
                        WorkManager.getInstance(activity).enqueue(OneTimeWorkRequestBuilder<ClearMyListCacheWorker>()
                            .addTag(ClearCacheWorker::class.java.name)
                            .build())
                    }
                    else -> {}
                }
            }
        }
    }
}
