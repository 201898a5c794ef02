package app.account

import android.content.SharedPreferences
import android.os.Build
import java.util.UUID
import java.util.function.Supplier

private const val PREF_NAME = "hash"
private const val LEGACY_INSTALLATION_ID = "installation_uuid"

/** Reads the supplier, printing and swallowing any failure. */
private inline fun <T> Supplier<T>.safelyGet(): T? =
    try {
        get()
    } catch (e: Throwable) {
        // A failing supplier yields null, so that migration source is skipped.
        e.printStackTrace()
        null
    }

class InstallationIdProvider(
    private val sharedPreferences: SharedPreferences,
    private val legacyPreferences: Supplier<SharedPreferences?>,
    private val fallbackPreferences: Supplier<SharedPreferences?>
) : AuthTokens {

    /**
     * Returns a distinct ID for this installation.
     *
     * It is created lazily upon first call, migrating an ID from older preference locations
     * if one exists.
     */
    override fun getAccessToken(): String = hashLazy.value

    override fun getRefreshToken(): String = deviceInfoLazy.value

    /**
     * Lookup order is current, legacy, fallback, then a new UUID; lazy runs it once per instance
     * even with concurrent callers.
     */
    private val hashLazy = lazy {
        var id = sharedPreferences.getString(PREF_NAME, null) // first check the current location
        if (id == null) {
            // Migrate an existing ID if needed.
            legacyPreferences.safelyGet()?.let { legacy ->
                id = legacy.getString(PREF_NAME, null)
                    ?.also {
                        // Remove the pref from the old location.
                        legacy.edit().remove(PREF_NAME).apply()
                        // Store ID in the new location for future use.
                        sharedPreferences.edit().putString(PREF_NAME, it).apply()
                    }
            }
        }

        // The fallback store uses a different key, but the id is saved under PREF_NAME.
        if (id == null) {
            fallbackPreferences.safelyGet()?.let { fallback ->
                id = fallback.getString(LEGACY_INSTALLATION_ID, null)
                    ?.also {
                        fallback.edit().remove(LEGACY_INSTALLATION_ID).apply()
                        sharedPreferences.edit().putString(PREF_NAME, it).apply()
                    }
            }
        }

        if (id == null) {
            id = UUID.randomUUID().toString()
            // apply writes asynchronously; the cached lazy value keeps this process consistent
            // meanwhile.
            sharedPreferences.edit().putString(PREF_NAME, id).apply()
        }
        // Never null here because the previous branch assigns a UUID.
        id as String
    }

    /**
     * Describes the device as manufacturer, device name and Android SDK level.
     */
    private val deviceInfoLazy = lazy {
        // Produces text shaped like "<manufacturer> <device>, SDK33".
        String.format(
            "%s %s, SDK%d",
            Build.MANUFACTURER,
            Build.DEVICE,
            Build.VERSION.SDK_INT
        )
    }
}
