/*
 * Watches the login view model's state and rebuilds the fragment's guided actions from its form
 * items whenever their revision changes. Each FormItem becomes a GuidedAction: a literal title or
 * hint wins over its resource id, and the facebookItem and googleItem rows also get icons. invoke
 * must run in a coroutine, and it suspends while collecting until the flow ends or the coroutine
 * is cancelled.
 */
package app.screens

import androidx.core.content.ContextCompat
import androidx.leanback.widget.GuidedAction
import app.detail.Revisioned
import app.home.model.FormItem
import app.viewmodel.LoginViewModel
import br.yplay.yplaytv.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map

class LoginBindUiCoroutine(private val fragment: LoginFragment) {
    suspend operator fun invoke() {
        // A new list that keeps the same revision is skipped, so any change to the items must also
        // bump the revision to reach the screen.
        fragment.viewModel.state.map { it.actions }.distinctUntilChangedBy { it.revision }.collect(object : FlowCollector<Revisioned<List<FormItem>>> {
            override suspend fun emit(value: Revisioned<List<FormItem>>) {
                fragment.submitItems(value.value.map {
                    GuidedAction.Builder(fragment.requireContext()).apply {
                        // If both title and titleResId are null, the action keeps no title.
                        it.title?.let { t -> title(t) }
                            ?: it.titleResId?.let { res -> title(res) }
                        description(it.description)
                        checkSetId(it.checkSetId)
                        editDescription(it.editDescription)
                        id(it.id)
                        editInputType(it.inputType)
                        // The login and password rows open their text field on a click.
                        editable(it.isEditable)

                        // Any other id gets no icon.
                        when (it.id) {
                            LoginViewModel.facebookItem.id -> icon(
                                ContextCompat.getDrawable(context, R.drawable.ic_facebook))
                            LoginViewModel.googleItem.id -> icon(
                                ContextCompat.getDrawable(context, R.drawable.ic_google))
                        }

                        // The same rule applies to the hint: a string first, then a resource id,
                        // else no edit title.
                        it.hint?.let { t -> editTitle(t) }
                            ?: it.hintResId?.let { res -> editTitle(res) }
                    }.build()
                })
            }
        })
    }
}
