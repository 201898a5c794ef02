/*
 * Turns screen events into loads on the VOD pager: each method starts a coroutine in
 * viewModelScope on defaultDispatcher and calls the matching suspend function of listStore, so
 * loads stop when the view model is cleared. Only refreshList checks the pager's state first.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AsyncState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * The view model of the VOD screen: the rows of one genre, loaded a page at a time by
 * [listStore] on [defaultDispatcher].
 */
class VodListViewModel(
    @JvmField val listStore: VodListSource,
    @JvmField val defaultDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /** The pager of the rows, as the screen's binder names it. */
    val rowsLoader: VodListSource get() = listStore

    /** The pager of the rows, as the selection listener (ItemSelectedListener, Java) names it. */
    @JvmField
    val stateHolder: VodListSource = listStore

    /**
     * Reloads the rows around [index] (the selected row; null for the first rows). Ignored while
     * a load is in progress.
     */
    fun refreshList(index: Int?) {
        // Reads the current state without suspending; a refresh asked for during a load is
        // dropped, not queued, so the caller must ask again.
        if (listStore.state.value.state is AsyncState.Loading<*>) return
        viewModelScope.launch(defaultDispatcher) {
            listStore.refreshList(index)
        }
    }

    /** Loads the page after the loaded rows, if there is one. */
    fun fetchNext() {
        // No state check here: two quick calls start two coroutines, each calling fetchNext.
        viewModelScope.launch(defaultDispatcher) {
            listStore.fetchNext()
        }
    }

    /** Loads the page before the loaded rows, if there is one. */
    fun fetchPrevious() {
        // Unguarded like fetchNext.
        viewModelScope.launch(defaultDispatcher) {
            listStore.fetchPrevious()
        }
    }
}
