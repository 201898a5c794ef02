package app.viewmodel

import app.account.AsyncState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * ViewModel para gerenciar listas VOD
 */
class VodViewModel(
    private val stateHolder: VodScreenPager,
    private val defaultDispatcher: CoroutineDispatcher,
) : ViewModel() {
    fun refreshList(id: Int?) {
        val currentState = stateHolder.state.value
        // The request is skipped while a load is running, which stops refreshes from stacking up.
        // The check and the launch are not atomic, so two calls very close together can both get
        // through.
        if (currentState.loadState is AsyncState.Loading<*>) return

        viewModelScope.launch(defaultDispatcher) {
            stateHolder.refreshList(id)
        }
    }
}
