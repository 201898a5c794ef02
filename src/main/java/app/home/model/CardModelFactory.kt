@file:JvmName("CardModelFactory")

package app.home.model

import app.model.EventEntity
import eu.obvano.data.model.Event

/*
 * Kotlin call forms of [CardModel] built from an EPG event; `import app.home.model.CardModel`
 * brings them in together with the class.
 */

/**
 * The card of one event of a channel's events list: [showLive] marks it playable, [showReplay]
 * marks it watchable later. The event span carries no title, so the card's title is empty.
 */
fun CardModel(event: EventEntity, showLive: Boolean, showReplay: Boolean): CardModel =
    CardModel(event.channelId, event.endAt, event.id ?: 0L, event.startAt, "", showLive, showReplay)

/**
 * The card of one programme of the TV guide: [canReplay] marks it playable, [canCatchup] marks it
 * watchable later.
 */
fun CardModel(program: Event, canReplay: Boolean, canCatchup: Boolean): CardModel =
    CardModel(program.channelId, program.end, program.id, program.start, program.title ?: "", canReplay, canCatchup)
