/*
 * Rebuilds the settings screen's preference list from the view model's diagnostic items, running
 * as a launchWhenStarted block through invoke, which delegates to invokeSuspend.
 */
package app.screens

import androidx.preference.Preference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map

class ConnectivityDiagnosticsBindUiJob(private val fragment: ConnectivityDiagnosticsFragment) : suspend (CoroutineScope) -> Unit {
  /** The Java caller's shape (SettingsFragment passes `this, null`); [completion] is unused. */
  constructor(fragment: ConnectivityDiagnosticsFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(fragment)

  /** Run as the block of launchWhenStarted: binds the diagnostics list until the scope ends. */
  override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

  suspend fun invokeSuspend() {
    // Items are compared by revision only, so a new list with the same revision does not redraw
    // the screen.
    val revisionedItems = fragment.viewModel.state.map { it.models }.distinctUntilChangedBy { it.revision }
    revisionedItems.collect { revisionedItemList ->

      val prefScreen = fragment.preferenceScreen.apply { removeAll() }

      revisionedItemList.value.forEach { item ->
        Preference(fragment.requireContext(), null).apply {
          key = item.key
          item.iconResId?.let { setIcon(it) }
          isSelectable = item.isSelectable
          // Literal text wins over its resource id; with neither set, the default stays.
          item.summary?.let { summary = it } ?: item.summaryResId?.let { summary = context.getString(it) }
          item.title?.let { title = it } ?: item.titleResId?.let { setTitle(it) }
          prefScreen.addPreference(this)
        }
      }
    }
  }
}
