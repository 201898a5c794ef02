/*
 * Builds a NetworkMonitor from the Android context Koin was started with, fetching the
 * connectivity and Wi-Fi system services and passing them to the monitor's constructor.
 */
package app.di;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import app.account.NetworkMonitor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin single for the app-wide NetworkMonitor, built on the system connectivity and Wi-Fi
 * managers. No client id is given, so a device without an "eth" interface reports no MAC address.
 */
public final class NetworkMonitorDefinition extends Lambda<NetworkMonitor> implements Function2<Scope, ParametersHolder, NetworkMonitor> {
    public static final NetworkMonitorDefinition INSTANCE = new NetworkMonitorDefinition();

    public NetworkMonitorDefinition() {
        super(2);
    }

    @Override
    public final NetworkMonitor invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // androidContext needs the Koin application to have been started with an Android context;
        // without one the lookup throws.
        Context context = ModuleExtKt.androidContext($this$single);
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The Wi-Fi manager comes from the application context, as Android advises for
        // WifiManager, so it does not keep a shorter-lived context alive.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The casts pass a null service through unchanged, so a device lacking one of these
        // services hands the monitor a null manager.
        return new NetworkMonitor(connectivityManager, null, wifiManager);
    }
}
