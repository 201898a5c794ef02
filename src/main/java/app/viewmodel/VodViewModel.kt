/*
 * Wraps a VOD list pager so that refreshes and other work run in the view model's scope on the
 * given dispatcher and are cancelled with that scope.
 */
package app.viewmodel

import app.account.AsyncState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.vod2.VodScreenPager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * ViewModel para gerenciar listas VOD
 */
class VodViewModel(
    val stateHolder: VodScreenPager<*>,
    private val defaultDispatcher: CoroutineDispatcher,
) : ViewModel() {
    fun refreshList(id: Int?) {
        val currentState = stateHolder.state.value
        // A refresh requested while the pager's load state is Loading is dropped rather than
        // queued.
        if (currentState.loadState is AsyncState.Loading<*>) return

        viewModelScope.launch(defaultDispatcher) {
            stateHolder.refreshList(id)
        }
    }

    /** Runs [block] in this view model's scope on the default dispatcher. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(defaultDispatcher, block = block)
}
