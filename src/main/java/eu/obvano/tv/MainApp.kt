/*
 * Sets up the application: it builds the Koin dependency graph from the stored provider at startup
 * and rebuilds it whenever a later provider is emitted, then restarts the main activity in a clean
 * task. Startup also turns on Firebase collection, sets Coil's image loader, cancels several
 * WorkManager jobs by name or tag, and schedules the realm file deletion and a daily database
 * cleanup. A process lifecycle observer starts and stops the NetworkMonitor from whichever graph
 * is current and records when the app went to the background.
 */
package eu.obvano.tv

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.media.MediaPlayer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import coil.Coil
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import app.account.NetworkMonitor
import app.account.ReleaseLogTree
import app.account.SharedPrefsProviderStore
import app.account.MediaUtilsKt.createScope
import app.di.AppModule
import app.di.AppModuleKt
import app.di.CacheModule
import app.di.DataModule
import app.di.FeatureModule
import app.di.NetworkModule
import app.di.PreferencesModule
import di.tvModule
import eu.obvano.data.model.Provider
import eu.obvano.data.utils.DeleteOldDatabaseItemsWorker
import eu.obvano.data.utils.DeleteRealmFilesWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.dsl.KoinAppDeclaration
import org.koin.dsl.module
import app.detail.ProviderManager
import android.content.Intent
import androidx.lifecycle.Lifecycle
import eu.obvano.tv.activities.MainActivity
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import org.koin.core.context.stopKoin
import app.player.SubtitleState
import timber.log.Timber

class MainApp : Application() {

  /**
   * Runs on the main dispatcher, so the provider collection launched in onCreate calls
   * onProviderChosen on the main thread.
   */
  val coroutineScope = createScope(Dispatchers.Main)

  companion object {
    const val DEFAULT_VALUE = 0
  }

  fun initKoin(provider: Provider?) {
    val koinDeclaration: KoinAppDeclaration = {
      androidLogger()
      androidContext(this@MainApp)
      modules(buildList {
        // With no provider, the graph gets no Provider single at all; a non-null provider is bound
        // as is.
        if (provider != null) {
          add(module {
            single {
              provider
            }
          })
        }
        add(PreferencesModule.module)
        add(CacheModule.cacheModule)
        add(NetworkModule.networkModule)
        add(FeatureModule.module)
        add(AppModule.appModule)
        // The view models; AppModule above holds the network clients and services.
        add(AppModuleKt.appModule)
        add(DataModule.module)
        add(tvModule)
      })
    }
    // startKoin may run only once per process, so initKoin must not be called again after
    // onCreate.
    // (Unless Koin is stopped first, as onProviderChosen does.)
    startKoin(koinDeclaration)
  }

  /**
   * Rebuilds the Koin graph around [provider] (every client and repository depends on it) and
   * starts the main activity in a fresh task.
   */
  private fun onProviderChosen(provider: Provider) {
    // the network monitor of the new graph takes over from the old one while the app is started
    val started = ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    // The old graph's monitor is stopped before stopKoin, because after initKoin get resolves the
    // new graph's monitor. When the app is not started, onStop has already stopped the monitor,
    // and onStart will start the new one later.
    if (started) get<NetworkMonitor>().stopMonitoring()
    stopKoin()
    initKoin(provider)
    if (started) get<NetworkMonitor>().startMonitoring()
    // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from the application context.
    // FLAG_ACTIVITY_CLEAR_TASK finishes the existing task, so no screen built on the old graph
    // stays on the back stack.
    startActivity(
      Intent(this, MainActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    )
  }

  override fun onCreate() {
    super.onCreate()
    Timber.plant(ReleaseLogTree())
    // ProviderManager must be initialised before initKoin reads providerState.value. That value
    // may be null when no provider is stored.
    val preferences = getSharedPreferences("provider", Context.MODE_PRIVATE)
    ProviderManager.init(ProviderManager(this, SharedPrefsProviderStore(preferences)))
    initKoin(ProviderManager.instance.providerState.value)
    val subtitleManager = SubtitleState.createSubtitleManager(MediaPlayer())
    subtitleManager?.release()
    Firebase.analytics.setAnalyticsCollectionEnabled(true)
    Firebase.crashlytics.setCrashlyticsCollectionEnabled(true)
    Firebase.messaging.setDeliveryMetricsExportToBigQuery(true)
    // The observer is a property, already built at construction. It is registered only after Koin
    // has started, because onStart resolves NetworkMonitor from the graph.
    ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
    // drop(1) skips the first emission, which for a state flow is the value initKoin just used.
    // filterNotNull ignores a cleared provider. For example, with stored provider A, A is dropped;
    // choosing B later calls onProviderChosen(B).
    coroutineScope.launch {
      // A provider chosen later (the provider choice, the provider settings) takes the app over.
      ProviderManager.instance.providerState.drop(1).filterNotNull().collect { onProviderChosen(it) }
    }
    Coil.setImageLoader(ImageLoaderFactory { ImageLoader.Builder(this).build() })
    val workManager = WorkManager.getInstance(this)
    // delete_realm_files is cancelled on every start before the check below. Because of that, the
    // KEEP policy there always enqueues a fresh request when the flag is still false.
    workManager.cancelUniqueWork("delete_realm_files")
    workManager.cancelUniqueWork("preferredEdgeWork")
    workManager.cancelUniqueWork("register_firebase_id")
    workManager.cancelAllWorkByTag("eu.obvano.tv.utils.AudioTextTrackChangedWorker")
    workManager.cancelAllWorkByTag("eu.obvano.data.utils.ClearCacheWorker")
    // This flag is read from the SharedPreferences bound in Koin, not from the "provider" file
    // opened above. Nothing in this class sets it.
    if (!get<SharedPreferences>().getBoolean("is_realm_files_cleaned", false)
    ) {
      val deleteRealmRequest = OneTimeWorkRequestBuilder<DeleteRealmFilesWorker>()
        .setInputData(workDataOf("realm_file_name" to "default.realm"))
        .build()
      WorkManager.getInstance(this).enqueueUniqueWork(
        "delete_realm_files",
        ExistingWorkPolicy.KEEP,
        deleteRealmRequest
      )
    }

    // KEEP leaves an already scheduled daily job in place, so each launch does not restart its
    // one-day interval.
    val deleteOldItemsRequest = PeriodicWorkRequestBuilder<DeleteOldDatabaseItemsWorker>(1, TimeUnit.DAYS)
      .build()
    WorkManager.getInstance(this).enqueueUniquePeriodicWork(
      "delete_old_database_items", ExistingPeriodicWorkPolicy.KEEP,
      deleteOldItemsRequest)
  }

  val appLifecycleObserver = object : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {  }

    override fun onResume(owner: LifecycleOwner) {  }


    override fun onPause(owner: LifecycleOwner) {  }


    // Clearing backgroundTime marks the app as in the foreground again.
    override fun onStart(owner: LifecycleOwner) {
      Timber.d("onAppStart()")
      backgroundTime = 0L
      // get resolves from the current graph, so after a provider switch this starts the new
      // graph's monitor.
      this@MainApp.get<NetworkMonitor>().startMonitoring()
    }

    override fun onStop(owner: LifecycleOwner) {
      Timber.d("onAppStop()")
      backgroundTime = System.currentTimeMillis()
      this@MainApp.get<NetworkMonitor>().stopMonitoring()
    }

    override fun onDestroy(owner: LifecycleOwner) {

    }
  }

  /**
   * Holds the wall-clock milliseconds of the last onStop while the app is in the background. It is
   * 0 while in the foreground or before any stop.
   */
  var backgroundTime = 0L


}
