package app.screens

internal suspend fun bindTvGuideUi(f: TvGuideFragment) {
    // Every emitted error becomes one toast; collection runs until the caller's coroutine is
    // cancelled.
    TvGuideFragment.getViewModel(f).errors.collect(TvGuideErrorToastCollector(f))
}
