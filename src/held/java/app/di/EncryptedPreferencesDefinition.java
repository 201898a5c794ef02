package app.di;

import android.content.Context;
import android.os.Build;

import aead.AeadConfig;
import crypto.EncryptedSharedPreferences;
import crypto.MasterKey;
import daead.AesSivKeyManager;
import daead.DeterministicAeadConfig;
import daead.DeterministicAeadWrapper;
import functions.Function2;
import internal.Intrinsics;
import jvm.Lambda;
import keyset.AndroidKeysetManager;
import koinext.KoinExtensions;
import parameter.ParametersHolder;
import scope.Scope;
import tink.Aead;
import tink.DeterministicAead;
import tink.KeysetHandle;
import tink.Registry;

public final class EncryptedPreferencesDefinition extends Lambda implements Function2<Scope, ParametersHolder, EncryptedSharedPreferences> {
    public static final EncryptedPreferencesDefinition instance = new EncryptedPreferencesDefinition();

    public EncryptedPreferencesDefinition() {
        super(2);
    }

    @Override
    public final EncryptedSharedPreferences invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.f($this$single, "$this$single");
        Intrinsics.f(it, "it");
        Context context = KoinExtensions.androidContext($this$single);
        MasterKey.Builder masterKeyBuilder = new MasterKey.Builder(KoinExtensions.androidContext($this$single));
        int i = Build.VERSION.SDK_INT;
        if (i >= 23 && masterKeyBuilder.b != null) {
            throw new IllegalArgumentException("KeyScheme set after setting a KeyGenParamSpec");
        }
        masterKeyBuilder.c = 1;
        MasterKey masterKey = masterKeyBuilder.a();
        EncryptedSharedPreferences.PrefKeyEncryptionScheme keyScheme = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV;
        EncryptedSharedPreferences.PrefValueEncryptionScheme valueScheme = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM;
        String keyAlias = masterKey.a;
        int configLoaded = DeterministicAeadConfig.a;
        Registry.registerKeyManager(new AesSivKeyManager(), true);
        Registry.registerPrimitiveWrapper(new DeterministicAeadWrapper());
        AeadConfig.a();
        Context applicationContext = context.getApplicationContext();
        AndroidKeysetManager.Builder keyManagerBuilder = new AndroidKeysetManager.Builder();
        keyManagerBuilder.e = keyScheme.a;
        keyManagerBuilder.d(applicationContext, "__androidx_security_crypto_encrypted_prefs_key_keyset__");
        String keyUri = "android-keystore://" + keyAlias;
        if (keyUri.startsWith("android-keystore://")) {
            keyManagerBuilder.c = keyUri;
            AndroidKeysetManager keyManager = keyManagerBuilder.a();
            KeysetHandle keyKeysetHandle;
            synchronized (keyManager) {
                keyKeysetHandle = keyManager.b.b();
            }
            AndroidKeysetManager.Builder valueManagerBuilder = new AndroidKeysetManager.Builder();
            valueManagerBuilder.e = valueScheme.a;
            valueManagerBuilder.d(applicationContext, "__androidx_security_crypto_encrypted_prefs_value_keyset__");
            String valueKeyUri = "android-keystore://" + keyAlias;
            if (valueKeyUri.startsWith("android-keystore://")) {
                valueManagerBuilder.c = valueKeyUri;
                AndroidKeysetManager valueManager = valueManagerBuilder.a();
                KeysetHandle valueKeysetHandle;
                synchronized (valueManager) {
                    valueKeysetHandle = valueManager.b.b();
                }
                DeterministicAead deterministicAead = keyKeysetHandle.getPrimitive(DeterministicAead.class);
                return new EncryptedSharedPreferences(applicationContext.getSharedPreferences("secure_preferences", 0), valueKeysetHandle.getPrimitive(Aead.class), deterministicAead);
            }
            throw new IllegalArgumentException("key URI must start with android-keystore://");
        }
        throw new IllegalArgumentException("key URI must start with android-keystore://");
    }
}
