/*
 * Loads profiles from the repository and keeps them in screen state for a profile choice. Actions
 * enter through the base class's action channel; toMutations turns each one into a flow of
 * mutations, and reduce folds each mutation into a new State. Repository emissions become SetData
 * and failures become SetError, while SetProfiles replaces the list directly. The list is wrapped
 * in Revisioned and advanced with nextIndexed on every data or error change.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import app.account.nextIndexed
import app.detail.Revisioned
import app.repository.ProfileRepository
import eu.obvano.data.model.Profile
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.viewmodel.ProfilesViewModel.ProfilesAction
import app.viewmodel.ProfilesViewModel.ProfilesMutation
import app.viewmodel.ProfilesViewModel.State

class ProfilesViewModel(
    private val profileRepository: ProfileRepository,
    defaultDispatcher: CoroutineDispatcher,
): StateViewModel2<ProfilesAction, ProfilesMutation, State>(State(), defaultDispatcher){
    init {
        // The profiles are asked for once, when the choice opens.
        viewModelScope.launch { actionChannel.send(ProfilesAction.LoadProfilesAction) }
    }

    override fun toMutations(action: ProfilesAction) = when (action) {
        ProfilesAction.LoadProfilesAction -> flow<ProfilesMutation> {
            // Every emission of the repository's profiles flow becomes a SetData, and the lambda
            // given to asMutations builds a SetError from an exception.
            emitAll(profileRepository.profiles.map { profiles ->
                ProfilesMutation.SetData(profiles)
            }.asMutations { exception ->
                ProfilesMutation.SetError(exception)
            })
        }

        is ProfilesAction.SetProfiles -> flowOf(ProfilesMutation.SetData(action.profiles))
    }

    /**
     * Both SetData and SetError stop the progress bar. An error also empties the list, and
     * nextIndexed still advances its revision.
     */
    override fun reduce(mutation: ProfilesMutation, state: State): State = when(mutation){
        is ProfilesMutation.SetData -> state.copy(
            error = null,
            isErrorTextViewVisible = false,
            isProgressBarVisible = false,
            profiles = state.profiles.nextIndexed(mutation.profiles)
        )
        is ProfilesMutation.SetError -> state.copy(
            error = mutation.exception,
            isErrorTextViewVisible = true,
            isProgressBarVisible = false,
            profiles = state.profiles.nextIndexed(emptyList<Profile>()),
        )
        // This clears only the error fields; the progress bar and the list keep their values.
        ProfilesMutation.ClearErrorMutation -> state.copy(
            error = null,
            isErrorTextViewVisible = false,
        )

    }

    /** The repository under a public name, for ProfileMutateJob (ViewModelPieces.kt). */
    val profileSource: ProfileRepository get() = profileRepository

    sealed class ProfilesAction {
        data class SetProfiles(val profiles: List<Profile>) : ProfilesAction()
        object LoadProfilesAction : ProfilesAction()
    }

    /**
     * State starts with the progress bar shown and an empty list, until the first SetData or
     * SetError hides the bar.
     */
    data class State(
        val error : Throwable? = null,
        val isErrorTextViewVisible : Boolean = false,
        val isProgressBarVisible : Boolean = true,
        val profiles : Revisioned<List<Profile>> = Revisioned(emptyList()),
    )
    sealed class ProfilesMutation{
        data class SetData(val profiles : List<Profile>) : ProfilesMutation()
        data class SetError(val exception: Throwable) : ProfilesMutation()
        object ClearErrorMutation : ProfilesMutation()
    }
}
