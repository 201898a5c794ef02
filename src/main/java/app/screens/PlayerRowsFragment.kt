package app.screens

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Row
import app.detail.AsyncListAdapter
import app.detail.RowDiffCallback
import app.tv.presenters.CardRowPresenter
import app.tv.presenters.PlayerPresenter
import br.yplay.yplaytv.R
import com.google.android.exoplayer2.ExoPlayer
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * Rows screen whose theme can be overridden through getThemeResId; with the no-argument
 * constructor it also owns a preview player for its view's lifetime.
 */
open class PlayerRowsFragment : RowsSupportFragment {
    private var player: ExoPlayer? = null
    private var viewModel: PlayerPresenter? = null
    private var rowsAdapter: AsyncListAdapter<Row>? = null

    // For the screens built on these rows (home) and their binders: the preview player (null
    // without preview), the presenter of the rows' cards and the adapter of the rows.
    internal val rowsPlayer: ExoPlayer? get() = player
    internal val rowsCardPresenter: PlayerPresenter? get() = viewModel
    internal val rowsListAdapter: AsyncListAdapter<Row>? get() = rowsAdapter

    // Only the no-argument constructor sets up a dedicated preview player
    private val isPreview: Boolean

    constructor() : super() {
        isPreview = true
    }

    /**
     * useMpv is not read; this constructor only turns off the preview player, so the presenter
     * receives a null player.
     */
    constructor(useMpv: Boolean) : super() {
        isPreview = false
    }

    open fun getThemeResId() = R.style.RowsFragmentStyle

    /**
     * Final so subclasses change the theme only through getThemeResId; every view the base class
     * inflates picks up that style.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val themeWrapper = ContextThemeWrapper(inflater.context, getThemeResId())
        val wrapperInflater = inflater.cloneInContext(themeWrapper)
        return super.onCreateView(wrapperInflater, container, savedInstanceState)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isPreview) {
            player = get<ExoPlayer>(named("preview"))
        }
        // Runs after the player lookup so the presenter is built with the preview player, or with
        // null when not in preview.
        viewModel = get<PlayerPresenter> { parametersOf(player) }
    }

    open fun createRowsAdapter(): ClassPresenterSelector {
        val adapter = ClassPresenterSelector()
        adapter.addClassPresenter(ListRow::class.java, getKoin().get<CardRowPresenter>())
        return adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The player and the presenter go with the view (onDestroyView); a rebuilt view gets new ones.
        if (isPreview && player == null) player = get<ExoPlayer>(named("preview"))
        if (viewModel == null) viewModel = get<PlayerPresenter> { parametersOf(player) }
        verticalGridView.setVerticalSpacing(resources.getDimensionPixelSize(R.dimen.rows_vertical_spacing))
        // A fresh adapter per view; onDestroyView clears it, so it must not be used before this
        // point or after the view is gone.
        rowsAdapter = AsyncListAdapter(createRowsAdapter(), RowDiffCallback)
        adapter = rowsAdapter
    }

    /**
     * Stopping on onStop halts preview playback when the screen is hidden but keeps the player for
     * a later return.
     */
    final override fun onStop() {
        super.onStop()
        player?.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released with the view, not the fragment; a rebuilt view gets a new player
        // (onViewCreated), as onCreate does not run again.
        player?.release()
        player = null
        viewModel = null
        rowsAdapter = null
        adapter = null
    }
}
