package ui.callbacks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.detail.ProviderManager
import eu.obvano.data.model.Provider
import eu.obvano.tv.MainApp
import eu.obvano.tv.activities.MainActivity
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin

/**
 * Fragment-result callbacks that do not belong to one screen instance.
 */
object ProviderCallbacks {

  /**
   * "ProviderFragment.onProviderChanged": stores the provider of the result, rebuilds the Koin
   * graph around it (every client and repository depends on the provider) and restarts the main
   * activity in a fresh task. A result without a provider, or with the current one, changes
   * nothing.
   */
  @JvmField
  val onProviderChanged = FragmentResultListener { _: String, result: Bundle ->
    @Suppress("DEPRECATION")
    val provider = result.get("provider") as? Provider ?: return@FragmentResultListener
    val manager = ProviderManager.shared
    if (manager.providerState.value == provider) return@FragmentResultListener
    manager.setProvider(provider)
    val app = GlobalContext.get().get<Context>().applicationContext as MainApp
    stopKoin()
    app.initKoin(provider)
    app.startActivity(
      Intent(app, MainActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    )
  }
}
