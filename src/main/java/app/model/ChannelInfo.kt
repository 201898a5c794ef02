package app.model

/** A channel of the TV guide's list, under the name MutateCoroutine gives it: the app's one channel model. */
typealias ChannelInfo = eu.obvano.data.model.Channel
