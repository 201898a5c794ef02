/*
 * Exposes the apps screen's view model, binding, rows fragment and card presenter to its binders
 * through static accessors on AppsFragment and its RowsFragment. It also reshapes the apps state
 * into the channel grid's state, so the shared no-data binder can serve this screen. Every state
 * property goes through asState, which narrows a ContentState to State before reading it. The
 * setItems and toErrorMessage helpers forward to the adapter and to LanguageCodes.
 */
package app.screens

import android.content.Context
import androidx.leanback.widget.DiffCallback
import app.detail.AsyncListAdapter
import app.detail.Revisioned
import app.model.AppSection
import app.tv.presenters.ImageItemPresenter
import app.util.LanguageCodes
import app.viewmodel.ChannelsViewModel
import app.viewmodel.ContentListViewModel
import eu.obvano.tv.databinding.FragmentAppsBinding
import eu.obvano.tv.fragments.AppsFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/*
 * What the apps screen's binding pieces (AppsBindUi*, Apps*Flow, Apps*Collector...) read from
 * AppsFragment, whose own members are private to it, and from its state, under their names.
 */

/** The screen's view model: the fragment's own. */
internal val AppsFragment.viewModel: ContentListViewModel
    get() = AppsFragment.getViewModel(this)

/** The binding of the screen's view; valid between onViewCreated and onDestroyView. */
internal val AppsFragment.binding: FragmentAppsBinding
    get() = AppsFragment.getBinding(this)

/** The rows fragment found in onViewCreated. */
internal val AppsFragment.rowsFragment: AppsFragment.RowsFragment
    get() = AppsFragment.rowsFragmentOf(this)

/** The presenter of the app cards. */
internal val AppsFragment.RowsFragment.itemPresenter: ImageItemPresenter
    get() = AppsFragment.RowsFragment.itemPresenterOf(this)

/**
 * The single is-branch makes this when exhaustive only while State is ContentState's one subtype;
 * adding another subtype would stop this from compiling.
 */
private fun ContentListViewModel.ContentState.asState(): ContentListViewModel.State = when (this) {
    is ContentListViewModel.State -> this
}

/** The apps sections, with the revision that changes on each load. */
internal val ContentListViewModel.ContentState.rows: Revisioned<List<AppSection>>
    get() = asState().rows

/** Whether the progress bar shows. */
internal val ContentListViewModel.ContentState.isProgressBarVisible: Boolean
    get() = asState().isProgressBarVisible

/** Whether the error text shows. */
internal val ContentListViewModel.ContentState.isErrorTextViewVisible: Boolean
    get() = asState().isErrorTextViewVisible

/**
 * The apps states in the form of the channel grid's states, which the "no data" binder
 * (AppsBindUi5Coroutine) reads: the same error, progress and no-data flags, and no channels.
 */
internal class AppsStateSource(private val viewModel: ContentListViewModel) {
    /**
     * Each read builds a new mapped flow over viewModel.state, and the mapping runs once per
     * collector for every state emitted.
     */
    val state: Flow<ChannelsViewModel.ChannelState>
        get() = viewModel.state.map {
            // Copies the error and the two visibility flags across and puts the no-data flag into
            // the no-channels slot; every other ChannelState field keeps its default. For example,
            // a state with isNoDataTextViewVisible true maps to isNoChannelsTextViewVisible true.
            ChannelsViewModel.ChannelState(
                error = it.error,
                isErrorTextViewVisible = it.isErrorTextViewVisible,
                isProgressBarVisible = it.isProgressBarVisible,
                isNoChannelsTextViewVisible = it.isNoDataTextViewVisible,
            )
        }
}

/** The states of [fragment]'s view model, for the "no data" binder. */
internal fun AppsFragment.Companion.viewModelOf(fragment: AppsFragment): AppsStateSource =
    AppsStateSource(getViewModel(fragment))

/** Whether the "no data" text shows (the no-channels flag). */
internal val ChannelsViewModel.ChannelState.isNoDataTextViewVisible: Boolean
    get() = isNoChannelsTextViewVisible

/**
 * Shows [items] in the adapter, which diffs them against the current list by its own item
 * callback; [diffCallback] is not needed for that.
 */
@Suppress("UNUSED_PARAMETER")
internal fun <T> AsyncListAdapter<T>.setItems(items: List<T>, diffCallback: DiffCallback<*>?) =
    submitList(items)

/** The user-facing message of this failure, or null (LanguageCodes.toErrorMessage). */
internal fun Throwable.toErrorMessage(context: Context, consume: Boolean): String? =
    LanguageCodes.toErrorMessage(this, context, consume)
