package app.di;

import android.content.SharedPreferences;
import app.account.ActionEmitter;
import app.account.AuthTokens;
import app.account.ExpiringIdTracker;
import app.account.NetworkMonitor;
import app.account.Preferences;
import app.account.Timestamp;
import app.account.UserSession;
import app.detail.NotificationBadgeController;
import app.repository.SystemNotificationRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;

/**
 * Registers preferences stores, tokens, serializers and monitors as singles under the root
 * qualifier.
 */
public final class PreferencesModuleDefinitions extends Lambda implements Function1 {
    public static final PreferencesModuleDefinitions INSTANCE = new PreferencesModuleDefinitions();

    public PreferencesModuleDefinitions() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        Module $this$module = (Module) receiver;
        Intrinsics.f($this$module, "$this$module");
        PreferencesStoreDefinition preferencesStoreDefinition = PreferencesStoreDefinition.INSTANCE;
        StringQualifier rootQualifier = lg.a_2.f;
        SingleInstanceFactory rootBeanDefinition = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(Preferences.class), null, preferencesStoreDefinition, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition);
        }
        PreferencesDefinition definition2 = PreferencesDefinition.instance;
        SingleInstanceFactory rootBeanDefinition2 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(AuthTokens.class), null, definition2, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition2);
        }
        AppPreferencesDefinition appPreferencesDefinition = AppPreferencesDefinition.instance;
        // The unqualified SharedPreferences single is the default; the three bindings below are
        // reached only through their qualifiers.
        SingleInstanceFactory rootBeanDefinition3 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(SharedPreferences.class), null, appPreferencesDefinition, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition3);
        }
        // The qualifier name is the lookup key, so callers must use these exact strings.
        StringQualifier qualifier = new StringQualifier("SecurePreferences");
        EncryptedPreferencesDefinition encryptedPreferencesDefinition = EncryptedPreferencesDefinition.instance;
        SingleInstanceFactory rootBeanDefinition4 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(SharedPreferences.class), qualifier, encryptedPreferencesDefinition, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition4);
        }
        // Legacy stores stay under separate qualifiers so they never replace the default or secure
        // bindings.
        StringQualifier qualifier2 = new StringQualifier("LegacySecurePreferences");
        NetworkClientDefinition networkClientDefinition = NetworkClientDefinition.instance;
        SingleInstanceFactory rootBeanDefinition5 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(SharedPreferences.class), qualifier2, networkClientDefinition, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition5);
        }
        StringQualifier qualifier3 = new StringQualifier("LegacySharedPreferences");
        PreferencesFactory preferencesFactory = PreferencesFactory.instance;
        SingleInstanceFactory rootBeanDefinition6 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(SharedPreferences.class), qualifier3, preferencesFactory, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition6);
        }
        BroadcastConfigFactory broadcastConfigFactory = BroadcastConfigFactory.instance;
        SingleInstanceFactory rootBeanDefinition7 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(Timestamp.class), null, broadcastConfigFactory, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition7);
        }
        NotifierFactory notifierFactory = NotifierFactory.instance;
        SingleInstanceFactory rootBeanDefinition8 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(ExpiringIdTracker.class), null, notifierFactory, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition8);
        }
        HttpClientDefinition3 httpClientDefinition3 = HttpClientDefinition3.INSTANCE;
        // Single for d_2 built by HttpClientDefinition3, which needs an Android context.
        SingleInstanceFactory rootBeanDefinition9 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(m2.d_2.class), null, httpClientDefinition3, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition9);
        }
        MoshiProvider moshiProvider = MoshiProvider.INSTANCE;
        SingleInstanceFactory rootBeanDefinition10 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(rc.d0_2.class), null, moshiProvider, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition10);
        }
        StoreDefinition storeDefinition = StoreDefinition.INSTANCE;
        SingleInstanceFactory rootBeanDefinition11 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(ActionEmitter.class), null, storeDefinition, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition11);
        }
        DefaultCredentialsDefinition defaultCredentialsDefinition = DefaultCredentialsDefinition.INSTANCE;
        SingleInstanceFactory rootBeanDefinition12 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(UserSession.class), null, defaultCredentialsDefinition, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition12);
        }
        MainUseCaseDefinition mainUseCaseDefinition = MainUseCaseDefinition.INSTANCE;
        // The NotificationBadgeController single is added to the eager list without the flag
        // check, unlike the others.
        SingleInstanceFactory single = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(NotificationBadgeController.class), null, mainUseCaseDefinition, 1), $this$module);
        // Always created eagerly, regardless of the module setting
        $this$module.c.add(single);
        ContentResolverRepositoryDefinition contentResolverRepositoryDefinition = ContentResolverRepositoryDefinition.INSTANCE;
        SingleInstanceFactory rootBeanDefinition13 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(SystemNotificationRepository.class), null, contentResolverRepositoryDefinition, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition13);
        }
        NetworkMonitorDefinition instance = NetworkMonitorDefinition.INSTANCE;
        SingleInstanceFactory rootBeanDefinition14 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(NetworkMonitor.class), null, instance, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition14);
        }
        // The Unit result only satisfies Function1; the work is the registration done on the
        // module.
        return Unit.a;
    }
}
