package app.detail;

import android.content.Context;
import android.content.res.Resources;

import app.account.ProviderStore;
import br.yplay.yplaytv.R;
import eu.obvano.data.model.Provider;
import java.io.IOException;

import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the active provider as observable state and persists choices that differ from the built-in
 * default.
 */
public final class ProviderManager {
    public static ProviderManager instance;
    /** The same manager as instance, under the name the Kotlin callers read; set by init. */
    public static ProviderManager shared;
    public final MutableStateFlow<Provider> providerState;
    /** The same flow as providerState, under the name the guided screens read. */
    public final MutableStateFlow<Provider> provider;
    public final Provider defaultProvider;
    public final ProviderStore preferences;

    public ProviderManager(final Context context, final ProviderStore preferences) throws IOException {
        Intrinsics.checkNotNullParameter(context, "context");
        this.preferences = preferences;
        final Resources resources = context.getResources();
        // The default provider is assembled from app resources; 15 is passed as shown.
        Provider defaultProvider = new Provider(null, null, false, null, resources.getString(R.string.api_mw_base), resources.getInteger(R.integer.api_portal_id), resources.getString(R.string.api_csms_base), resources.getInteger(R.integer.api_mw_vendor_id), 15, null);
        this.defaultProvider = defaultProvider;
        // the multivendor build starts without a provider
        Object obj = null;
        // This compares two constant strings ignoring case, so it is always false and the stored
        // or default provider is always loaded.
        if (!StringsKt.contains("exampleGooglePlayStore", "multivendor", true)) {
            Provider storedProvider = preferences.get();
            // A stored provider wins over the default.
            obj = storedProvider != null ? storedProvider : defaultProvider;
        }
        MutableStateFlow providerState = (MutableStateFlow) StateFlowKt.MutableStateFlow(obj);
        this.providerState = providerState;
        this.provider = providerState;
    }

    /** Makes manager the app-wide provider manager, under both of its names. */
    public static void init(final ProviderManager manager) {
        instance = manager;
        shared = manager;
    }

    public final void setProvider(final Provider newProvider) {
        Intrinsics.checkNotNullParameter(newProvider, "newProvider");
        providerState.setValue(newProvider);
        // Choosing the default stores null, so later starts fall back to the default built from
        // resources.
        preferences.setProvider(Intrinsics.areEqual(newProvider, defaultProvider) ? null : newProvider);
    }
}
