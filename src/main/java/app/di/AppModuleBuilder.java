/*
 * Fills a Koin module with singleton definitions for the network layer: HTTP interceptors, several
 * OkHttpClient and Retrofit instances told apart by string qualifiers, and Retrofit-backed API
 * interfaces. Each block wraps a stateless definition lambda in a BeanDefinition keyed by the
 * bound class, an optional qualifier and the root scope qualifier. It wraps that in a
 * SingleInstanceFactory, indexes it under its primary type and queues it as eager only if the
 * module creates at start. Nothing is built here. Each lambda runs when its type and qualifier are
 * first requested, and that instance is then reused. Lambdas such as ApiServiceResolver look up
 * the qualified Retrofit they need at resolution time, not here.
 */
package app.di;

import kotlin.collections.CollectionsKt;
import app.account.RenewSessionInterceptor;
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
import app.net.HeaderInterceptor;
import app.net.MwErrorInterceptor;
import okhttp3.logging.HttpLoggingInterceptor;
import app.player.OverrideHostInterceptor;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;
import okhttp3.OkHttpClient;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import retrofit2.Retrofit;
import org.koin.core.definition.Kind;

/**
 * Function1 over a Koin Module. AppModule invokes its shared instance from a static initialiser
 * and then keeps the module it passed in.
 */
public final class AppModuleBuilder extends Lambda implements Function1 {
    public static final AppModuleBuilder instance = new AppModuleBuilder();

    public AppModuleBuilder() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Module $this$module = (Module) obj;
        // The module arrives as the single argument. A null module fails this Kotlin null check
        // before anything is registered.
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // Each definition is registered in the root scope and is also kept as eager when the module is created at start.
        JsonDefinition jsonDefinition = JsonDefinition.instance;
        // Every definition below uses this qualifier as its scope qualifier, so every binding in
        // this method belongs to Koin's root scope rather than to a named child scope.
        StringQualifier rootScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // Unqualified HttpLoggingInterceptor singleton, produced by the JsonDefinition lambda.
        // CertifiedHttpClientFactory fetches HttpLoggingInterceptor with a null qualifier, and
        // this binding is what matches that request. The empty list means no secondary types are
        // bound to this factory, so it can only be found by its primary class.
        SingleInstanceFactory jsonFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, jsonDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        // indexPrimaryType stores the factory under a key built from the class, the qualifier and
        // the scope qualifier. Two blocks with equal keys would map to the same entry, so each
        // repeated type further down carries a distinct qualifier.
        $this$module.indexPrimaryType(jsonFactory);
        // AppModule builds its module with false passed to the Module constructor, so for that
        // module this test is false. This branch, and every identical branch below, then adds
        // nothing, and each singleton is built on first request.
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(jsonFactory);
        }
        ContentRepositoryProvider contentRepositoryDefinition = ContentRepositoryProvider.instance;
        // Unqualified MwErrorInterceptor singleton, produced by the ContentRepositoryProvider
        // lambda; the binding is keyed by the class passed here, not by the lambda's name.
        SingleInstanceFactory contentRepositoryFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(MwErrorInterceptor.class), null, contentRepositoryDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(contentRepositoryFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(contentRepositoryFactory);
        }
        CacheAdapterDefinition cacheAdapterDefinition = CacheAdapterDefinition.instance;
        // Unqualified HeaderInterceptor singleton, produced by the CacheAdapterDefinition lambda.
        SingleInstanceFactory cacheAdapterFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(HeaderInterceptor.class), null, cacheAdapterDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(cacheAdapterFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(cacheAdapterFactory);
        }
        OverrideHostInterceptorDefinition dataStoreDefinition = OverrideHostInterceptorDefinition.instance;
        // Unqualified OverrideHostInterceptor singleton, produced by the
        // OverrideHostInterceptorDefinition lambda.
        SingleInstanceFactory dataStoreFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(OverrideHostInterceptor.class), null, dataStoreDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(dataStoreFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(dataStoreFactory);
        }
        CredentialsDefinition credentialsDefinition = CredentialsDefinition.instance;
        // Unqualified RenewSessionInterceptor singleton, produced by the CredentialsDefinition
        // lambda. This is the last interceptor binding; every later block binds a type that
        // appears more than once or an API interface.
        SingleInstanceFactory credentialsFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(RenewSessionInterceptor.class), null, credentialsDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(credentialsFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(credentialsFactory);
        }
        // From here on OkHttpClient is bound six times, so a StringQualifier separates the
        // bindings. A caller asking for an OkHttpClient must pass the matching name, for example
        // named("GoogleApis"); an unqualified request matches none of these six.
        StringQualifier googleApisClientQualifier = new StringQualifier("GoogleApis");
        HttpClientDefinition2 googleApisClientDefinition = HttpClientDefinition2.instance;
        // OkHttpClient named "GoogleApis", produced by HttpClientDefinition2. The same string is
        // reused below for a Retrofit binding without clashing, because the bound class is part of
        // the key.
        SingleInstanceFactory googleApisClientFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(OkHttpClient.class), googleApisClientQualifier, googleApisClientDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(googleApisClientFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(googleApisClientFactory);
        }
        StringQualifier mwClientQualifier = new StringQualifier("Mw");
        InterceptorChainDefinition mwClientDefinition = InterceptorChainDefinition.instance;
        // OkHttpClient named "Mw", produced by InterceptorChainDefinition.
        SingleInstanceFactory mwClientFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(OkHttpClient.class), mwClientQualifier, mwClientDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(mwClientFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(mwClientFactory);
        }
        StringQualifier mwProviderClientQualifier = new StringQualifier("MwProvider");
        LauncherInterceptorDefinition mwProviderClientDefinition = LauncherInterceptorDefinition.instance;
        // OkHttpClient named "MwProvider", produced by LauncherInterceptorDefinition.
        SingleInstanceFactory mwProviderClientFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(OkHttpClient.class), mwProviderClientQualifier, mwProviderClientDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(mwProviderClientFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(mwProviderClientFactory);
        }
        StringQualifier providerClientQualifier = new StringQualifier("Provider");
        CertifiedHttpClientFactory providerClientDefinition = CertifiedHttpClientFactory.instance;
        // OkHttpClient named "Provider", produced by CertifiedHttpClientFactory. That client gets
        // the unqualified HttpLoggingInterceptor bound in the first block, so resolving it also
        // builds that interceptor if it does not exist yet.
        SingleInstanceFactory providerClientFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(OkHttpClient.class), providerClientQualifier, providerClientDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(providerClientFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(providerClientFactory);
        }
        StringQualifier smsClientQualifier = new StringQualifier("Sms");
        HttpClientDefinition smsClientDefinition = HttpClientDefinition.instance;
        // OkHttpClient named "Sms", produced by HttpClientDefinition.
        SingleInstanceFactory smsClientFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(OkHttpClient.class), smsClientQualifier, smsClientDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(smsClientFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(smsClientFactory);
        }
        StringQualifier widevineProxyClientQualifier = new StringQualifier("WidevineProxy");
        OkHttpClientDefinition widevineProxyClientDefinition = OkHttpClientDefinition.instance;
        // OkHttpClient named "WidevineProxy", produced by OkHttpClientDefinition; this completes
        // the six client bindings.
        SingleInstanceFactory widevineProxyClientFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(OkHttpClient.class), widevineProxyClientQualifier, widevineProxyClientDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(widevineProxyClientFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(widevineProxyClientFactory);
        }
        // Retrofit is bound six times next. Five of the names repeat the client names above.
        // "FacebookApis" is the one Retrofit name with no OkHttpClient binding of the same name in
        // this module.
        StringQualifier facebookApisRetrofitQualifier = new StringQualifier("FacebookApis");
        FacebookGraphClientDefinition facebookApisRetrofitDefinition = FacebookGraphClientDefinition.instance;
        // Retrofit named "FacebookApis", produced by FacebookGraphClientDefinition.
        SingleInstanceFactory facebookApisRetrofitFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(Retrofit.class), facebookApisRetrofitQualifier, facebookApisRetrofitDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(facebookApisRetrofitFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(facebookApisRetrofitFactory);
        }
        StringQualifier googleApisRetrofitQualifier = new StringQualifier("GoogleApis");
        OAuthRetrofitDefinition googleApisRetrofitDefinition = OAuthRetrofitDefinition.instance;
        // Retrofit named "GoogleApis", produced by OAuthRetrofitDefinition.
        SingleInstanceFactory googleApisRetrofitFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(Retrofit.class), googleApisRetrofitQualifier, googleApisRetrofitDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(googleApisRetrofitFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(googleApisRetrofitFactory);
        }
        StringQualifier mwRetrofitQualifier = new StringQualifier("Mw");
        MwApiClientDefinition mwRetrofitDefinition = MwApiClientDefinition.instance;
        // Retrofit named "Mw", produced by MwApiClientDefinition. ApiServiceResolver and
        // AuthServiceResolver both look up named("Mw") to create ApiService and AppService, so
        // both interfaces are generated from this one Retrofit instance. Renaming this qualifier
        // without changing them makes both lookups fail.
        SingleInstanceFactory mwRetrofitFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(Retrofit.class), mwRetrofitQualifier, mwRetrofitDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(mwRetrofitFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(mwRetrofitFactory);
        }
        StringQualifier mwProviderRetrofitQualifier = new StringQualifier("MwProvider");
        MwProviderApiDefinition mwProviderRetrofitDefinition = MwProviderApiDefinition.instance;
        // Retrofit named "MwProvider", produced by MwProviderApiDefinition.
        SingleInstanceFactory mwProviderRetrofitFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(Retrofit.class), mwProviderRetrofitQualifier, mwProviderRetrofitDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(mwProviderRetrofitFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(mwProviderRetrofitFactory);
        }
        StringQualifier providerRetrofitQualifier = new StringQualifier("Provider");
        ProviderBoardClientDefinition providerRetrofitDefinition = ProviderBoardClientDefinition.instance;
        // Retrofit named "Provider", produced by ProviderBoardClientDefinition.
        SingleInstanceFactory providerRetrofitFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(Retrofit.class), providerRetrofitQualifier, providerRetrofitDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(providerRetrofitFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(providerRetrofitFactory);
        }
        StringQualifier smsRetrofitQualifier = new StringQualifier("Sms");
        SmsClientDefinition smsRetrofitDefinition = SmsClientDefinition.instance;
        // Retrofit named "Sms", produced by SmsClientDefinition.
        SingleInstanceFactory smsRetrofitFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(Retrofit.class), smsRetrofitQualifier, smsRetrofitDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(smsRetrofitFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(smsRetrofitFactory);
        }
        StringQualifier widevineProxyRetrofitQualifier = new StringQualifier("WidevineProxy");
        WidevineClientDefinition widevineProxyRetrofitDefinition = WidevineClientDefinition.instance;
        // Retrofit named "WidevineProxy", produced by WidevineClientDefinition; this completes the
        // six Retrofit bindings.
        SingleInstanceFactory widevineProxyRetrofitFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(Retrofit.class), widevineProxyRetrofitQualifier, widevineProxyRetrofitDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(widevineProxyRetrofitFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(widevineProxyRetrofitFactory);
        }
        // The remaining blocks bind API interfaces with a null qualifier, so callers resolve them
        // by class alone. A second unqualified binding of the same class would map to the same
        // key.
        FacebookApisDefinition facebookServiceDefinition = FacebookApisDefinition.instance;
        // FacebookService singleton, the dependency FacebookLoginFactory resolves with a null
        // qualifier when building FacebookRepository.
        SingleInstanceFactory facebookServiceFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(FacebookService.class), null, facebookServiceDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(facebookServiceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(facebookServiceFactory);
        }
        GoogleApisDefinition googleApisServiceDefinition = GoogleApisDefinition.instance;
        // GoogleApisService singleton, the dependency GoogleLoginFactory resolves when building
        // GoogleRepository.
        SingleInstanceFactory googleApisServiceFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(GoogleApisService.class), null, googleApisServiceDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(googleApisServiceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(googleApisServiceFactory);
        }
        AuthServiceResolver appServiceDefinition = AuthServiceResolver.instance;
        // AppService singleton, created by AuthServiceResolver from the "Mw" Retrofit.
        SingleInstanceFactory appServiceFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(AppService.class), null, appServiceDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(appServiceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(appServiceFactory);
        }
        ApiServiceResolver apiServiceDefinition = ApiServiceResolver.instance;
        // ApiService singleton, created by ApiServiceResolver from the same "Mw" Retrofit as
        // AppService.
        SingleInstanceFactory apiServiceFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(ApiService.class), null, apiServiceDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(apiServiceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(apiServiceFactory);
        }
        ApiServiceDefinition channelApiDefinition = ApiServiceDefinition.instance;
        // ChannelApi singleton, produced by the ApiServiceDefinition lambda.
        SingleInstanceFactory channelApiFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(ChannelApi.class), null, channelApiDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(channelApiFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(channelApiFactory);
        }
        ApiServiceDefinitionAlt customerServiceDefinition = ApiServiceDefinitionAlt.instance;
        // CustomerService singleton, produced by ApiServiceDefinitionAlt.
        SingleInstanceFactory customerServiceFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(CustomerService.class), null, customerServiceDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(customerServiceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(customerServiceFactory);
        }
        ApiServiceDefinitionV2 edgeServiceDefinition = ApiServiceDefinitionV2.instance;
        // EdgeService singleton, produced by ApiServiceDefinitionV2.
        SingleInstanceFactory edgeServiceFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(EdgeService.class), null, edgeServiceDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(edgeServiceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(edgeServiceFactory);
        }
        LoggerServiceDefinition loggerServiceDefinition = LoggerServiceDefinition.instance;
        // LoggerService singleton, produced by LoggerServiceDefinition.
        SingleInstanceFactory loggerServiceFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(LoggerService.class), null, loggerServiceDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(loggerServiceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(loggerServiceFactory);
        }
        EventServiceDefinition eventServiceDefinition = EventServiceDefinition.instance;
        // EventService singleton, one of the three lookups UserRepositoryFactory makes when it
        // builds EventRepository.
        SingleInstanceFactory eventServiceFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(EventService.class), null, eventServiceDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(eventServiceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(eventServiceFactory);
        }
        MessagingServiceDefinition messagingServiceDefinition = MessagingServiceDefinition.instance;
        // MessagingService singleton, produced by MessagingServiceDefinition.
        SingleInstanceFactory messagingServiceFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(MessagingService.class), null, messagingServiceDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(messagingServiceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(messagingServiceFactory);
        }
        ProfileServiceDefinition profileServiceDefinition = ProfileServiceDefinition.instance;
        // ProfileService singleton, produced by ProfileServiceDefinition.
        SingleInstanceFactory profileServiceFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(ProfileService.class), null, profileServiceDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(profileServiceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(profileServiceFactory);
        }
        EpgServiceProvider ratingServiceDefinition = EpgServiceProvider.instance;
        // RatingService singleton, produced by the EpgServiceProvider lambda.
        SingleInstanceFactory ratingServiceFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(RatingService.class), null, ratingServiceDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(ratingServiceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(ratingServiceFactory);
        }
        RecordingApiDefinition recordingApiDefinition = RecordingApiDefinition.instance;
        // RecordingApi singleton, produced by RecordingApiDefinition.
        SingleInstanceFactory recordingApiFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(RecordingApi.class), null, recordingApiDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(recordingApiFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(recordingApiFactory);
        }
        ConfigServiceDefinition vodApiDefinition = ConfigServiceDefinition.instance;
        // VodApi singleton, produced by the ConfigServiceDefinition lambda.
        SingleInstanceFactory vodApiFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(VodApi.class), null, vodApiDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(vodApiFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(vodApiFactory);
        }
        ScopedServiceDefinition vendorServiceDefinition = ScopedServiceDefinition.instance;
        // VendorService singleton, produced by ScopedServiceDefinition.
        SingleInstanceFactory vendorServiceFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(VendorService.class), null, vendorServiceDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(vendorServiceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(vendorServiceFactory);
        }
        ScopedServiceDefinition apiServiceV2Definition = ScopedServiceDefinition.instance;
        SingleInstanceFactory apiServiceV2Factory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(ApiServiceV2.class), null, apiServiceV2Definition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(apiServiceV2Factory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(apiServiceV2Factory);
        }
        MwServiceDefinition providerConfigDefinition = MwServiceDefinition.instance;
        // ProviderConfig singleton, produced by the MwServiceDefinition lambda.
        SingleInstanceFactory providerConfigFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(ProviderConfig.class), null, providerConfigDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(providerConfigFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(providerConfigFactory);
        }
        ProviderServiceDefinition providerNameServiceDefinition = ProviderServiceDefinition.instance;
        // ProviderNameService singleton, produced by ProviderServiceDefinition.
        SingleInstanceFactory providerNameServiceFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(ProviderNameService.class), null, providerNameServiceDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(providerNameServiceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(providerNameServiceFactory);
        }
        EpgRepositoryProvider recommendationServiceDefinition = EpgRepositoryProvider.instance;
        // RecommendationService singleton, produced by the EpgRepositoryProvider lambda.
        SingleInstanceFactory recommendationServiceFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(RecommendationService.class), null, recommendationServiceDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(recommendationServiceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(recommendationServiceFactory);
        }
        SmsServiceDefinition smsApiDefinition = SmsServiceDefinition.instance;
        // SmsApi singleton, produced by SmsServiceDefinition.
        SingleInstanceFactory smsApiFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(SmsApi.class), null, smsApiDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(smsApiFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(smsApiFactory);
        }
        WidevineProxyServiceDefinition widevineProxyServiceDefinition = WidevineProxyServiceDefinition.instance;
        // WidevineProxyService singleton, produced by WidevineProxyServiceDefinition; this is the
        // last registration.
        SingleInstanceFactory widevineProxyServiceFactory = new SingleInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(WidevineProxyService.class), null, widevineProxyServiceDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(widevineProxyServiceFactory);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(widevineProxyServiceFactory);
        }
        // Unit satisfies the Function1 contract. The result lives in the module that was passed in
        // and filled in place, which is why AppModule reads the module and not this return value.
        return Unit.INSTANCE;
    }
}
