package app.screens

import android.widget.TextView
import androidx.leanback.widget.ObjectAdapter
import app.detail.AsyncListAdapter
import app.extensions.updateVisibility
import app.viewmodel.FavoriteItem
import br.yplay.yplaytv.R
import eu.obvano.tv.databinding.FragmentFavoriteChannelsBinding
import eu.obvano.tv.fragments.FavoriteChannelsFragment
import kotlin.properties.ReadOnlyProperty

/*
 * What the favourite channels screen's binder (FavoriteChannelsBindUiContinuation) reads from
 * FavoriteChannelsFragment, whose binding and grid are private to it, under its names.
 */

/** One card of the favourite channels grid. */
typealias FavoriteChannelCardModel = FavoriteItem

/**
 * The screen's view binding as a delegate: its value, for the fragment given, is the binding of
 * that fragment's view (only while it has one).
 */
internal val FavoriteChannelsFragment.viewBinding: ReadOnlyProperty<FavoriteChannelsFragment, FragmentFavoriteChannelsBinding>
    get() = ReadOnlyProperty { fragment, _ -> FragmentFavoriteChannelsBinding.bind(fragment.requireView()) }

/** The text of the loading error. */
internal val FragmentFavoriteChannelsBinding.textView: TextView
    get() = textViewError

/** The grid of the favourite channels (the child fragment in R.id.gridFragment), once the view is created. */
internal val FavoriteChannelsFragment.gridFragment: FavoriteChannelsFragment.GridFragment
    get() = childFragmentManager.findFragmentById(R.id.gridFragment) as FavoriteChannelsFragment.GridFragment

/**
 * Shows [list] in a grid's adapter, which must be an [AsyncListAdapter] of the list's items (as the
 * channel grids' are), and runs [commitCallback] (if any) once it is in place.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> ObjectAdapter.submitList(list: List<T>, commitCallback: Runnable?) =
    (this as AsyncListAdapter<T>).submitList(list, commitCallback)

/** The focus and visibility effects of the screens' texts. */
object KapeFocusEffect {
    /** Shows [textView] only while it has text. */
    @JvmStatic
    fun updateVisibility(textView: TextView) = textView.updateVisibility()
}
