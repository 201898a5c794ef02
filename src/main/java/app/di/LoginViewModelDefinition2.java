/*
 * Koin view model definition that derives LoginViewModel's feature flags from Android resources,
 * then adds the first stored account value, the Provider, two repositories and the Default
 * dispatcher. Resources are read on every invocation, each time through the context from
 * androidContext(scope).
 */
package app.di;

import org.koin.android.ext.koin.ModuleExtKt;
import app.account.AccountStore;
import app.repository.SmsRepository;
import app.repository.VendorRepository;
import app.viewmodel.LoginViewModel;
import br.yplay.yplaytv.R;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import eu.obvano.data.model.Provider;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.collections.CollectionsKt;

public final class LoginViewModelDefinition2 extends Lambda implements Function2 {
  public static final LoginViewModelDefinition2 INSTANCE = new LoginViewModelDefinition2();

  @Override
  public final Object invoke(Object $this$viewModel, Object it) {
    Scope scope = (Scope) $this$viewModel;
    ParametersHolder parameters = (ParametersHolder) it;
    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
    Intrinsics.checkNotNullParameter(parameters, "it");
    // An empty facebook_access_token string disables that login, and any non-empty value enables
    // it. The null check throws if getString returned null.
    String facebookAccessToken = ModuleExtKt.androidContext(scope).getString(R.string.facebook_access_token);
    Intrinsics.checkNotNullExpressionValue(facebookAccessToken, "androidContext().getStri\u2026ng.facebook_access_token)");
    boolean facebookLoginEnabled = facebookAccessToken.length() > 0;
    String googleClientId = ModuleExtKt.androidContext(scope).getString(R.string.google_login_client_id);
    Intrinsics.checkNotNullExpressionValue(googleClientId, "androidContext().getStri\u2026g.google_login_client_id)");
    boolean googleLoginEnabled;
    // Google login needs both the client id and the client secret to be non-empty. The secret is
    // read only after the id passes; for example, an id that is set with an empty secret yields
    // false.
    if (googleClientId.length() > 0) {
      String googleClientSecret = ModuleExtKt.androidContext(scope).getString(R.string.google_login_client_secret);
      Intrinsics.checkNotNullExpressionValue(googleClientSecret, "androidContext().getStri\u2026ogle_login_client_secret)");
      if (googleClientSecret.length() > 0) {
        googleLoginEnabled = true;
      } else {
        googleLoginEnabled = false;
      }
    } else {
      googleLoginEnabled = false;
    }
    // getIdentifier returns 0 when the package has no drawable named login_guided_action_logo, so
    // this flag records whether that drawable exists without failing when it is absent.
    boolean hasLoginLogo = ModuleExtKt.androidContext(scope).getResources()
        .getIdentifier("login_guided_action_logo", "drawable", ModuleExtKt.androidContext(scope).getPackageName()) != 0;
    // Unlike the other flags, this one comes straight from a boolean resource rather than from a
    // string's length.
    boolean providerAllowed = ModuleExtKt.androidContext(scope).getResources().getBoolean(R.bool.provider_allowed);
    // Takes the first of the account store values (the MAC login's), or null when there is none: the
    // login form then offers no MAC address login.
    String firstValue = (String) CollectionsKt.firstOrNull(((AccountStore) scope.get(Reflection.getOrCreateKotlinClass(AccountStore.class), null, null)).getValues());
    Provider provider = (Provider) scope.get(Reflection.getOrCreateKotlinClass(Provider.class), null, null);
    SmsRepository smsRepository = (SmsRepository) scope.get(Reflection.getOrCreateKotlinClass(SmsRepository.class), null, null);
    VendorRepository vendorRepository = (VendorRepository) scope.get(Reflection.getOrCreateKotlinClass(VendorRepository.class), null, null);
    // The four leading booleans are positional and share one type, so their order (facebook,
    // google, logo, provider) must match the constructor exactly; a swap still compiles.
    return new LoginViewModel(facebookLoginEnabled, googleLoginEnabled, hasLoginLogo, providerAllowed, firstValue, provider,
        smsRepository, vendorRepository, Dispatchers.getDefault());
  }

  public LoginViewModelDefinition2() {
    super(2);
  }
}
