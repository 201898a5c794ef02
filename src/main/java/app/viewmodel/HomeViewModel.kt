/*
 * Exposes the home pager and dispatcher, and starts row refreshes in viewModelScope on
 * defaultDispatcher, so a running refresh is cancelled when the ViewModel is cleared.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.RecommendationRepository
import app.account.AsyncState
import app.home.model.HomeRowModel
import app.vod2.HomeScreenPager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class HomeViewModel constructor(
    @JvmField
    val listStore: HomeScreenPager<HomeRowModel?>,
    private val recommendationRepository: RecommendationRepository,
    @JvmField
    val defaultDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /** The repository under a public name, for the reminder jobs (SetReminderCoroutine, UnsetReminderJob). */
    val recommendationSource: RecommendationRepository get() = recommendationRepository

    fun refreshList(index: Int? = null) {
        // A call made while the pager's loadState is Loading is dropped, not queued, so refreshes
        // never overlap. The optional index is passed through and is null by default.
        if (listStore.state.value.loadState is AsyncState.Loading<*>) {
            return
        }

        viewModelScope.launch(defaultDispatcher) {
            listStore.refreshList(index)
        }
    }
}
