/*
 * Sends the device's Firebase messaging token to DeviceRepository.findCurrent as background work,
 * but only once the user session has both a token and a profile. A failed token lookup ends the
 * work, while a failed backend call is retried up to a limit.
 */
package eu.obvano.tv.utils

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.repository.DeviceRepository
import app.account.UserSession
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.TimeUnit

class RegisterFirebaseIdWorker(
    context: Context, workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters), KoinComponent {

    override suspend fun doWork(): Result {
        val userSession: UserSession by inject()
        if (userSession.token != null && userSession.profile != null) {
            // A token handed over with the work input is used as is; otherwise one is fetched
            val firebaseId = inputData.getString("token") ?: try {
                Tasks.await(FirebaseMessaging.getInstance().token, 10L, TimeUnit.SECONDS)
            } catch (e: Throwable) {
                e.printStackTrace()
                // A lookup error, or a wait longer than ten seconds, fails the work outright, so
                // WorkManager does not schedule it again.
                return Result.failure()
            }
            val deviceRepository: DeviceRepository by inject()
            try {
                deviceRepository.findCurrent(firebaseId)
            } catch (e: Throwable) {
                e.printStackTrace()
                // Runs with runAttemptCount 0, 1 and 2 ask for a retry, and the fourth run (count
                // 3) fails for good.
                return if (runAttemptCount < 3) Result.retry()
                else Result.failure()
            }
        } else {
            // Without both session values the work is retried rather than failed, so it runs again
            // later and may find a session then.
            return Result.retry()
        }
        return Result.success()
    }

}
