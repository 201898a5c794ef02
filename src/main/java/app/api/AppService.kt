package app.api

import retrofit2.http.POST

/**
 * The operator's app list on the middleware ("Mw" Retrofit).
 *
 * Paths: `app/get_my_app_packages` (no body).
 */
interface AppService {

    /** The package names of the apps the operator offers ("my apps"). */
    @POST("app/get_my_app_packages")
    suspend fun getMyAppPackages(): List<String>
}
