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

import cg.Koin;
import dg.KoinComponent;
import ic.MathUtils;
import je.Function0;
import ke.Lambda;
import q7.FlowFactory;
import rg.Logger;
import se.StringsKt__StringsJVMKt;
import se.StringsKt__StringsKt;
import xd.g_2;
import xe.FlowChannel;
import yd.EmptyList;

/**
 * Handles network monitoring using a [ConnectivityManager.NetworkCallback].
 */
public final class NetworkMonitor implements KoinComponent {
    /**
     * Lazy holder: MacAddressLookup runs once, on the first call to getMacAddresses.
     */
    public final g_2 macAddresses;

    public final ConnectivityManager connectivityManager;
    public final WifiManager wifiManager;
    public final String clientId;

    public boolean callbackRegistered;

    public final ConnectivityCallback networkCallback;

    public boolean isConnected;
    public final FlowChannel connectedState;
    public final FlowChannel connected;

    public boolean isConnectedViaEthernet;
    public List<String> ethernetIpAddresses;
    public final FlowChannel ethernetState;
    public final FlowChannel ethernetConnected;

    public boolean isConnectedViaWifi;
    public String wifiSsid;
    public List<String> wifiIpAddresses;

    public NetworkMonitor(ConnectivityManager connectivityManager, String clientId, WifiManager wifiManager) {
        this.connectivityManager = connectivityManager;
        this.clientId = clientId;
        this.wifiManager = wifiManager;

        this.ethernetIpAddresses = EmptyList.INSTANCE;
        this.macAddresses = new g_2<>(new MacAddressLookup());
        this.wifiIpAddresses = EmptyList.INSTANCE;
        // The connection flows start empty; a value is only emitted on a change, as setConnected
        // shows.
        this.connectedState = (FlowChannel) FlowFactory.create(0, 0, null, 7);
        this.connected = this.connectedState;
        this.ethernetState = (FlowChannel) FlowFactory.create(0, 0, null, 7);
        this.ethernetConnected = this.ethernetState;
        this.networkCallback = new ConnectivityCallback(this);
    }

    public static final void logConnectedToInternet(NetworkMonitor $this, boolean connected) {
        Logger.tree.log("isConnectedToInternet: %b", Boolean.valueOf(connected));
    }

    public static final void setConnectedViaWifi(NetworkMonitor $this, boolean connected) {
        Logger.tree.log("isConnectedViaWifi: %b", Boolean.valueOf(connected));
        $this.isConnectedViaWifi = connected;
    }

    public static final void setWifiSsid(NetworkMonitor $this, String wifiSsid) {
        Logger.tree.log("wifiSsid: %s", wifiSsid);
        // Android reports the SSID wrapped in quotes, for example "\"Home\"" becomes Home.
        $this.wifiSsid = wifiSsid != null ? StringsKt__StringsKt.removeSuffix(StringsKt__StringsKt.removePrefix(wifiSsid, "\""), "\"") : null;
    }

    public final void setConnected(boolean connected) {
        Logger.tree.log("isConnected: %b", Boolean.valueOf(connected));
        // Only a real change is emitted, so repeated callbacks don't produce duplicate values.
        boolean changed = this.isConnected != connected;
        this.isConnected = connected;
        if (changed) {
            this.connectedState.setValue(Boolean.valueOf(connected));
        }
        // When disconnected, both transports are cleared, but the IP lists and SSID are left as
        // they were.
        if (!connected) {
            Logger.tree.log("isConnectedToInternet: %b", Boolean.FALSE);
            setConnectedViaEthernet(false);
            Logger.tree.log("isConnectedViaWifi: %b", Boolean.FALSE);
            this.isConnectedViaWifi = false;
        }
    }

    public final void setConnectedViaEthernet(boolean connected) {
        Logger.tree.log("isConnectedViaEthernet: %b", Boolean.valueOf(connected));
        boolean changed = this.isConnectedViaEthernet != connected;
        this.isConnectedViaEthernet = connected;
        if (changed) {
            this.ethernetConnected.setValue(Boolean.valueOf(connected));
        }
    }

    /**
     * Registers network callback defined in [ConnectivityCallback].
     */
    public final void startMonitoring() {
        // This guard stops double registration; it never unregisters or resets.
        if (!this.callbackRegistered) {
            this.callbackRegistered = true;
            this.connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), this.networkCallback);
        }
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.a();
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
                Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                Iterable<NetworkInterface> interfaces = Collections.list(networkInterfaces);
                ArrayList<String> addresses = new ArrayList<>();
                List result = addresses;
                for (NetworkInterface networkInterface : interfaces) {
                    String macAddress = null;
                    if (!networkInterface.isLoopback()) {
                        String displayName = networkInterface.getDisplayName();
                        if (displayName != null && StringsKt__StringsJVMKt.startsWith(displayName, "eth", false)) {
                            byte[] hardwareAddress = networkInterface.getHardwareAddress();
                            if (hardwareAddress != null) {
                                StringBuilder builder = new StringBuilder();
                                int length = hardwareAddress.length;
                                for (int i = 0; i < length; i++) {
                                    // Each byte becomes two uppercase hex digits with no
                                    // separator, for example {0x0A,0xFF} gives "0AFF".
                                    builder.append(String.format("%02X", Arrays.copyOf(new Object[]{Byte.valueOf(hardwareAddress[i])}, 1)));
                                }
                                String hexStr = builder.toString();
                                // An interface with an empty hardware address gives "", which is
                                // skipped.
                                if (!StringsKt__StringsJVMKt.isBlank(hexStr)) {
                                    macAddress = hexStr;
                                }
                            }
                        }
                    }
                    if (macAddress != null) {
                        addresses.add(macAddress);
                    }
                }
                // When no eth MAC is found, the result falls back to the client id, or to an empty
                // list if that is null.
                if (addresses.isEmpty()) {
                    String clientIdOrNull = NetworkMonitor.this.clientId;
                    result = clientIdOrNull != null ? MathUtils.singletonList(clientIdOrNull) : EmptyList.INSTANCE;
                }
                return result;
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        // Rethrows checked exceptions (such as SocketException) unchanged.
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
            throw (T) t;
        }

        public MacAddressLookup() {
            super(0);
        }
    }

}
