package app.api

import eu.obvano.data.model.Event
import eu.obvano.data.network.model.MwRequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * EPG events ("Mw" Retrofit). Its only holder is EventRepository, whose event fetch reads this.
 *
 * Paths: `event/find_all`, `event/get_event`.
 */
interface EventService {

    /** The events of the body's channels between its start and end. */
    @POST("event/find_all")
    suspend fun findAll(@Body body: MwRequestBody): List<Event>

    /** Body: `epg_events_id`. */
    @POST("event/get_event")
    suspend fun getEvent(@Body body: MwRequestBody): eu.obvano.data.model.EventDetails
}
