package app.di;

import app.viewmodel.AccountViewModel;
import app.viewmodel.AppViewModel;
import app.viewmodel.ChannelCategoriesStore;
import app.viewmodel.ChannelCategoriesViewModel;
import app.viewmodel.ChannelDetailViewModel;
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
import checks.Intrinsics;
import definition.BeanDefinition;
import dsl.DefinitionRegistrar;
import functions.Function1;
import internal.Lambda;
import internal.Reflection;
import module.Module;
import qualifier.Qualifier;
import registry.Qualifiers;
import types.Unit;

/**
 * Registers every view model in the root scope; each entry maps one class to its definition.
 */
public final class AppModuleDefinition extends Lambda implements Function1 {
  public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

  @Override
  public final Object invoke(Object $this$module) {
    // The module being filled is passed as the receiver.
    Module appModule = (Module) $this$module;
    Intrinsics.checkNotNullParameter(appModule, "$this$module");
    AccountViewModelDefinition accountDefinition = AccountViewModelDefinition.INSTANCE;
    // All entries use the root scope qualifier, so these view models are resolvable from the root
    // scope.
    Qualifier rootScope = Qualifiers.rootScopeQualifier;
    // The trailing 2 is the definition kind, used the same way for every view model entry here; a
    // null qualifier means a second registration for the same class would clash.
    DefinitionRegistrar.register(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(AccountViewModel.class), null, accountDefinition, 2), appModule);
    AppViewModelDefinition appDefinition = AppViewModelDefinition.INSTANCE;
    DefinitionRegistrar.register(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(AppViewModel.class), null, appDefinition, 2), appModule);
    ChannelCategoriesStoreDefinition channelCategoriesStoreDefinition = ChannelCategoriesStoreDefinition.INSTANCE;
    DefinitionRegistrar.register(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(ChannelCategoriesStore.class), null, channelCategoriesStoreDefinition, 2), appModule);
    ChannelCategoriesViewModelDefinition channelCategoriesDefinition = ChannelCategoriesViewModelDefinition.INSTANCE;
    DefinitionRegistrar.register(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(ChannelCategoriesViewModel.class), null, channelCategoriesDefinition, 2), appModule);
    ChannelDetailViewModelDefinition channelDetailDefinition = ChannelDetailViewModelDefinition.INSTANCE;
    DefinitionRegistrar.register(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(ChannelDetailViewModel.class), null, channelDetailDefinition, 2), appModule);
    ChannelsViewModelDefinition channelsDefinition = ChannelsViewModelDefinition.INSTANCE;
    DefinitionRegistrar.register(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(ChannelsViewModel.class), null, channelsDefinition, 2), appModule);
    ContentListViewModelDefinition contentListDefinition = ContentListViewModelDefinition.INSTANCE;
    DefinitionRegistrar.register(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(ContentListViewModel.class), null, contentListDefinition, 2), appModule);
    // Several definition class names differ from what they build; the registered class is what
    // counts.
    ContentViewModelDefinition2 regionSelectionDefinition = ContentViewModelDefinition2.INSTANCE;
    DefinitionRegistrar.register(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(RegionSelectionViewModel.class), null, regionSelectionDefinition, 2), appModule);
    SettingsViewModelDefinition3 channelDefinition = SettingsViewModelDefinition3.INSTANCE;
    DefinitionRegistrar.register(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(ChannelViewModel.class), null, channelDefinition, 2), appModule);
    DeviceSetupViewModelDefinition deviceSetupDefinition = DeviceSetupViewModelDefinition.INSTANCE;
    DefinitionRegistrar.register(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(DeviceSetupViewModel.class), null, deviceSetupDefinition, 2), appModule);
    PlaybackViewModelDefinition favoriteChannelsDefinition = PlaybackViewModelDefinition.INSTANCE;
    DefinitionRegistrar.register(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(FavoriteChannelsViewModel.class), null, favoriteChannelsDefinition, 2), appModule);
    HomeViewModelDefinition2 googleLoginDefinition = HomeViewModelDefinition2.INSTANCE;
    DefinitionRegistrar.register(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(GoogleLoginViewModel.class), null, googleLoginDefinition, 2), appModule);
    DetailViewModelDefinition2 homeDefinition = DetailViewModelDefinition2.INSTANCE;
    DefinitionRegistrar.register(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, homeDefinition, 2), appModule);
    LoginViewModelDefinition2 loginDefinition = LoginViewModelDefinition2.INSTANCE;
    DefinitionRegistrar.register(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, loginDefinition, 2), appModule);
    DiagnosticsViewModelDefinition diagnosticsDefinition = DiagnosticsViewModelDefinition.INSTANCE;
    DefinitionRegistrar.register(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(DiagnosticsViewModel.class), null, diagnosticsDefinition, 2), appModule);
    FacebookLoginViewModelDefinition facebookLoginDefinition = FacebookLoginViewModelDefinition.INSTANCE;
    DefinitionRegistrar.register(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(FacebookLoginViewModel.class), null, facebookLoginDefinition, 2), appModule);
    GuideViewModelDefinition guideDefinition = GuideViewModelDefinition.INSTANCE;
    DefinitionRegistrar.register(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(GuideViewModel.class), null, guideDefinition, 2), appModule);
    MainMenuViewModelDefinition mainMenuDefinition = MainMenuViewModelDefinition.INSTANCE;
    DefinitionRegistrar.register(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(MainMenuViewModel.class), null, mainMenuDefinition, 2), appModule);
    MultivendorProviderViewModelDefinition multivendorProviderDefinition = MultivendorProviderViewModelDefinition.INSTANCE;
    DefinitionRegistrar.register(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(MultivendorProviderViewModel.class), null, multivendorProviderDefinition, 2), appModule);
    NextPlaybackItemsViewModelDefinition nextPlaybackItemsDefinition = NextPlaybackItemsViewModelDefinition.INSTANCE;
    DefinitionRegistrar.register(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(NextPlaybackItemsViewModel.class), null, nextPlaybackItemsDefinition, 2), appModule);
    NotificationsViewModelDefinition notificationsDefinition = NotificationsViewModelDefinition.INSTANCE;
    DefinitionRegistrar.register(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(NotificationsViewModel.class), null, notificationsDefinition, 2), appModule);
    PlayerViewModelDefinition playerDefinition = PlayerViewModelDefinition.INSTANCE;
    DefinitionRegistrar.register(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(PlayerViewModel.class), null, playerDefinition, 2), appModule);
    ProfilesViewModelDefinition profilesDefinition = ProfilesViewModelDefinition.INSTANCE;
    DefinitionRegistrar.register(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(ProfilesViewModel.class), null, profilesDefinition, 2), appModule);
    ProviderSettingsViewModelDefinition providerSettingsDefinition = ProviderSettingsViewModelDefinition.INSTANCE;
    DefinitionRegistrar.register(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(ProviderSettingsViewModel.class), null, providerSettingsDefinition, 2), appModule);
    QrLoginViewModelDefinition qrLoginDefinition = QrLoginViewModelDefinition.INSTANCE;
    DefinitionRegistrar.register(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(QrLoginViewModel.class), null, qrLoginDefinition, 2), appModule);
    RecommendationViewModelDefinition recommendationDefinition = RecommendationViewModelDefinition.INSTANCE;
    DefinitionRegistrar.register(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(RecommendationViewModel.class), null, recommendationDefinition, 2), appModule);
    RecordingsViewModelDefinition recordingsDefinition = RecordingsViewModelDefinition.INSTANCE;
    DefinitionRegistrar.register(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(RecordingsViewModel.class), null, recordingsDefinition, 2), appModule);
    SearchViewModelDefinition searchDefinition = SearchViewModelDefinition.INSTANCE;
    DefinitionRegistrar.register(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(SearchViewModel.class), null, searchDefinition, 2), appModule);
    VodListViewModelDefinition vodListDefinition = VodListViewModelDefinition.INSTANCE;
    DefinitionRegistrar.register(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(VodListViewModel.class), null, vodListDefinition, 2), appModule);
    // Returning Unit satisfies the Function1 contract.
    return Unit.INSTANCE;
  }

  public AppModuleDefinition() {
    super(1);
  }
}
