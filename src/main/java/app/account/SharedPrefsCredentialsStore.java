/*
 * Keeps the auth token and profile id in memory and writes every change through to
 * SharedPreferences. On construction it loads both values. If the main preferences hold no token,
 * it moves one over from the obsolete preferences (key "token"), or failing that from the old
 * preferences (key "key_token"), and deletes it at the source. The getters return only the cached
 * values.
 */
package app.account;

import android.content.SharedPreferences;
import java.util.function.Supplier;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class SharedPrefsCredentialsStore implements Preferences {
    public final SharedPreferences prefs;
    public final Supplier<SharedPreferences> legacyPrefs;
    public String token;
    public Long profileId;

    public SharedPrefsCredentialsStore(SharedPreferences sharedPreferences, Supplier<SharedPreferences> obsoletePreferences, Supplier<SharedPreferences> oldPrefs) {
        Long profile_id;
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.prefs = sharedPreferences;
        this.legacyPrefs = oldPrefs;
        // 0 is the default for a missing key, so any stored value of 0 or below reads as no
        // profile; a non-positive id saved through setLong comes back as null after a restart.
        long j = sharedPreferences.getLong("profile_id", 0L);
        if (j <= 0) {
            profile_id = null;
        } else {
            profile_id = j;
        }
        this.profileId = profile_id;
        String string = sharedPreferences.getString("token", null);
        // Move the token over from the obsolete preferences
        if (string == null) {
            SharedPreferences obsolete = null;
            // A failing supplier is printed and treated as absent, so a migration failure never
            // stops construction.
            try {
                obsolete = obsoletePreferences.get();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (obsolete != null) {
                String string2 = obsolete.getString("token", null);
                if (string2 != null) {
                    obsolete.edit().remove("token").apply();
                    // The token is written to the main store before it is used, so later starts
                    // find it there; both edits use apply, which writes to disk asynchronously.
                    sharedPreferences.edit().putString("token", string2).apply();
                    string = string2;
                } else {
                    string = string2;
                }
            }
        }
        // Fall back to the "key_token" entry of the old preferences
        if (string == null) {
            SharedPreferences old = null;
            try {
                old = oldPrefs.get();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (old != null) {
                String string3 = old.getString("key_token", null);
                if (string3 != null) {
                    old.edit().remove("key_token").apply();
                    sharedPreferences.edit().putString("token", string3).apply();
                    string = string3;
                } else {
                    string = string3;
                }
            }
        }
        this.token = string;
    }

    @Override
    public void setString(String value) {
        this.token = value;
        Timber.d("token changed: %s", value != null ? "<redacted>" : null);
        // Passing null removes the key, because SharedPreferences treats putString with null as a
        // removal.
        this.prefs.edit().putString("token", value).apply();
    }

    @Override
    public void setLong(Long profileId) {
        this.profileId = profileId;
        Timber.d("profileId changed: %s", profileId);
        if (profileId != null) {
            this.prefs.edit().putLong("profile_id", profileId).apply();
        } else {
            this.prefs.edit().remove("profile_id").apply();
        }
    }

    @Override
    public String getString() {
        return this.token;
    }

    @Override
    public Long getLong() {
        return this.profileId;
    }
}
