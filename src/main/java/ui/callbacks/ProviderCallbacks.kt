/*
 * Keeps a fragment-result listener outside any screen. It reads the Provider from the result
 * bundle and passes it to ProviderManager's shared instance, so it holds no reference to the
 * screen that registered it.
 */
package ui.callbacks

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.detail.ProviderManager
import eu.obvano.data.model.Provider

/**
 * Fragment-result callbacks that do not belong to one screen instance.
 */
object ProviderCallbacks {

  /**
   * "ProviderFragment.onProviderChanged": stores the provider of the result; the app then rebuilds
   * its Koin graph around it and restarts the main activity (MainApp.onProviderChosen). A result
   * without a provider, or with the current one, changes nothing.
   */
  @JvmField
  val onProviderChanged = FragmentResultListener { _: String, result: Bundle ->
    @Suppress("DEPRECATION")
    val provider = result.get("provider") as? Provider ?: return@FragmentResultListener
    ProviderManager.shared.setProvider(provider)
  }
}
