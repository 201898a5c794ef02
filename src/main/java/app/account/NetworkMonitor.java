/*
 * Holds the device's current connectivity state for the rest of the app, written by
 * ConnectivityCallback through the public fields and setters. startMonitoring and stopMonitoring
 * register and unregister that callback, and callbackRegistered makes repeated calls in either
 * direction do nothing. Changes of the overall and ethernet connection flags are published on
 * shared flows that keep no replay, so collectors see only changes made after they subscribe. MAC
 * addresses are computed lazily on first request and reused afterwards.
 */
package app.account;

import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import timber.log.Timber;

/**
 * Handles network monitoring using a [ConnectivityManager.NetworkCallback].
 */
public final class NetworkMonitor implements KoinComponent {
    /**
     * Lazy list of MAC addresses, computed by MacAddressLookup on the first getMacAddresses call
     * and reused after that.
     */
    private final Lazy macAddresses;

    public final ConnectivityManager connectivityManager;
    public final WifiManager wifiManager;
    public final String clientId;

    public boolean callbackRegistered;

    public final ConnectivityCallback networkCallback;

    public boolean isConnected;
    public final MutableSharedFlow connectedState;
    public final MutableSharedFlow<Boolean> connected;

    public boolean isConnectedViaEthernet;
    public List<String> ethernetIpAddresses;
    public final MutableSharedFlow ethernetState;
    public final MutableSharedFlow ethernetConnected;

    public boolean isConnectedViaWifi;
    public String wifiSsid;
    public List<String> wifiIpAddresses;

    public NetworkMonitor(ConnectivityManager connectivityManager, String clientId, WifiManager wifiManager) {
        this.connectivityManager = connectivityManager;
        this.clientId = clientId;
        this.wifiManager = wifiManager;

        this.ethernetIpAddresses = EmptyList.INSTANCE;
        this.macAddresses = LazyKt.lazy(new MacAddressLookup());
        this.wifiIpAddresses = EmptyList.INSTANCE;
        // Both flows use replay 0, an extra buffer of one and DROP_OLDEST, so tryEmit always
        // succeeds; a slow collector sees the newest value, and a late one sees nothing until the
        // next change.
        this.connectedState = (MutableSharedFlow) SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        // connected is the same object as connectedState, and ethernetConnected is the same as
        // ethernetState, so emitting on either name reaches the same collectors.
        this.connected = this.connectedState;
        this.ethernetState = (MutableSharedFlow) SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        this.ethernetConnected = this.ethernetState;
        this.networkCallback = new ConnectivityCallback(this);
    }

    /**
     * Only logs; no field holds the internet capability.
     */
    public static final void logConnectedToInternet(NetworkMonitor $this, boolean connected) {
        Timber.d("isConnectedToInternet: %b", Boolean.valueOf(connected));
    }

    public static final void setConnectedViaWifi(NetworkMonitor $this, boolean connected) {
        Timber.d("isConnectedViaWifi: %b", Boolean.valueOf(connected));
        $this.isConnectedViaWifi = connected;
    }

    public static final void setWifiSsid(NetworkMonitor $this, String wifiSsid) {
        Timber.d("wifiSsid: %s", wifiSsid);
        // Strips one leading and one trailing double quote, so "Home" with quotes is stored as
        // Home; an unquoted SSID is stored unchanged and null stays null.
        $this.wifiSsid = wifiSsid != null ? StringsKt.removeSuffix(StringsKt.removePrefix(wifiSsid, "\""), "\"") : null;
    }

    public final void setConnected(boolean connected) {
        Timber.d("isConnected: %b", Boolean.valueOf(connected));
        // Emits only on an actual change, so repeated calls with the same value publish nothing.
        boolean changed = this.isConnected != connected;
        this.isConnected = connected;
        if (changed) {
            this.connectedState.tryEmit(Boolean.valueOf(connected));
        }
        // Going offline clears the transport flags as well: ethernet through its setter, which may
        // emit false, and Wi-Fi directly; addresses and SSID are left as they were.
        if (!connected) {
            Timber.d("isConnectedToInternet: %b", Boolean.FALSE);
            setConnectedViaEthernet(false);
            Timber.d("isConnectedViaWifi: %b", Boolean.FALSE);
            this.isConnectedViaWifi = false;
        }
    }

    public final void setConnectedViaEthernet(boolean connected) {
        Timber.d("isConnectedViaEthernet: %b", Boolean.valueOf(connected));
        boolean changed = this.isConnectedViaEthernet != connected;
        this.isConnectedViaEthernet = connected;
        if (changed) {
            this.ethernetConnected.tryEmit(Boolean.valueOf(connected));
        }
    }

    /**
     * Registers network callback defined in [ConnectivityCallback].
     */
    public final void startMonitoring() {
        // The flag makes repeated calls register only once.
        if (!this.callbackRegistered) {
            this.callbackRegistered = true;
            this.connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), this.networkCallback);
        }
    }

    /**
     * Unregisters the network callback registered by startMonitoring; a later startMonitoring
     * registers it again.
     */
    public final void stopMonitoring() {
        if (this.callbackRegistered) {
            this.callbackRegistered = false;
            this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
        }
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /** The MAC addresses under the name the Koin definitions read. */
    public final List<String> getAddresses() {
        return getMacAddresses();
    }

    @SuppressWarnings("unchecked")
    public final List<String> getMacAddresses() {
        return (List<String>) this.macAddresses.getValue();
    }

    /**
     * Collects the MAC addresses of non-loopback "eth" interfaces, falling back to the client id
     * when none is found.
     */
    private final class MacAddressLookup extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
            try {
                // Scans every interface; a failure here, such as a SocketException, reaches the
                // caller unchanged through rethrow.
                Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                Iterable<NetworkInterface> interfaces = Collections.list(networkInterfaces);
                ArrayList<String> addresses = new ArrayList<>();
                List result = addresses;
                for (NetworkInterface networkInterface : interfaces) {
                    String macAddress = null;
                    if (!networkInterface.isLoopback()) {
                        String displayName = networkInterface.getDisplayName();
                        // Keeps only non-loopback interfaces whose display name starts with "eth",
                        // matched case-sensitively.
                        if (displayName != null && StringsKt.startsWith(displayName, "eth", false)) {
                            byte[] hardwareAddress = networkInterface.getHardwareAddress();
                            if (hardwareAddress != null) {
                                StringBuilder builder = new StringBuilder();
                                int length = hardwareAddress.length;
                                for (int i = 0; i < length; i++) {
                                    // Each byte becomes two upper-case hex digits with no
                                    // separator; the formatter treats a negative byte as unsigned,
                                    // so bytes 0x0A and 0xFF give "0AFF".
                                    builder.append(String.format("%02X", Arrays.copyOf(new Object[]{Byte.valueOf(hardwareAddress[i])}, 1)));
                                }
                                String hexStr = builder.toString();
                                // An empty hardware address yields an empty string, which the
                                // blank check drops.
                                if (!StringsKt.isBlank(hexStr)) {
                                    macAddress = hexStr;
                                }
                            }
                        }
                    }
                    if (macAddress != null) {
                        addresses.add(macAddress);
                    }
                }
                // If no eth address is found, the result is a one-element list holding clientId,
                // or an empty list when clientId is null.
                if (addresses.isEmpty()) {
                    String clientIdOrNull = NetworkMonitor.this.clientId;
                    result = clientIdOrNull != null ? CollectionsKt.listOf(clientIdOrNull) : EmptyList.INSTANCE;
                }
                return result;
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        // Rethrows checked exceptions (such as SocketException) unchanged.
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
            // The unchecked cast to the inferred type lets a checked Throwable leave invoke
            // without wrapping; the RuntimeException return type is never produced.
            throw (T) t;
        }

        public MacAddressLookup() {
            super(0);
        }
    }

}
