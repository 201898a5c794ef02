/*
 * Shows a toast for every message the view model's flow emits.
 */
package app.screens

import eu.obvano.tv.fragments.DetailFragment

suspend fun DetailFragment.DetailMessagesSuspend() {
    viewModel.messages.collect(DetailToastCollector(this))
}
