package app.screens

import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector

/**
 * An ArrayObjectAdapter for a presenter held in an untyped lazy (PlaybackFragment.lazyScopeStore's
 * value, read by PlaybackViewModelContinuation): a [Presenter] or a [PresenterSelector].
 */
internal fun ArrayObjectAdapter(presenter: Any?): androidx.leanback.widget.ArrayObjectAdapter =
    when (presenter) {
        is Presenter -> androidx.leanback.widget.ArrayObjectAdapter(presenter)
        is PresenterSelector -> androidx.leanback.widget.ArrayObjectAdapter(presenter)
        else -> throw IllegalArgumentException("Not a presenter: $presenter")
    }
