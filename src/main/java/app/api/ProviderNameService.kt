package app.api

import eu.obvano.data.model.Provider
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Provider lookup by name, built from the "Provider" Retrofit (ProviderBoardClientDefinition).
 *
 * Paths: `provider_name/get_provider_by_name?name=...`.
 */
interface ProviderNameService {

    /** The provider registered under [name]. */
    @POST("provider_name/get_provider_by_name")
    suspend fun getProviderByName(@Query("name") name: String): Provider?
}
