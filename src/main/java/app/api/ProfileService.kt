package app.api

import eu.obvano.data.model.Profile
import eu.obvano.data.network.model.MwRequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Profiles of the customer and their per-profile settings ("Mw" Retrofit).
 *
 * Paths: `profile/find_all`, `profile/add_favorite_channel`, `profile/remove_favorite_channel`,
 * `profile/update_channel_order`, `profile/update_audio_track`, `profile/update_subtitles_track`.
 */
interface ProfileService {

    /** Every profile of the customer; takes no parameters. */
    @POST("profile/find_all")
    suspend fun findAll(): List<Profile>

    /** Adds `channelsId` to the favorites. */
    @POST("profile/add_favorite_channel")
    suspend fun addFavoriteChannel(@Body body: MwRequestBody)

    /** Removes `channelsId` from the favorites. */
    @POST("profile/remove_favorite_channel")
    suspend fun removeFavoriteChannel(@Body body: MwRequestBody)

    /** Stores the order of `channels` (channel id as string key to position) for `type`. */
    @POST("profile/update_channel_order")
    suspend fun updateChannelOrder(@Body body: MwRequestBody)

    /** Stores the audio track chosen for `channels_id` or `vods_id`. */
    @POST("profile/update_audio_track")
    suspend fun updateAudioTrack(@Body body: MwRequestBody)

    /** Stores the subtitles track chosen for `channels_id` or `vods_id`. */
    @POST("profile/update_subtitles_track")
    suspend fun updateSubtitlesTrack(@Body body: MwRequestBody)
}
