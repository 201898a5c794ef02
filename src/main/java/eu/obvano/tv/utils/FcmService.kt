/*
 * Handles Firebase push messages and token changes. Each message's data map is turned into a
 * Notification, and its type decides whether it is stored, given the customer id or only passed to
 * the ActionEmitter. Errors in those steps are printed and dropped. A new token schedules a worker
 * that registers it once the network is connected.
 */
package eu.obvano.tv.utils

import app.account.ActionEmitter
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import eu.obvano.data.model.Customer
import kotlinx.coroutines.runBlocking
import app.model.Notification
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import app.repository.CustomerRepository
import app.repository.loadCustomer
import app.repository.NotificationRepository
import java.util.concurrent.TimeUnit

class FcmService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data

        // Duration arrives in seconds and is kept in milliseconds, so "30" becomes 30000.
        // Localization args are ordered by key as strings, so a _10 key sorts before _2.
        val notification = Notification(
            channels_id = (data["channelsId"]?.toLongOrNull()),
            duration = (data["duration"]?.toLongOrNull())?.let { TimeUnit.SECONDS.toMillis(it) },
            image = data["image"],
            link = data["link"],
            message = data["message"],
            message_loc_args = (data.filterKeys { it.startsWith("message_loc_arg_") }).toSortedMap().values.toList(),
            message_loc_key = data["message_loc_key"],
            subtitle = data["subtitle"],
            subtitle_loc_args = (data.filterKeys { it.startsWith("subtitle_loc_arg_") }).toSortedMap().values.toList(),
            subtitle_loc_key = data["subtitle_loc_key"],
            title = data["title"],
            title_loc_args = (data.filterKeys { it.startsWith("title_loc_arg_") }).toSortedMap().values.toList(),
            title_loc_key = data["title_loc_key"],
            type = when (data["type"]) {
                "1" -> 1
                "2" -> 2
                "3" -> 3
                "4" -> 4
                "5" -> 5
                "6" -> 6
                "7" -> 7
                "8" -> 8
                "9" -> 9
                "10" -> 10
                else -> 11
            }
        )

        when (notification.type) {
            // runBlocking holds the message callback thread until the customer load and the emit
            // both finish.
            8 -> runBlocking {
                try {
                    val customer: Customer = inject<CustomerRepository>().value.loadCustomer()
                    get<ActionEmitter>().emit(notification.copy(customer_id = customer.c_id))
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            // The notification is stored before it is emitted, so if the insert throws, nothing is
            // emitted.
            1 -> runBlocking {
                try {
                    get<NotificationRepository>().insertNotification(notification)
                    get<ActionEmitter>().emit(notification)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            11 -> {
                // unknown types are ignored
            }
            else -> runBlocking {
                try {
                    get<ActionEmitter>().emit(notification)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        val request = OneTimeWorkRequestBuilder<RegisterFirebaseIdWorker>()
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setInputData(
                workDataOf(
                    Pair("token", token)
                )
            )
            .build()

        // The fixed unique name with REPLACE cancels any pending registration, so only the newest
        // token is sent.
        WorkManager.getInstance(this).enqueueUniqueWork(
            "register_firebase_id",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }
}
