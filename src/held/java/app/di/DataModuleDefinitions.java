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

/**
 * Registers each repository and holder as a Koin single under the root scope qualifier, one
 * definition per type.
 */
public final class DataModuleDefinitions extends Lambda implements Function1 {
    public static final DataModuleDefinitions INSTANCE = new DataModuleDefinitions();

    public DataModuleDefinitions() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        Module $this$module = (Module) receiver;
        Intrinsics.f($this$module, "$this$module");
        AuthStoreProvider authStoreProvider = AuthStoreProvider.INSTANCE;
        // All definitions here share the root qualifier, so one instance of each is kept for the
        // whole application.
        StringQualifier rootQualifier = lg.a_2.f;
        // The trailing 1 marks a single definition; the helper registers it in the module and
        // returns the instance factory.
        SingleInstanceFactory rootBeanDefinition = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(AppRepository.class), null, authStoreProvider, 1), $this$module);
        // Singles are also kept for eager creation when the module is created at start
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition);
        }
        ApiDataSourceDefinition definition2 = ApiDataSourceDefinition.INSTANCE;
        // Each bound type can have only one unqualified definition here; a second one for the same
        // type would clash with the first.
        SingleInstanceFactory rootBeanDefinition2 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(ChannelCategoryRepository.class), null, definition2, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition2);
        }
        ContentRepositoryDefinition definition3 = ContentRepositoryDefinition.instance;
        SingleInstanceFactory rootBeanDefinition3 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(ChannelRepository.class), null, definition3, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition3);
        }
        PlaybackConfigDefinition playbackConfigDefinition = PlaybackConfigDefinition.instance;
        SingleInstanceFactory rootBeanDefinition4 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(CustomerRepository.class), null, playbackConfigDefinition, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition4);
        }
        // Definitions only name what they resolve, so creation order follows lookups, not the
        // order of these lines.
        SessionDefinition2 definition4 = SessionDefinition2.instance;
        SingleInstanceFactory rootBeanDefinition5 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(DeviceRepository.class), null, definition4, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition5);
        }
        ProviderSettingsDefinition providerSettingsDefinition = ProviderSettingsDefinition.instance;
        SingleInstanceFactory rootBeanDefinition6 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(EdgeRepository.class), null, providerSettingsDefinition, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition6);
        }
        UserRepositoryFactory userRepositoryFactory = UserRepositoryFactory.instance;
        SingleInstanceFactory rootBeanDefinition7 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(EventRepository.class), null, userRepositoryFactory, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition7);
        }
        FacebookLoginFactory facebookLoginFactory = FacebookLoginFactory.instance;
        SingleInstanceFactory rootBeanDefinition8 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(FacebookRepository.class), null, facebookLoginFactory, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition8);
        }
        GoogleLoginFactory facebookRepository = GoogleLoginFactory.instance;
        SingleInstanceFactory rootBeanDefinition9 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(GoogleRepository.class), null, facebookRepository, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition9);
        }
        SingleRepositoryDefinition googleRepository = SingleRepositoryDefinition.INSTANCE;
        SingleInstanceFactory rootBeanDefinition10 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(MessagingRepository.class), null, googleRepository, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition10);
        }
        SingleStoreDefinition definition11 = SingleStoreDefinition.INSTANCE;
        SingleInstanceFactory rootBeanDefinition11 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(NotificationCleaner.class), null, definition11, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition11);
        }
        SingleMapperDefinition definition12 = SingleMapperDefinition.INSTANCE;
        SingleInstanceFactory rootBeanDefinition12 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(ProfileRepository.class), null, definition12, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition12);
        }
        ProviderRepositoryDefinition instance = ProviderRepositoryDefinition.INSTANCE;
        SingleInstanceFactory rootBeanDefinition13 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(ProviderRepository.class), null, instance, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition13);
        }
        PlaybackServiceProvider definition13 = PlaybackServiceProvider.INSTANCE;
        SingleInstanceFactory rootBeanDefinition14 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(RatingRepositoryImpl.class), null, definition13, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition14);
        }
        ContinueWatchingProvider instance2 = ContinueWatchingProvider.INSTANCE;
        SingleInstanceFactory rootBeanDefinition15 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(RecommendationRepository.class), null, instance2, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition15);
        }
        PlayerManagerProvider instance3 = PlayerManagerProvider.INSTANCE;
        SingleInstanceFactory rootBeanDefinition16 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(RecordingRepository.class), null, instance3, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition16);
        }
        LoginRepositoryDefinition definition14 = LoginRepositoryDefinition.INSTANCE;
        SingleInstanceFactory rootBeanDefinition17 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(SmsRepository.class), null, definition14, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition17);
        }
        PlaybackDefinition definition15 = PlaybackDefinition.INSTANCE;
        SingleInstanceFactory rootBeanDefinition18 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(VendorRepository.class), null, definition15, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition18);
        }
        SessionDefinition definition5 = SessionDefinition.INSTANCE;
        SingleInstanceFactory rootBeanDefinition19 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(VodRepository.class), null, definition5, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition19);
        }
        ChannelListUseCaseDefinition definition6 = ChannelListUseCaseDefinition.INSTANCE;
        SingleInstanceFactory rootBeanDefinition20 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(EventHolder.class), null, definition6, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition20);
        }
        DefaultRepositoryDefinition definition16 = DefaultRepositoryDefinition.INSTANCE;
        SingleInstanceFactory rootBeanDefinition21 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(RatingHolder.class), null, definition16, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition21);
        }
        LoginUseCaseDefinition definition7 = LoginUseCaseDefinition.INSTANCE;
        // AppRepositories and RepositoryManager come last, yet they may still resolve repositories
        // declared above, since lookup is lazy.
        SingleInstanceFactory rootBeanDefinition22 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(AppRepositories.class), null, definition7, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition22);
        }
        AggregateRepositoryDefinition definition8 = AggregateRepositoryDefinition.INSTANCE;
        SingleInstanceFactory rootBeanDefinition23 = android.support.v4.media.a_2.a(new BeanDefinition<>(rootQualifier, Reflection.a(RepositoryManager.class), null, definition8, 1), $this$module);
        if ($this$module.a) {
            $this$module.c.add(rootBeanDefinition23);
        }
        // The Unit result only satisfies Function1; the work is the registration done on the
        // module.
        return Unit.a;
    }
}
