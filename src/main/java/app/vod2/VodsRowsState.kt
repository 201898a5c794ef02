package app.vod2

import app.home.model.HomeRowModel

/** The state of the VOD screen's rows: the loaded rows, the pages around them, the load state. */
typealias VodsRowsState = PagerState<HomeRowModel>

/** The loaded rows. */
val PagerState<HomeRowModel>.rows: List<HomeRowModel> get() = items
