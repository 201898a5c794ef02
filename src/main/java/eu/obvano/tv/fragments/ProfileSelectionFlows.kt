/*
 * Derives ProfileSelectionFragment's inputs from ProfilesViewModel.state, each as its own flow
 * that emits only on change. The profile list and the selected position both key on the list's
 * revision, so a new list emits both even when its contents are equal. onProfileClicked either
 * opens PIN entry or publishes the chosen profile as a fragment result.
 */
package eu.obvano.tv.fragments

import android.content.Context
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.navigation.LinkBuilder
import app.util.LanguageCodes
import app.viewmodel.ProfilesViewModel
import br.yplay.yplaytv.R
import eu.obvano.data.model.Profile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import org.koin.java.KoinJavaComponent

/*
 * What ProfileSelectionFragment shows, each read from the profiles state on its own.
 */

/** The profiles to choose from, once per new list. */
val ProfilesViewModel.profiles: Flow<List<Profile>>
    get() = state.map { it.profiles }.distinctUntilChangedBy { it.revision }.map { it.value }

/** Whether the progress bar shows. */
val ProfilesViewModel.isLoading: Flow<Boolean>
    get() = state.map { it.isProgressBarVisible }.distinctUntilChanged()

/** Whether the error text shows. */
val ProfilesViewModel.isErrorVisible: Flow<Boolean>
    get() = state.map { it.isErrorTextViewVisible }.distinctUntilChanged()

/** The error's text for the user (the generic message when the error has none), empty with no error. */
val ProfilesViewModel.errorMessage: Flow<String>
    get() = state.map { it.error }.distinctUntilChanged().map { error ->
        if (error == null) {
            ""
        } else {
            // The Context from Koin is resolved only when there is an error to describe.
            val context = KoinJavaComponent.get<Context>(Context::class.java)
            // A null message from getErrorMessage falls back to the generic something-went-wrong
            // string.
            LanguageCodes.getErrorMessage(error, context, false)
                ?: context.getString(R.string.message_something_went_wrong)
        }
    }

/** The row to select (the only one, [ProfileSelectionFragment.RowsFragment.ROW_INDEX]) each time a new list arrives. */
val ProfilesViewModel.selectedPosition: Flow<Int>
    get() = state.map { it.profiles }.distinctUntilChangedBy { it.revision }.map { ProfileSelectionFragment.RowsFragment.ROW_INDEX }

/**
 * A profile that is locked by its PIN opens the PIN entry (which can be left back to this
 * choice); any other profile is the choice, sent as the result that MainActivity listens for.
 */
internal fun ProfileSelectionFragment.onProfileClicked(item: Any?) {
    // Clicks on anything other than a Profile are ignored.
    if (item !is Profile) return
    // PIN entry opens only when the profile has a PIN and is locked; a PIN on an unlocked profile
    // selects it directly.
    if (item.pin != null && item.pinLocked) {
        // The link builder receives the profile and true.
        findNavController().navigate(LinkBuilder.pinLink(item, true))
    } else {
        // The result key and the "profile" bundle key must match the listener exactly, or the
        // choice goes unseen.
        parentFragmentManager.setFragmentResult("ProfileSelectionFragment.onProfileSelected", bundleOf("profile" to item))
    }
}
