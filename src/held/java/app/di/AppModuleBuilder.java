package app.di;

import android.support.v4.media.ModuleDefinitions;
import app.account.Credentials;
import app.api.ApiService;
import app.api.ApiServiceV2;
import app.api.AppService;
import app.api.ChannelApi;
import app.api.CustomerService;
import app.api.EdgeService;
import app.api.EventService;
import app.api.FacebookService;
import app.api.GoogleApisService;
import app.api.LoggerService;
import app.api.MessagingService;
import app.api.ProfileService;
import app.api.ProviderConfig;
import app.api.ProviderNameService;
import app.api.RatingService;
import app.api.RecommendationService;
import app.api.RecordingApi;
import app.api.SmsApi;
import app.api.VendorService;
import app.api.VodApi;
import app.api.WidevineProxyService;
import app.data.CacheAdapter;
import app.data.ContentRepository;
import app.network.Json;
import app.player.DataStore;
import definition.BeanDefinition;
import instance.SingleInstanceFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import modules.Module;
import okhttp3.OkHttpClient;
import qualifier.StringQualifier;
import registry.ScopeRegistry;
import retrofit2.Retrofit;

/**
 * Registers every network, client and service definition of the app module in the root scope.
 */
public final class AppModuleBuilder extends Lambda implements Function1 {
    public static final AppModuleBuilder instance = new AppModuleBuilder();

    public AppModuleBuilder() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Module $this$module = (Module) obj;
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // Each definition is registered in the root scope and is also kept as eager when the module is created at start.
        JsonDefinition jsonDefinition = JsonDefinition.instance;
        StringQualifier rootScopeQualifier = ScopeRegistry.rootScopeQualifier;
        // Each register call adds a singleton definition keyed by type and qualifier; a second
        // definition with the same key would clash.
        SingleInstanceFactory jsonFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(Json.class), null, jsonDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(jsonFactory);
        }
        ContentRepositoryProvider contentRepositoryDefinition = ContentRepositoryProvider.instance;
        SingleInstanceFactory contentRepositoryFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(ContentRepository.class), null, contentRepositoryDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(contentRepositoryFactory);
        }
        CacheAdapterDefinition cacheAdapterDefinition = CacheAdapterDefinition.instance;
        SingleInstanceFactory cacheAdapterFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(CacheAdapter.class), null, cacheAdapterDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(cacheAdapterFactory);
        }
        DataStoreDefinition dataStoreDefinition = DataStoreDefinition.instance;
        SingleInstanceFactory dataStoreFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(DataStore.class), null, dataStoreDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(dataStoreFactory);
        }
        CredentialsDefinition credentialsDefinition = CredentialsDefinition.instance;
        SingleInstanceFactory credentialsFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(Credentials.class), null, credentialsDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(credentialsFactory);
        }
        // OkHttpClient is registered several times, so each entry needs a distinct qualifier; a
        // lookup without a qualifier finds none of them.
        StringQualifier googleApisClientQualifier = new StringQualifier("GoogleApis");
        HttpClientDefinition2 googleApisClientDefinition = HttpClientDefinition2.instance;
        SingleInstanceFactory googleApisClientFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(OkHttpClient.class), googleApisClientQualifier, googleApisClientDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(googleApisClientFactory);
        }
        // "Mw" is also used by the Retrofit entry below and by the AppService and ApiService
        // resolvers; renaming it means changing all of these together.
        StringQualifier mwClientQualifier = new StringQualifier("Mw");
        InterceptorChainDefinition mwClientDefinition = InterceptorChainDefinition.instance;
        SingleInstanceFactory mwClientFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(OkHttpClient.class), mwClientQualifier, mwClientDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(mwClientFactory);
        }
        StringQualifier mwProviderClientQualifier = new StringQualifier("MwProvider");
        LauncherInterceptorDefinition mwProviderClientDefinition = LauncherInterceptorDefinition.instance;
        SingleInstanceFactory mwProviderClientFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(OkHttpClient.class), mwProviderClientQualifier, mwProviderClientDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(mwProviderClientFactory);
        }
        // This client is built by CertifiedHttpClientFactory.
        StringQualifier providerClientQualifier = new StringQualifier("Provider");
        CertifiedHttpClientFactory providerClientDefinition = CertifiedHttpClientFactory.instance;
        SingleInstanceFactory providerClientFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(OkHttpClient.class), providerClientQualifier, providerClientDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(providerClientFactory);
        }
        StringQualifier smsClientQualifier = new StringQualifier("Sms");
        HttpClientDefinition smsClientDefinition = HttpClientDefinition.instance;
        SingleInstanceFactory smsClientFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(OkHttpClient.class), smsClientQualifier, smsClientDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(smsClientFactory);
        }
        StringQualifier widevineProxyClientQualifier = new StringQualifier("WidevineProxy");
        OkHttpClientDefinition widevineProxyClientDefinition = OkHttpClientDefinition.instance;
        SingleInstanceFactory widevineProxyClientFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(OkHttpClient.class), widevineProxyClientQualifier, widevineProxyClientDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(widevineProxyClientFactory);
        }
        // Retrofit instances reuse the client qualifier names so that each one can fetch the
        // client with the matching name.
        StringQualifier facebookApisRetrofitQualifier = new StringQualifier("FacebookApis");
        FacebookGraphClientDefinition facebookApisRetrofitDefinition = FacebookGraphClientDefinition.instance;
        SingleInstanceFactory facebookApisRetrofitFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(Retrofit.class), facebookApisRetrofitQualifier, facebookApisRetrofitDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(facebookApisRetrofitFactory);
        }
        // The same name can be used for OkHttpClient and Retrofit because definitions are keyed by
        // type as well as by qualifier.
        StringQualifier googleApisRetrofitQualifier = new StringQualifier("GoogleApis");
        OAuthRetrofitDefinition googleApisRetrofitDefinition = OAuthRetrofitDefinition.instance;
        SingleInstanceFactory googleApisRetrofitFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(Retrofit.class), googleApisRetrofitQualifier, googleApisRetrofitDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(googleApisRetrofitFactory);
        }
        StringQualifier mwRetrofitQualifier = new StringQualifier("Mw");
        MwApiClientDefinition mwRetrofitDefinition = MwApiClientDefinition.instance;
        SingleInstanceFactory mwRetrofitFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(Retrofit.class), mwRetrofitQualifier, mwRetrofitDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(mwRetrofitFactory);
        }
        StringQualifier mwProviderRetrofitQualifier = new StringQualifier("MwProvider");
        MwProviderApiDefinition mwProviderRetrofitDefinition = MwProviderApiDefinition.instance;
        SingleInstanceFactory mwProviderRetrofitFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(Retrofit.class), mwProviderRetrofitQualifier, mwProviderRetrofitDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(mwProviderRetrofitFactory);
        }
        StringQualifier providerRetrofitQualifier = new StringQualifier("Provider");
        ProviderBoardClientDefinition providerRetrofitDefinition = ProviderBoardClientDefinition.instance;
        SingleInstanceFactory providerRetrofitFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(Retrofit.class), providerRetrofitQualifier, providerRetrofitDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(providerRetrofitFactory);
        }
        StringQualifier smsRetrofitQualifier = new StringQualifier("Sms");
        SmsClientDefinition smsRetrofitDefinition = SmsClientDefinition.instance;
        SingleInstanceFactory smsRetrofitFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(Retrofit.class), smsRetrofitQualifier, smsRetrofitDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(smsRetrofitFactory);
        }
        StringQualifier widevineProxyRetrofitQualifier = new StringQualifier("WidevineProxy");
        WidevineClientDefinition widevineProxyRetrofitDefinition = WidevineClientDefinition.instance;
        SingleInstanceFactory widevineProxyRetrofitFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(Retrofit.class), widevineProxyRetrofitQualifier, widevineProxyRetrofitDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(widevineProxyRetrofitFactory);
        }
        // The services below are registered without qualifiers, so each type may have only one
        // definition and is resolved by type alone.
        FacebookApisDefinition facebookServiceDefinition = FacebookApisDefinition.instance;
        SingleInstanceFactory facebookServiceFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(FacebookService.class), null, facebookServiceDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(facebookServiceFactory);
        }
        GoogleApisDefinition googleApisServiceDefinition = GoogleApisDefinition.instance;
        SingleInstanceFactory googleApisServiceFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(GoogleApisService.class), null, googleApisServiceDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(googleApisServiceFactory);
        }
        // Resolving AppService creates the "Mw" Retrofit instance and its client the first time.
        AuthServiceResolver appServiceDefinition = AuthServiceResolver.instance;
        SingleInstanceFactory appServiceFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(AppService.class), null, appServiceDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(appServiceFactory);
        }
        ApiServiceResolver apiServiceDefinition = ApiServiceResolver.instance;
        SingleInstanceFactory apiServiceFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(ApiService.class), null, apiServiceDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(apiServiceFactory);
        }
        ApiServiceDefinition channelApiDefinition = ApiServiceDefinition.instance;
        SingleInstanceFactory channelApiFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(ChannelApi.class), null, channelApiDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(channelApiFactory);
        }
        ApiServiceDefinitionAlt customerServiceDefinition = ApiServiceDefinitionAlt.instance;
        SingleInstanceFactory customerServiceFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(CustomerService.class), null, customerServiceDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(customerServiceFactory);
        }
        ApiServiceDefinitionV2 edgeServiceDefinition = ApiServiceDefinitionV2.instance;
        SingleInstanceFactory edgeServiceFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(EdgeService.class), null, edgeServiceDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(edgeServiceFactory);
        }
        LoggerServiceDefinition loggerServiceDefinition = LoggerServiceDefinition.instance;
        SingleInstanceFactory loggerServiceFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(LoggerService.class), null, loggerServiceDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(loggerServiceFactory);
        }
        EventServiceDefinition eventServiceDefinition = EventServiceDefinition.instance;
        SingleInstanceFactory eventServiceFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(EventService.class), null, eventServiceDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(eventServiceFactory);
        }
        MessagingServiceDefinition messagingServiceDefinition = MessagingServiceDefinition.instance;
        SingleInstanceFactory messagingServiceFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(MessagingService.class), null, messagingServiceDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(messagingServiceFactory);
        }
        ProfileServiceDefinition profileServiceDefinition = ProfileServiceDefinition.instance;
        SingleInstanceFactory profileServiceFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(ProfileService.class), null, profileServiceDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(profileServiceFactory);
        }
        ApiServiceProvider ratingServiceDefinition = ApiServiceProvider.instance;
        SingleInstanceFactory ratingServiceFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(RatingService.class), null, ratingServiceDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(ratingServiceFactory);
        }
        EpgServiceProvider recordingApiDefinition = EpgServiceProvider.instance;
        SingleInstanceFactory recordingApiFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(RecordingApi.class), null, recordingApiDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(recordingApiFactory);
        }
        EpgRepositoryProvider vodApiDefinition = EpgRepositoryProvider.instance;
        SingleInstanceFactory vodApiFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(VodApi.class), null, vodApiDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(vodApiFactory);
        }
        QualifiedServiceDefinition vendorServiceDefinition = QualifiedServiceDefinition.instance;
        SingleInstanceFactory vendorServiceFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(VendorService.class), null, vendorServiceDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(vendorServiceFactory);
        }
        ScopedServiceDefinition apiServiceV2Definition = ScopedServiceDefinition.instance;
        SingleInstanceFactory apiServiceV2Factory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(ApiServiceV2.class), null, apiServiceV2Definition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(apiServiceV2Factory);
        }
        ConfigServiceDefinition providerConfigDefinition = ConfigServiceDefinition.instance;
        SingleInstanceFactory providerConfigFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(ProviderConfig.class), null, providerConfigDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(providerConfigFactory);
        }
        MwServiceDefinition providerNameServiceDefinition = MwServiceDefinition.instance;
        SingleInstanceFactory providerNameServiceFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(ProviderNameService.class), null, providerNameServiceDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(providerNameServiceFactory);
        }
        ProviderServiceDefinition recommendationServiceDefinition = ProviderServiceDefinition.instance;
        SingleInstanceFactory recommendationServiceFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(RecommendationService.class), null, recommendationServiceDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(recommendationServiceFactory);
        }
        SmsServiceDefinition smsApiDefinition = SmsServiceDefinition.instance;
        SingleInstanceFactory smsApiFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(SmsApi.class), null, smsApiDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(smsApiFactory);
        }
        WidevineProxyServiceDefinition widevineProxyServiceDefinition = WidevineProxyServiceDefinition.instance;
        SingleInstanceFactory widevineProxyServiceFactory = ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(WidevineProxyService.class), null, widevineProxyServiceDefinition, 1), $this$module);
        if ($this$module._createdAtStart) {
            $this$module.eagerInstances.add(widevineProxyServiceFactory);
        }
        // Registration only records definitions; no instance is built here, since the module does
        // not create them at start.
        return Unit.INSTANCE;
    }
}
