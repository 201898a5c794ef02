package app.vod2

import app.account.AsyncState

/**
 * The paging part of the VOD screen's state ([PagerState]), as fields for the Java selection listener
 * (ItemSelectedListener): the start index of the previous page ([previousPage]) and of the next one
 * ([nextPage]), null when there is none, and the state of the last load ([status]).
 */
abstract class VodsScreenState(
    @JvmField val previousPage: Int?,
    @JvmField val nextPage: Int?,
    @JvmField val status: AsyncState<*>,
)
