/*
 * Fills a Koin module with fifteen root-scope singles for preferences, session, JSON and
 * notification support. SharedPreferences is registered four times, once unqualified and three
 * times under distinct StringQualifier names, so each lookup picks its store by name. Each single
 * is indexed under its class and queued for eager creation only when the module has createdAtStart
 * set. NotificationBadgeController is the exception and is always queued.
 */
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
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.Kind;
import org.koin.core.registry.ScopeRegistry;
import com.squareup.moshi.Moshi;

/**
 * Arity-one module lambda; PreferencesModule invokes it once with the module to fill and discards
 * the Unit result.
 */
public final class PreferencesModuleDefinitions extends Lambda implements Function1 {
    public static final PreferencesModuleDefinitions INSTANCE = new PreferencesModuleDefinitions();

    public PreferencesModuleDefinitions() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        Module $this$module = (Module) receiver;
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        PreferencesStoreDefinition preferencesStoreDefinition = PreferencesStoreDefinition.INSTANCE;
        // All fifteen definitions share this root scope qualifier, so each single is one object
        // for the whole root scope.
        StringQualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // Preferences comes from PreferencesStoreDefinition with the null name qualifier and no
        // secondary types, so only a lookup of exactly Preferences finds it.
        SingleInstanceFactory rootBeanDefinition = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(Preferences.class), null, preferencesStoreDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition);
        }
        InstallationIdDefinition definition2 = InstallationIdDefinition.instance;
        SingleInstanceFactory rootBeanDefinition2 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(AuthTokens.class), null, definition2, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition2);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition2);
        }
        AppPreferencesDefinition appPreferencesDefinition = AppPreferencesDefinition.instance;
        // This is the default SharedPreferences: a get with no qualifier returns it, never one of
        // the three named stores below.
        SingleInstanceFactory rootBeanDefinition3 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, appPreferencesDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition3);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition3);
        }
        // The qualifier name must match exactly where the lookup is made. A get under a name not
        // registered here throws instead of falling back to the default store.
        StringQualifier qualifier = new StringQualifier("SecurePreferences");
        EncryptedPreferencesDefinition encryptedPreferencesDefinition = EncryptedPreferencesDefinition.instance;
        SingleInstanceFactory rootBeanDefinition4 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(SharedPreferences.class), qualifier, encryptedPreferencesDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition4);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition4);
        }
        // A second named store of the same class. The key differs only in the qualifier, which is
        // what keeps the four SharedPreferences factories apart in the index.
        StringQualifier qualifier2 = new StringQualifier("LegacySecurePreferences");
        // The local variable's name plays no part; the registered type and qualifier alone decide
        // which lookups reach LegacySecurePreferencesDefinition.
        LegacySecurePreferencesDefinition networkClientDefinition = LegacySecurePreferencesDefinition.instance;
        SingleInstanceFactory rootBeanDefinition5 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(SharedPreferences.class), qualifier2, networkClientDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition5);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition5);
        }
        StringQualifier qualifier3 = new StringQualifier("LegacySharedPreferences");
        PreferencesFactory preferencesFactory = PreferencesFactory.instance;
        SingleInstanceFactory rootBeanDefinition6 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(SharedPreferences.class), qualifier3, preferencesFactory, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition6);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition6);
        }
        BroadcastConfigFactory broadcastConfigFactory = BroadcastConfigFactory.instance;
        // Timestamp is created by BroadcastConfigFactory. As with every single here, its lambda
        // runs on first resolution and the SingleInstanceFactory returns that same object
        // afterwards.
        SingleInstanceFactory rootBeanDefinition7 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(Timestamp.class), null, broadcastConfigFactory, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition7);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition7);
        }
        NotifierFactory notifierFactory = NotifierFactory.instance;
        SingleInstanceFactory rootBeanDefinition8 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(ExpiringIdTracker.class), null, notifierFactory, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition8);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition8);
        }
        HttpClientDefinition3 httpClientDefinition3 = HttpClientDefinition3.INSTANCE;
        // Single for PreviewChannelHelper built by HttpClientDefinition3, which needs an Android context.
        SingleInstanceFactory rootBeanDefinition9 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(androidx.tvprovider.media.tv.PreviewChannelHelper.class), null, httpClientDefinition3, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition9);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition9);
        }
        MoshiProvider moshiProvider = MoshiProvider.INSTANCE;
        // Moshi is registered by its library class, so a definition in another loaded module can
        // resolve it with an unqualified get.
        SingleInstanceFactory rootBeanDefinition10 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(Moshi.class), null, moshiProvider, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition10);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition10);
        }
        StoreDefinition storeDefinition = StoreDefinition.INSTANCE;
        SingleInstanceFactory rootBeanDefinition11 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(ActionEmitter.class), null, storeDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition11);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition11);
        }
        DefaultCredentialsDefinition defaultCredentialsDefinition = DefaultCredentialsDefinition.INSTANCE;
        SingleInstanceFactory rootBeanDefinition12 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(UserSession.class), null, defaultCredentialsDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition12);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition12);
        }
        MainUseCaseDefinition mainUseCaseDefinition = MainUseCaseDefinition.INSTANCE;
        // PreferencesModule builds the module with false, so every get_createdAtStart check in
        // this method fails and the eager list ends up holding only this factory. Koin builds this
        // controller when it creates eager instances, while the other fourteen wait for their
        // first lookup.
        SingleInstanceFactory single = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(NotificationBadgeController.class), null, mainUseCaseDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(single);
        // Always created eagerly, regardless of the module setting
        $this$module.getEagerInstances().add(single);
        ContentResolverRepositoryDefinition contentResolverRepositoryDefinition = ContentResolverRepositoryDefinition.INSTANCE;
        // SystemNotificationRepository, from ContentResolverRepositoryDefinition, goes back to the
        // conditional pattern, so it stays lazy under PreferencesModule.
        SingleInstanceFactory rootBeanDefinition13 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(SystemNotificationRepository.class), null, contentResolverRepositoryDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition13);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition13);
        }
        NetworkMonitorDefinition instance = NetworkMonitorDefinition.INSTANCE;
        // ProviderViewModelDefinition resolves NetworkMonitor unconditionally, so a missing
        // registration here would make that view-model definition throw.
        SingleInstanceFactory rootBeanDefinition14 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(NetworkMonitor.class), null, instance, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition14);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition14);
        }
        // Unit satisfies the Function1 contract.
        return Unit.INSTANCE;
    }
}
