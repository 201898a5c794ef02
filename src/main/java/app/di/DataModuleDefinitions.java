/*
 * Fills a Koin module with 23 root-scope singles, one per repository or holder class, each keyed
 * by its exact class with no name qualifier. Every block takes the same steps. It wraps a
 * stateless definition lambda in a BeanDefinition of kind Singleton, then wraps that in a
 * SingleInstanceFactory and indexes it under its primary type. It adds the factory to the eager
 * list only if the module was created with createdAtStart. DataModule passes a module created with
 * false, so none of these are eager: each instance is built on its first lookup and reused after
 * that.
 */
package app.di;

import app.detail.AppRepositories;
import app.detail.EventHolder;
import app.detail.RatingHolder;
import app.repository.AppRepository;
import app.repository.ChannelCategoryRepository;
import app.repository.ChannelRepository;
import app.repository.CustomerRepository;
import app.repository.DeviceRepository;
import app.repository.EdgeRepository;
import app.repository.EventRepository;
import app.repository.FacebookRepository;
import app.repository.GoogleRepository;
import app.repository.MessagingRepository;
import app.repository.NotificationCleaner;
import app.repository.ProfileRepository;
import app.repository.ProviderRepository;
import app.repository.RatingRepositoryImpl;
import app.repository.RecommendationRepository;
import app.repository.RecordingRepository;
import app.repository.RepositoryManager;
import app.repository.SmsRepository;
import app.repository.VendorRepository;
import app.repository.VodRepository;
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

/**
 * Module-building lambda of arity one whose invoke receives the Module to fill and returns Unit;
 * the class carries no state of its own.
 */
public final class DataModuleDefinitions extends Lambda implements Function1 {
    public static final DataModuleDefinitions INSTANCE = new DataModuleDefinitions();

    public DataModuleDefinitions() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        Module $this$module = (Module) receiver;
        // A null module fails this check before any definition is indexed.
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        AuthStoreProvider authStoreProvider = AuthStoreProvider.INSTANCE;
        // Every definition below uses this root scope qualifier, so the singles live in the root
        // scope rather than in a scope opened for one screen or feature.
        StringQualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // Kind.Singleton marks a single definition; its instance factory is indexed in the module
        // and kept for the eager check below.
        SingleInstanceFactory rootBeanDefinition = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(AppRepository.class), null, authStoreProvider, Kind.Singleton, CollectionsKt.emptyList()));
        // The null name qualifier makes this the default AppRepository definition, supplied by
        // AuthStoreProvider. The empty secondary-type list means a lookup by an interface or
        // superclass will not find it. Indexing stores the factory under a key made from the
        // class, the qualifier and the scope, which is the key get searches; without this call the
        // definition would be unreachable.
        $this$module.indexPrimaryType(rootBeanDefinition);
        // Singles are also kept for eager creation when the module is created at start
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition);
        }
        ApiDataSourceDefinition definition2 = ApiDataSourceDefinition.INSTANCE;
        // ChannelCategoryRepository is built by ApiDataSourceDefinition. The pairing of lambda and
        // key class is fixed only here, and callers in this package cast what get returns to the
        // class they asked for.
        SingleInstanceFactory rootBeanDefinition2 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(ChannelCategoryRepository.class), null, definition2, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition2);
        if ($this$module.get_createdAtStart()) {
            // For DataModule's module this branch is skipped. It takes effect only if this lambda
            // is applied to a module created with true, in which case Koin builds the single when
            // it creates eager instances at startup.
            $this$module.getEagerInstances().add(rootBeanDefinition2);
        }
        ContentRepositoryDefinition definition3 = ContentRepositoryDefinition.instance;
        SingleInstanceFactory rootBeanDefinition3 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(ChannelRepository.class), null, definition3, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition3);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition3);
        }
        PlaybackConfigDefinition playbackConfigDefinition = PlaybackConfigDefinition.instance;
        // CustomerRepository is produced by the PlaybackConfigDefinition lambda. As with every
        // single here, the lambda runs on the first resolution, and the SingleInstanceFactory
        // hands back that cached result afterwards.
        SingleInstanceFactory rootBeanDefinition4 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(CustomerRepository.class), null, playbackConfigDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition4);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition4);
        }
        SessionDefinition2 definition4 = SessionDefinition2.instance;
        SingleInstanceFactory rootBeanDefinition5 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(DeviceRepository.class), null, definition4, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition5);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition5);
        }
        ProviderSettingsDefinition providerSettingsDefinition = ProviderSettingsDefinition.instance;
        // ProviderViewModelDefinition resolves EdgeRepository only when a Provider can be found in
        // the scope. Without one, this single may never be created.
        SingleInstanceFactory rootBeanDefinition6 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(EdgeRepository.class), null, providerSettingsDefinition, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition6);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition6);
        }
        UserRepositoryFactory userRepositoryFactory = UserRepositoryFactory.instance;
        // Registration order does not constrain dependencies between these singles. Each lambda
        // looks up what it needs only when it runs, not while this method indexes it.
        SingleInstanceFactory rootBeanDefinition7 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(EventRepository.class), null, userRepositoryFactory, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition7);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition7);
        }
        FacebookLoginFactory facebookLoginFactory = FacebookLoginFactory.instance;
        // This single and the SmsRepository one further down are the two repositories
        // CategoryViewModelDefinition resolves, so every view model it creates shares the same two
        // objects.
        SingleInstanceFactory rootBeanDefinition8 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(FacebookRepository.class), null, facebookLoginFactory, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition8);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition8);
        }
        GoogleLoginFactory facebookRepository = GoogleLoginFactory.instance;
        SingleInstanceFactory rootBeanDefinition9 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(GoogleRepository.class), null, facebookRepository, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition9);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition9);
        }
        SingleRepositoryDefinition googleRepository = SingleRepositoryDefinition.INSTANCE;
        SingleInstanceFactory rootBeanDefinition10 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(MessagingRepository.class), null, googleRepository, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition10);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition10);
        }
        SingleStoreDefinition definition11 = SingleStoreDefinition.INSTANCE;
        SingleInstanceFactory rootBeanDefinition11 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(NotificationCleaner.class), null, definition11, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition11);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition11);
        }
        SingleMapperDefinition definition12 = SingleMapperDefinition.INSTANCE;
        SingleInstanceFactory rootBeanDefinition12 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, definition12, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition12);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition12);
        }
        ProviderRepositoryDefinition instance = ProviderRepositoryDefinition.INSTANCE;
        // ProviderRepository comes from ProviderRepositoryDefinition. A second definition for the
        // same class would need its own StringQualifier to be told apart, as
        // PreferencesModuleDefinitions does for SharedPreferences.
        SingleInstanceFactory rootBeanDefinition13 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(ProviderRepository.class), null, instance, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition13);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition13);
        }
        PlaybackServiceProvider definition13 = PlaybackServiceProvider.INSTANCE;
        // The key is RatingRepositoryImpl itself. With no secondary types, code that asks for an
        // interface this class implements will not resolve this single.
        SingleInstanceFactory rootBeanDefinition14 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(RatingRepositoryImpl.class), null, definition13, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition14);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition14);
        }
        ContinueWatchingProvider instance2 = ContinueWatchingProvider.INSTANCE;
        // RecommendationRepository, the RecordingRepository single below and AppRepositories
        // further down are the three dependencies ChannelViewModelDefinition2 passes to
        // DetailViewModel.
        SingleInstanceFactory rootBeanDefinition15 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(RecommendationRepository.class), null, instance2, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition15);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition15);
        }
        PlayerManagerProvider instance3 = PlayerManagerProvider.INSTANCE;
        SingleInstanceFactory rootBeanDefinition16 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(RecordingRepository.class), null, instance3, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition16);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition16);
        }
        LoginRepositoryDefinition definition14 = LoginRepositoryDefinition.INSTANCE;
        // SmsRepository is built by LoginRepositoryDefinition and consumed by
        // CategoryViewModelDefinition together with the earlier login repository single.
        SingleInstanceFactory rootBeanDefinition17 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(SmsRepository.class), null, definition14, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition17);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition17);
        }
        PlaybackDefinition definition15 = PlaybackDefinition.INSTANCE;
        SingleInstanceFactory rootBeanDefinition18 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(VendorRepository.class), null, definition15, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition18);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition18);
        }
        SessionDefinition definition5 = SessionDefinition.INSTANCE;
        // VodRepository is built by SessionDefinition, while DeviceRepository above uses
        // SessionDefinition2; they are separate definition objects keyed by different classes.
        SingleInstanceFactory rootBeanDefinition19 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(VodRepository.class), null, definition5, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition19);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition19);
        }
        ChannelListUseCaseDefinition definition6 = ChannelListUseCaseDefinition.INSTANCE;
        SingleInstanceFactory rootBeanDefinition20 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(EventHolder.class), null, definition6, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition20);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition20);
        }
        DefaultRepositoryDefinition definition16 = DefaultRepositoryDefinition.INSTANCE;
        SingleInstanceFactory rootBeanDefinition21 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(RatingHolder.class), null, definition16, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition21);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition21);
        }
        LoginUseCaseDefinition definition7 = LoginUseCaseDefinition.INSTANCE;
        // AppRepositories, built by LoginUseCaseDefinition, is the first constructor argument
        // DetailViewModel receives from ChannelViewModelDefinition2.
        SingleInstanceFactory rootBeanDefinition22 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(AppRepositories.class), null, definition7, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition22);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition22);
        }
        AggregateRepositoryDefinition definition8 = AggregateRepositoryDefinition.INSTANCE;
        // RepositoryManager is the last entry. Adding a single means repeating the same steps:
        // build the factory, index it, then apply the createdAtStart check so eager loading
        // follows the module flag.
        SingleInstanceFactory rootBeanDefinition23 = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(RepositoryManager.class), null, definition8, Kind.Singleton, CollectionsKt.emptyList()));
        $this$module.indexPrimaryType(rootBeanDefinition23);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(rootBeanDefinition23);
        }
        // Unit is returned to satisfy the Function1 contract; DataModule ignores the result.
        return Unit.INSTANCE;
    }
}
