package app.home.model

import eu.obvano.data.model.Channel
import java.util.Date

/*
 * A Kotlin call form of GuideData under the names TvGuideMutateAction gives its fields.
 */

/**
 * A guide window: [channels] from index [firstIndex] up to [lastIndex] of the channel list, with
 * their [events] from [startDate] to [endDate]. Whether a day before or after can be shown is not
 * told here (null); no channel or programme is to be focused.
 */
fun GuideData(
    channels: List<Channel>,
    events: Map<Long, List<CardModel>>,
    firstIndex: Int,
    startDate: Date,
    lastIndex: Int,
    endDate: Date,
): GuideData = GuideData(channels, events, firstIndex, startDate, null, null, lastIndex, endDate)
