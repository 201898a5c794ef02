package app.screens

import app.viewmodel.GuideViewModel
import java.util.Date

internal suspend fun TvGuideFragment.refresh() {
    viewModel.actionChannel.send(
        GuideViewModel.Action.ChangeDate(
            date = date.value ?: Date(),
            channelId = channelId.value
        )
    )
}
