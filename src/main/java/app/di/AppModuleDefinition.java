/*
 * Fills a Koin module with 29 factory entries, mostly view models plus ChannelCategoriesStore.
 * Each entry keys a definition lambda by class, wraps it in a BeanDefinition of kind Factory
 * inside a FactoryInstanceFactory, and indexes it by that primary type, so every lookup of the
 * class runs the lambda and gets a new object. All entries sit in the root scope with no qualifier
 * and no secondary types. AppModuleKt invokes this once on a new Module during its class
 * initialization.
 */
package app.di;

import app.viewmodel.AccountViewModel;
import app.viewmodel.AppViewModel;
import app.viewmodel.ChannelCategoriesStore;
import app.viewmodel.ChannelCategoriesViewModel;
import app.viewmodel.DetailViewModel;
import app.viewmodel.ChannelViewModel;
import app.viewmodel.ChannelsViewModel;
import app.viewmodel.ContentListViewModel;
import app.viewmodel.DeviceSetupViewModel;
import app.viewmodel.DiagnosticsViewModel;
import app.viewmodel.FacebookLoginViewModel;
import app.viewmodel.FavoriteChannelsViewModel;
import app.viewmodel.GoogleLoginViewModel;
import app.viewmodel.GuideViewModel;
import app.viewmodel.HomeViewModel;
import app.viewmodel.LoginViewModel;
import app.viewmodel.MainMenuViewModel;
import app.viewmodel.MultivendorProviderViewModel;
import app.viewmodel.NextPlaybackItemsViewModel;
import app.viewmodel.NotificationsViewModel;
import app.viewmodel.PlayerViewModel;
import app.viewmodel.ProfilesViewModel;
import app.viewmodel.ProviderSettingsViewModel;
import app.viewmodel.QrLoginViewModel;
import app.viewmodel.RecommendationViewModel;
import app.viewmodel.RecordingsViewModel;
import app.viewmodel.RegionSelectionViewModel;
import app.viewmodel.SearchViewModel;
import app.viewmodel.VodListViewModel;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.definition.BeanDefinition;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import kotlin.Unit;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;

public final class AppModuleDefinition extends Lambda implements Function1 {
  public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

  @Override
  public final Object invoke(Object $this$module) {
    Module appModule = (Module) $this$module;
    // A null module throws NullPointerException before anything is registered.
    Intrinsics.checkNotNullParameter(appModule, "$this$module");
    // Lambdas are reached through their static INSTANCE fields, so registering them allocates no
    // new lambda objects.
    SettingsViewModelDefinition accountDefinition = SettingsViewModelDefinition.INSTANCE;
    // The root scope qualifier is fetched once and shared by every entry. It puts these
    // definitions in the root scope, where they resolve without opening a custom scope.
    Qualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
    // Kind.Factory is the definition kind, used the same way for every view model entry here; a
    // null qualifier means a second registration for the same class would clash.
    appModule.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(AccountViewModel.class), null, accountDefinition, Kind.Factory, CollectionsKt.emptyList())));
    // From here on, each pair of lines takes a lambda's INSTANCE and indexes it under a class. The
    // lookup casts the lambda's result to that class, so the key and the returned type must agree.
    AppViewModelDefinition appDefinition = AppViewModelDefinition.INSTANCE;
    appModule.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(AppViewModel.class), null, appDefinition, Kind.Factory, CollectionsKt.emptyList())));
    // The empty list passed last is the secondary-type list: only the exact keyed class resolves,
    // not a supertype or interface of it.
    ChannelCategoriesStoreDefinition channelCategoriesStoreDefinition = ChannelCategoriesStoreDefinition.INSTANCE;
    appModule.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(ChannelCategoriesStore.class), null, channelCategoriesStoreDefinition, Kind.Factory, CollectionsKt.emptyList())));
    ChannelCategoriesViewModelDefinition channelCategoriesDefinition = ChannelCategoriesViewModelDefinition.INSTANCE;
    appModule.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(ChannelCategoriesViewModel.class), null, channelCategoriesDefinition, Kind.Factory, CollectionsKt.emptyList())));
    // DetailViewModel is keyed to ChannelDetailViewModelDefinition, while the lambda that builds
    // HomeViewModel is DetailViewModelDefinition2, further down; go by the keyed class, not by the
    // lambda's name.
    ChannelDetailViewModelDefinition channelDetailDefinition = ChannelDetailViewModelDefinition.INSTANCE;
    appModule.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(DetailViewModel.class), null, channelDetailDefinition, Kind.Factory, CollectionsKt.emptyList())));
    ChannelsViewModelDefinition channelsDefinition = ChannelsViewModelDefinition.INSTANCE;
    appModule.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(ChannelsViewModel.class), null, channelsDefinition, Kind.Factory, CollectionsKt.emptyList())));
    ContentListViewModelDefinition contentListDefinition = ContentListViewModelDefinition.INSTANCE;
    appModule.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(ContentListViewModel.class), null, contentListDefinition, Kind.Factory, CollectionsKt.emptyList())));
    // ContentViewModelDefinition2 builds RegionSelectionViewModel from a String at parameter index
    // 0, so every lookup of RegionSelectionViewModel must supply that parameter or creation fails.
    ContentViewModelDefinition2 regionSelectionDefinition = ContentViewModelDefinition2.INSTANCE;
    appModule.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(RegionSelectionViewModel.class), null, regionSelectionDefinition, Kind.Factory, CollectionsKt.emptyList())));
    // SettingsViewModelDefinition3 builds ChannelViewModel from the channel and event
    // repositories.
    SettingsViewModelDefinition3 channelDefinition = SettingsViewModelDefinition3.INSTANCE;
    appModule.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(ChannelViewModel.class), null, channelDefinition, Kind.Factory, CollectionsKt.emptyList())));
    DeviceSetupViewModelDefinition deviceSetupDefinition = DeviceSetupViewModelDefinition.INSTANCE;
    appModule.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(DeviceSetupViewModel.class), null, deviceSetupDefinition, Kind.Factory, CollectionsKt.emptyList())));
    // PlaybackViewModelDefinition builds FavoriteChannelsViewModel; this one needs no parameters.
    PlaybackViewModelDefinition favoriteChannelsDefinition = PlaybackViewModelDefinition.INSTANCE;
    appModule.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(FavoriteChannelsViewModel.class), null, favoriteChannelsDefinition, Kind.Factory, CollectionsKt.emptyList())));
    // HomeViewModelDefinition2 builds GoogleLoginViewModel from the Google and SMS repositories.
    HomeViewModelDefinition2 googleLoginDefinition = HomeViewModelDefinition2.INSTANCE;
    appModule.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(GoogleLoginViewModel.class), null, googleLoginDefinition, Kind.Factory, CollectionsKt.emptyList())));
    // DetailViewModelDefinition2 builds HomeViewModel, resolving RecommendationRepository twice
    // per creation.
    DetailViewModelDefinition2 homeDefinition = DetailViewModelDefinition2.INSTANCE;
    appModule.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, homeDefinition, Kind.Factory, CollectionsKt.emptyList())));
    // LoginViewModelDefinition2 rereads its Android resource flags on each creation, because the
    // factory kind runs the lambda for every lookup.
    LoginViewModelDefinition2 loginDefinition = LoginViewModelDefinition2.INSTANCE;
    appModule.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, loginDefinition, Kind.Factory, CollectionsKt.emptyList())));
    // Entries are independent keys, so their order only matters if two entries share a class and
    // qualifier.
    DiagnosticsViewModelDefinition diagnosticsDefinition = DiagnosticsViewModelDefinition.INSTANCE;
    appModule.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(DiagnosticsViewModel.class), null, diagnosticsDefinition, Kind.Factory, CollectionsKt.emptyList())));
    FacebookLoginViewModelDefinition facebookLoginDefinition = FacebookLoginViewModelDefinition.INSTANCE;
    appModule.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(FacebookLoginViewModel.class), null, facebookLoginDefinition, Kind.Factory, CollectionsKt.emptyList())));
    GuideViewModelDefinition guideDefinition = GuideViewModelDefinition.INSTANCE;
    appModule.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(GuideViewModel.class), null, guideDefinition, Kind.Factory, CollectionsKt.emptyList())));
    MainMenuViewModelDefinition mainMenuDefinition = MainMenuViewModelDefinition.INSTANCE;
    appModule.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(MainMenuViewModel.class), null, mainMenuDefinition, Kind.Factory, CollectionsKt.emptyList())));
    MultivendorProviderViewModelDefinition multivendorProviderDefinition = MultivendorProviderViewModelDefinition.INSTANCE;
    appModule.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(MultivendorProviderViewModel.class), null, multivendorProviderDefinition, Kind.Factory, CollectionsKt.emptyList())));
    NextPlaybackItemsViewModelDefinition nextPlaybackItemsDefinition = NextPlaybackItemsViewModelDefinition.INSTANCE;
    appModule.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(NextPlaybackItemsViewModel.class), null, nextPlaybackItemsDefinition, Kind.Factory, CollectionsKt.emptyList())));
    NotificationsViewModelDefinition notificationsDefinition = NotificationsViewModelDefinition.INSTANCE;
    appModule.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(NotificationsViewModel.class), null, notificationsDefinition, Kind.Factory, CollectionsKt.emptyList())));
    PlayerViewModelDefinition playerDefinition = PlayerViewModelDefinition.INSTANCE;
    appModule.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(PlayerViewModel.class), null, playerDefinition, Kind.Factory, CollectionsKt.emptyList())));
    ProfilesViewModelDefinition profilesDefinition = ProfilesViewModelDefinition.INSTANCE;
    appModule.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(ProfilesViewModel.class), null, profilesDefinition, Kind.Factory, CollectionsKt.emptyList())));
    ProviderSettingsViewModelDefinition providerSettingsDefinition = ProviderSettingsViewModelDefinition.INSTANCE;
    appModule.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(ProviderSettingsViewModel.class), null, providerSettingsDefinition, Kind.Factory, CollectionsKt.emptyList())));
    QrLoginViewModelDefinition qrLoginDefinition = QrLoginViewModelDefinition.INSTANCE;
    appModule.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(QrLoginViewModel.class), null, qrLoginDefinition, Kind.Factory, CollectionsKt.emptyList())));
    RecommendationViewModelDefinition recommendationDefinition = RecommendationViewModelDefinition.INSTANCE;
    appModule.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(RecommendationViewModel.class), null, recommendationDefinition, Kind.Factory, CollectionsKt.emptyList())));
    RecordingsViewModelDefinition recordingsDefinition = RecordingsViewModelDefinition.INSTANCE;
    appModule.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(RecordingsViewModel.class), null, recordingsDefinition, Kind.Factory, CollectionsKt.emptyList())));
    // SettingsViewModelDefinition2 is keyed to SearchViewModel. As with the other pairs, the key,
    // not the lambda's name, decides what a lookup of SearchViewModel returns.
    SettingsViewModelDefinition2 searchDefinition = SettingsViewModelDefinition2.INSTANCE;
    appModule.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(SearchViewModel.class), null, searchDefinition, Kind.Factory, CollectionsKt.emptyList())));
    VodListViewModelDefinition vodListDefinition = VodListViewModelDefinition.INSTANCE;
    appModule.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(VodListViewModel.class), null, vodListDefinition, Kind.Factory, CollectionsKt.emptyList())));
    // Unit is returned to satisfy the Function1 contract; the filled module is the real output.
    return Unit.INSTANCE;
  }

  /**
   * Arity 1 matches the single module argument.
   */
  public AppModuleDefinition() {
    super(1);
  }
}
