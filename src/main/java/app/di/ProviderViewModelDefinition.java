/*
 * Koin view-model definition that builds DiagnosticsViewModel from two base URLs, an optional
 * EdgeRepository, the NetworkMonitor single, a new OkHttpClient and the IO and default
 * dispatchers. Each URL comes from the scope's Provider when one is registered and sets it,
 * otherwise from a string resource.
 */
package app.di;

import app.account.NetworkMonitor;

import app.repository.EdgeRepository;
import app.viewmodel.DiagnosticsViewModel;
import br.yplay.yplaytv.R;
import eu.obvano.data.model.Provider;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import org.koin.core.scope.Scope;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlinx.coroutines.Dispatchers;

public final class ProviderViewModelDefinition extends Lambda implements Function2 {
    public static final ProviderViewModelDefinition INSTANCE = new ProviderViewModelDefinition();

    public ProviderViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope $this$viewModel = (Scope) receiver;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        // getOrNull returns null rather than throwing when no Provider is registered, which is
        // what lets the URLs fall back to resources.
        Provider provider = (Provider) $this$viewModel.getOrNull(Reflection.getOrCreateKotlinClass(Provider.class), null, null);
        String csmsUrl = provider != null ? provider.csmsUrl : null;
        // Each URL falls back on its own. For example, a Provider with csmsUrl set and mwUrl null
        // gives csmsUrl from the Provider and mwUrl from api_mw_base.
        if (csmsUrl == null) {
            csmsUrl = ModuleExtKt.androidContext($this$viewModel).getResources().getString(R.string.api_csms_base);
            Intrinsics.checkNotNullExpressionValue(csmsUrl, "androidContext().resourc\u2026g(R.string.api_csms_base)");
        }
        String mwUrl = provider != null ? provider.mwUrl : null;
        if (mwUrl == null) {
            mwUrl = ModuleExtKt.androidContext($this$viewModel).getResources().getString(R.string.api_mw_base);
            Intrinsics.checkNotNullExpressionValue(mwUrl, "androidContext().resourc\u2026ing(R.string.api_mw_base)");
        }
        // The Provider is looked up a second time, and EdgeRepository is resolved only when one
        // exists. Without a Provider the view model gets null and no EdgeRepository single is
        // created.
        EdgeRepository edgeRepository = $this$viewModel.getOrNull(Reflection.getOrCreateKotlinClass(Provider.class), null, null) != null ? (EdgeRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(EdgeRepository.class), null, null) : null;
        NetworkMonitor networkMonitor = (NetworkMonitor) $this$viewModel.get(Reflection.getOrCreateKotlinClass(NetworkMonitor.class), null, null);
        // Every view model built here gets a fresh client with the builder's defaults; it is not
        // shared through Koin.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        return new DiagnosticsViewModel(csmsUrl, mwUrl, edgeRepository, networkMonitor, new OkHttpClient(builder), Dispatchers.getIO(), Dispatchers.getDefault());
    }
}
