/*
 * Opens an encrypted shared preferences file through the AndroidX security library. It builds an
 * AES-256-GCM master key for the Koin Android context, then creates EncryptedSharedPreferences
 * that encrypt keys with SIV and values with GCM. Key and file failures come up as checked
 * exceptions and pass through sneakyThrow unwrapped, so whoever resolves this binding sees the
 * original GeneralSecurityException or IOException.
 */
package app.di;

import android.content.Context;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;
import java.io.IOException;
import java.security.GeneralSecurityException;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class EncryptedPreferencesDefinition extends Lambda<EncryptedSharedPreferences> implements Function2<Scope, ParametersHolder, EncryptedSharedPreferences> {
    public static final EncryptedPreferencesDefinition instance = new EncryptedPreferencesDefinition();

    public EncryptedPreferencesDefinition() {
        super(2);
    }

    @Override
    public final EncryptedSharedPreferences invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Context context = ModuleExtKt.androidContext($this$single);
        // The builder needs a Context to reach the Android Keystore. It receives the same Koin
        // context as the line above.
        MasterKey.Builder masterKeyBuilder = new MasterKey.Builder(ModuleExtKt.androidContext($this$single));
        masterKeyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
        try {
            MasterKey masterKey = masterKeyBuilder.build();
            // SIV is deterministic, so a given preference name always encrypts to the same stored
            // key and lookups by name keep working. Values use randomized GCM instead.
            EncryptedSharedPreferences.PrefKeyEncryptionScheme keyScheme = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV;
            EncryptedSharedPreferences.PrefValueEncryptionScheme valueScheme = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM;
            // create() registers the Tink AEAD configs, builds the key and value keysets under the
            // master key alias and opens the "secure_preferences" file of the application context.
            return (EncryptedSharedPreferences) EncryptedSharedPreferences.create(context, "secure_preferences", masterKey, keyScheme, valueScheme);
        } catch (GeneralSecurityException | IOException e) {
            // sneakyThrow never returns normally. The throw keyword only tells the compiler that
            // the method ends here.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged, as the Kotlin original lets it propagate.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // Erasure turns this cast into a no-op, so the checked exception escapes without being
        // declared or wrapped.
        throw (T) t;
    }
}
