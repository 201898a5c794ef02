/*
 * Sends the load action to the fragment's view model action channel.
 */
package app.screens

import app.viewmodel.ContentListViewModel
import eu.obvano.tv.fragments.AppsFragment

internal suspend fun AppsFragment.load() = viewModel.actionChannel.send(ContentListViewModel.Action.Load)
