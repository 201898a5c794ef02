/*
 * Hosts a Leanback search screen made of a BrowseFrameLayout root and a child SupportFragment
 * found in onViewCreated. Text typed or submitted in the search bar goes from SupportFragment to
 * its delegateListener, which is this fragment's searchResultProvider, and is sent to the view
 * model as SearchAction.Search on actionChannel. Coroutines started with the lifecycle bind the
 * view model to SupportFragment, and SearchFragmentHost handles clicks on results. SupportFragment
 * holds a preview ExoPlayer, its PlaybackHelper and the results adapter, taken from Koin on create
 * or when the view is built again, and released with the view. Companion accessors expose the view
 * model, binding and adapter to other classes.
 */
package eu.obvano.tv.fragments

import app.detail.AsyncListAdapter
import app.detail.RowDiffCallback
import app.account.Screen
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.app.SearchSupportFragment
import androidx.leanback.widget.BrowseFrameLayout
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.SearchOrbView
import androidx.leanback.widget.VerticalGridView
import androidx.leanback.widget.Row
import androidx.lifecycle.lifecycleScope
import br.yplay.yplaytv.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.exoplayer2.ExoPlayer
import eu.obvano.tv.databinding.FragmentSearchBinding
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import app.tv.presenters.CardRowPresenter
import presenters.PlaybackHelper
import reflection.ReflectionUtils
import app.screens.BaseAnalyticsFragment
import app.screens.SearchFragmentHost
import app.viewmodel.SearchViewModel

class SearchFragment : BaseAnalyticsFragment() {

    /**
     * Only the empty results grid case is handled; every other child focus request passes through
     * unchanged.
     */
    private val childFocusListener = object : BrowseFrameLayout.OnChildFocusListener {
        override fun onRequestChildFocus(view: View?, child: View?) {
            when {
                // childCount counts views currently attached, so a grid whose rows are not yet
                // laid out also counts as empty.
                child is VerticalGridView && child.childCount == 0 -> {
                    // move focus to the speech orb when the results grid has nothing to focus
                    this@SearchFragment.view
                        ?.findViewById<View>(R.id.lb_search_bar_speech_orb)?.requestFocus()
                }
                else -> {
                    // ignored
                }
            }
        }

        // Returning false leaves focus among descendants to the layout's default handling.
        override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?) = false // ignored
    }

    /**
     * A null query is sent as an empty string. SupportFragment answers getResultsAdapter itself
     * and forwards only the two query callbacks here.
     */
    private val searchResultProvider = object : SearchSupportFragment.SearchResultProvider {
        override fun onQueryTextSubmit(query: String?): Boolean {
            // log the submitted search term
            trackSearchEvent(query ?: "")

            // launchWhenStarted holds the send until the lifecycle is at least STARTED, and send
            // itself suspends while the channel cannot take the action.
            lifecycleScope.launchWhenStarted {
                viewModel.actionChannel.send(SearchViewModel.SearchAction.Search(query ?: ""))
            }
            return true // handled
        }

        override fun onQueryTextChange(newQuery: String?): Boolean {
            lifecycleScope.launchWhenStarted {
                viewModel.actionChannel.send(SearchViewModel.SearchAction.Search(newQuery ?: ""))
            }
            return true // handled
        }

        override fun getResultsAdapter(): ObjectAdapter {
            throw UnsupportedOperationException()
        }
    }

    /**
     * The support fragment's view becomes the focus target only while this fragment is visible and
     * resumed and supportFragment is set. Returning null leaves the focus search to the default
     * handling, and the isInitialized check avoids touching the lateinit before onViewCreated.
     */
    private val focusSearchListener = BrowseFrameLayout.OnFocusSearchListener { _, _ ->
        if (isVisible && isResumed && ::supportFragment.isInitialized) supportFragment.view else null
    }

    private val viewBinding: FragmentSearchBinding by viewBinding(FragmentSearchBinding::bind)
    private val viewModel: SearchViewModel by viewModel()

    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var supportFragment: SupportFragment

    override fun getScreen(): Screen {
        return Screen.SearchScreen.INSTANCE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding.layout.onChildFocusListener = childFocusListener
        viewBinding.layout.onFocusSearchListener = focusSearchListener
        supportFragment = childFragmentManager.findFragmentById(R.id.supportFragment) as SupportFragment
        // Until this is set, SupportFragment's query callbacks return false and nothing reaches
        // the view model.
        supportFragment.delegateListener = searchResultProvider

        lifecycleScope.launchWhenStarted { viewModel.bindUi(supportFragment) }
        lifecycleScope.launchWhenStarted { viewModel.bindUi(supportFragment) }
        lifecycleScope.launchWhenStarted { viewModel.bindUi(supportFragment) }
        lifecycleScope.launchWhenStarted { viewModel.bindUi(supportFragment) }
        lifecycleScope.launchWhenStarted { viewModel.bindUi(supportFragment) }

        // Clicks on result items are handled by a SearchFragmentHost built around this fragment.
        supportFragment.setOnItemViewClickedListener(SearchFragmentHost(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    /**
     * Registers itself as its own SearchResultProvider in onCreate. It forwards query callbacks to
     * delegateListener and serves its own results adapter.
     */
    class SupportFragment : SearchSupportFragment(), SearchSupportFragment.SearchResultProvider {
        private var previewPlayer: ExoPlayer? = null
        /**
         * Saved in onPause and restored in onResume. For example, a player that was playing when
         * paused starts again on resume.
         */
        private var wasPlaying = false
        var playbackHelper: PlaybackHelper? = null
        private var presenterSelector: AsyncListAdapter<Row>? = null
        /**
         * While null, both query callbacks return false, meaning not handled.
         */
        internal var delegateListener: SearchSupportFragment.SearchResultProvider? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            // Runs before setSearchResultProvider because getResultsAdapter dereferences the
            // adapter with !!.
            takePlayer()

            if (Build.VERSION.SDK_INT < 23) {
                // don't start speech recognition automatically below SDK 23
                ReflectionUtils.setField(this, "mAutoStartRecognition", false)
            }

            setSearchResultProvider(this)
        }

        /** Takes the preview player, its helper and the results adapter (onCreate, and a view built again). */
        private fun takePlayer() {
            // The player is looked up by the "preview" qualifier, and the helper receives that
            // same player as its parameter.
            previewPlayer = get<ExoPlayer>(named("preview"))
            playbackHelper = get<PlaybackHelper> { parametersOf(previewPlayer) }
            val cardRowPresenter: CardRowPresenter = get()
            // Results are diffed with RowDiffCallback and presented by CardRowPresenter.
            presenterSelector = AsyncListAdapter(cardRowPresenter, RowDiffCallback)
        }

        override fun onDestroyView() {
            super.onDestroyView()

            // The player is released with the view and set to null, so the later null-safe calls
            // do nothing until onViewCreated takes new ones.
            previewPlayer?.release()
            previewPlayer = null
            playbackHelper = null
            presenterSelector = null
        }

        override fun onResume() {
            super.onResume()
            // The rows grid spacing is applied again on every resume.
            rowsSupportFragment.verticalGridView.setVerticalSpacing(resources.getDimensionPixelSize(R.dimen.rows_vertical_spacing))
            // Restores the playing state saved in onPause; with no player this does nothing.
            previewPlayer?.playWhenReady = wasPlaying
        }

        override fun onPause() {
            super.onPause()
            // The state is stored before playback is stopped, and it reads false when there is no
            // player.
            wasPlaying = previewPlayer?.playWhenReady ?: false
            previewPlayer?.playWhenReady = false
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // A view built again (back from a result) takes a new player, helper and results
            // adapter, as onCreate does not run again.
            if (previewPlayer == null) {
                takePlayer()
            }
            // Below SDK 23 the speech orb gets no click listener, so clicking it starts nothing.
            if (Build.VERSION.SDK_INT < 23) {
                view.findViewById<SearchOrbView>(R.id.lb_search_bar_speech_orb)
                    ?.setOnOrbClickedListener(null) // disable speech recognition
            }
        }

        // SearchResultProvider implementation

        override fun onQueryTextChange(newQuery: String?): Boolean {
            // With no delegate, this returns false.
            return delegateListener?.onQueryTextChange(newQuery) ?: false
        }

        override fun onQueryTextSubmit(query: String?): Boolean {
            return delegateListener?.onQueryTextSubmit(query) ?: false
        }

        override fun getResultsAdapter(): ObjectAdapter {
            // Throws NullPointerException if asked before onCreate or after onDestroyView, while
            // the adapter is null.
            return presenterSelector!!
        }

        companion object {
            /** The results adapter; null before onCreate and after onDestroyView. */
            @JvmStatic
            fun presenterSelectorOf(fragment: SupportFragment): AsyncListAdapter<Row>? = fragment.presenterSelector
        }
    }

    companion object {
        /** The screen's view model, for SearchFragmentHost. */
        @JvmStatic
        fun getViewModel(fragment: SearchFragment): SearchViewModel = fragment.viewModel

        /** The view binding of the screen's view; valid between onViewCreated and onDestroyView. */
        @JvmStatic
        fun getBinding(fragment: SearchFragment): FragmentSearchBinding = fragment.viewBinding
    }
}
