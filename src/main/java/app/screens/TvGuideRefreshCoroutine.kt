package app.screens

import app.viewmodel.GuideViewModel
import java.util.Date

internal suspend fun TvGuideFragment.refresh() {
    viewModel.actionChannel.send(
        GuideViewModel.Action.ChangeDate(
            date = date.value ?: Date(),
            currentChannelId = channelId
        )
    )
}

/**
 * The refresh that the guide launches when its view model has no data yet (see
 * TvGuideFragment.onViewCreated): loads the guide of the argument date around the argument channel.
 */
class TvGuideRefreshCoroutine(
    private val fragment: TvGuideFragment,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.refresh()
}
