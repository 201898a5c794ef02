/*
 * Requests profile loading by sending LoadProfilesAction on the view model's channel, which may
 * suspend.
 */
package app.screens

import app.viewmodel.ProfilesViewModel
import eu.obvano.tv.fragments.ProfileSelectionFragment

internal suspend fun ProfileSelectionFragment.sendLoadProfiles() {
    viewModel.actionChannel.send(ProfilesViewModel.ProfilesAction.LoadProfilesAction)
}
