package app.screens

internal suspend fun bindTvGuideUi(f: TvGuideFragment) {
    // Every emitted error becomes one toast; collection runs until the caller's coroutine is
    // cancelled.
    TvGuideFragment.getViewModel(f).errors.collect(TvGuideErrorToastCollector(f))
}

/** Toasts the guide's reload errors for as long as the view is started (see [bindTvGuideUi]). */
class TvGuideBindUiCoroutine(
    private val fragment: TvGuideFragment,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = bindTvGuideUi(fragment)
}
