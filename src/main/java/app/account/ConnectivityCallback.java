/*
 * Turns system connectivity callbacks into state on a shared NetworkMonitor: the connected flag,
 * the ethernet and Wi-Fi flags, the host addresses of the current link and the Wi-Fi SSID.
 * Capability changes set the transport flags, and link-property changes then read those flags to
 * decide which address list to fill, so the flags must be current before addresses are processed.
 * On API levels below 26, onAvailable does both steps itself in that order. Every onAvailable also
 * evicts the pooled connections of HTTP clients looked up from Koin, and onLost or onUnavailable
 * clear the connected state.
 */
package app.account;

import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.os.Build;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.StringQualifier;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

/**
 * Network callback that keeps a [NetworkMonitor] in sync with connectivity changes.
 */
public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {

    /**
     * The monitor whose public fields and setters this callback writes; it is also the
     * KoinComponent used to reach the HTTP clients.
     */
    public final NetworkMonitor networkMonitor;

    public ConnectivityCallback(NetworkMonitor networkMonitor) {
        this.networkMonitor = networkMonitor;
    }

    @Override
    public final void onAvailable(Network network) {
        Timber.d("onAvailable(network: %s)", network);
        // Marks connected first; setConnected emits on the connected flow only when the value
        // changes, so repeated onAvailable calls do not emit again.
        networkMonitor.setConnected(true);
        // Below API level 26 this block fills the same state that onCapabilitiesChanged and
        // onLinkPropertiesChanged set, with each lookup guarded against a null result, which
        // leaves the matching flag false and the list empty.
        if (Build.VERSION.SDK_INT < 26) {
            NetworkCapabilities networkCapabilities =
                    networkMonitor.connectivityManager.getNetworkCapabilities(network);
            Timber.d("onAvailable().capabilities: %s", networkCapabilities);
            networkMonitor.setConnectedViaEthernet(networkCapabilities != null ? networkCapabilities.hasTransport(3) : false);
            NetworkMonitor.setConnectedViaWifi(networkMonitor,
                    networkCapabilities != null ? networkCapabilities.hasTransport(1) : false);
            NetworkMonitor.logConnectedToInternet(networkMonitor,
                    networkCapabilities != null ? networkCapabilities.hasCapability(12) : false);
            LinkProperties linkProperties = networkMonitor.connectivityManager.getLinkProperties(network);
            Timber.d("onAvailable().linkProperties: %s", linkProperties);

            // Addresses are taken only when the ethernet flag set just above is true; null link
            // properties or no ethernet yield the empty list. For example, a link with one IPv4
            // and one IPv6 address yields two host-address strings.
            List<LinkAddress> ethernetLinkAddresses = networkMonitor.isConnectedViaEthernet ? linkProperties != null ? linkProperties.getLinkAddresses() : null : null;
            List<String> ethernetAddresses;
            if (ethernetLinkAddresses != null) {
                ethernetAddresses = new ArrayList<>();
                for (LinkAddress address : ethernetLinkAddresses) {
                    String hostAddress = address.getAddress().getHostAddress();
                    if (hostAddress != null) {
                        ethernetAddresses.add(hostAddress);
                    }
                }
            } else {
                ethernetAddresses = EmptyList.INSTANCE;
            }
            Timber.d("ethernetIpAddress: %s", ethernetAddresses);
            networkMonitor.ethernetIpAddresses = ethernetAddresses;

            // The same link addresses go to the Wi-Fi list when the Wi-Fi flag is set; if both
            // flags were true, both lists would hold the same addresses.
            List<LinkAddress> wifiLinkAddresses = networkMonitor.isConnectedViaWifi ? linkProperties != null ? linkProperties.getLinkAddresses() : null : null;
            List<String> wifiAddresses;
            if (wifiLinkAddresses != null) {
                wifiAddresses = new ArrayList<>();
                for (LinkAddress address : wifiLinkAddresses) {
                    String hostAddress = address.getAddress().getHostAddress();
                    if (hostAddress != null) {
                        wifiAddresses.add(hostAddress);
                    }
                }
            } else {
                wifiAddresses = EmptyList.INSTANCE;
            }
            Timber.d("wifiIpAddress: %s", wifiAddresses);
            networkMonitor.wifiIpAddresses = wifiAddresses;

            WifiInfo connectionInfo;
            String ssid;
            // The SSID is read from the WifiManager only on Wi-Fi; otherwise null is stored, and
            // setWifiSsid keeps it null.
            if (networkMonitor.isConnectedViaWifi && (connectionInfo = networkMonitor.wifiManager.getConnectionInfo()) != null) {
                ssid = connectionInfo.getSSID();
            } else {
                ssid = null;
            }
            NetworkMonitor.setWifiSsid(networkMonitor, ssid);
        }

        // On any connect, the connection pools of the five qualified HTTP clients are evicted, so
        // each can start again on the new network.
        try {
            ConnectionPool disposable;

            // Each client is looked up in Koin's root scope by type and string qualifier with
            // getOrNull, so a qualifier with no definition is skipped rather than failing;
            // evictAll then closes the pool's idle connections so later calls open new ones.
            Koin koin = KoinComponent.DefaultImpls.getKoin(networkMonitor);
            StringQualifier qualifier = new StringQualifier("Provider");
            OkHttpClient eventRepository = (OkHttpClient) koin.getScopeRegistry().getRootScope().getOrNull(Reflection.getOrCreateKotlinClass(OkHttpClient.class), qualifier, null);
            if (eventRepository != null) {
                disposable = eventRepository.connectionPool();
                if (disposable != null) {
                    disposable.evictAll();
                }
            }

            Koin koin2 = KoinComponent.DefaultImpls.getKoin(networkMonitor);
            StringQualifier qualifier2 = new StringQualifier("MwProvider");
            OkHttpClient eventRepository2 = (OkHttpClient) koin2.getScopeRegistry().getRootScope().getOrNull(Reflection.getOrCreateKotlinClass(OkHttpClient.class), qualifier2, null);
            if (eventRepository2 != null) {
                disposable = eventRepository2.connectionPool();
                if (disposable != null) {
                    disposable.evictAll();
                }
            }

            Koin koin3 = KoinComponent.DefaultImpls.getKoin(networkMonitor);
            StringQualifier qualifier3 = new StringQualifier("Sms");
            OkHttpClient eventRepository3 = (OkHttpClient) koin3.getScopeRegistry().getRootScope().getOrNull(Reflection.getOrCreateKotlinClass(OkHttpClient.class), qualifier3, null);
            if (eventRepository3 != null) {
                disposable = eventRepository3.connectionPool();
                if (disposable != null) {
                    disposable.evictAll();
                }
            }

            Koin koin4 = KoinComponent.DefaultImpls.getKoin(networkMonitor);
            StringQualifier qualifier4 = new StringQualifier("Mw");
            OkHttpClient eventRepository4 = (OkHttpClient) koin4.getScopeRegistry().getRootScope().getOrNull(Reflection.getOrCreateKotlinClass(OkHttpClient.class), qualifier4, null);
            if (eventRepository4 != null) {
                disposable = eventRepository4.connectionPool();
                if (disposable != null) {
                    disposable.evictAll();
                }
            }

            Koin koin5 = KoinComponent.DefaultImpls.getKoin(networkMonitor);
            StringQualifier qualifier5 = new StringQualifier("WidevineProxy");
            OkHttpClient eventRepository5 = (OkHttpClient) koin5.getScopeRegistry().getRootScope().getOrNull(Reflection.getOrCreateKotlinClass(OkHttpClient.class), qualifier5, null);
            if (eventRepository5 != null) {
                disposable = eventRepository5.connectionPool();
                if (disposable != null) {
                    disposable.evictAll();
                }
            }
        } catch (Throwable e) {
            // Any failure in a lookup or eviction is printed and swallowed, so it does not escape
            // the system callback, but it also skips the clients after the failing one.
            e.printStackTrace();
        }
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        Timber.d("onCapabilitiesChanged(network: %s, networkCapabilities: %s)", network, networkCapabilities);
        // Runs on every capability change, so the transport flags follow the network; the ethernet
        // setter emits on its flow only on change, while the Wi-Fi flag is stored silently and the
        // internet capability is only logged.
        networkMonitor.setConnectedViaEthernet(networkCapabilities.hasTransport(3));
        NetworkMonitor.setConnectedViaWifi(networkMonitor, networkCapabilities.hasTransport(1));
        NetworkMonitor.logConnectedToInternet(networkMonitor, networkCapabilities.hasCapability(12));
    }

    @Override
    public final void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        Timber.d("onLinkPropertiesChanged(network: %s, linkProperties: %s)", network, linkProperties);
        // Depends on the flags set by onCapabilitiesChanged: an address list is filled only for a
        // transport whose flag is already true, otherwise it is replaced with the empty list.
        List<String> ethernetAddresses;

        if (networkMonitor.isConnectedViaEthernet) {
            List<LinkAddress> linkAddresses = linkProperties.getLinkAddresses();
            ethernetAddresses = new ArrayList<>();
            for (LinkAddress address : linkAddresses) {
                String hostAddress = address.getAddress().getHostAddress();
                if (hostAddress != null) {
                    ethernetAddresses.add(hostAddress);
                }
            }
        } else {
            ethernetAddresses = EmptyList.INSTANCE;
        }

        Timber.d("ethernetIpAddress: %s", ethernetAddresses);
        networkMonitor.ethernetIpAddresses = ethernetAddresses;

        List<String> wifiList;
        if (networkMonitor.isConnectedViaWifi) {
            List<LinkAddress> linkAddresses = linkProperties.getLinkAddresses();
            wifiList = new ArrayList<>();
            for (LinkAddress address : linkAddresses) {
                String hostAddress = address.getAddress().getHostAddress();
                if (hostAddress != null) {
                    wifiList.add(hostAddress);
                }
            }
        } else {
            wifiList = EmptyList.INSTANCE;
        }

        Timber.d("wifiIpAddress: %s", wifiList);
        networkMonitor.wifiIpAddresses = wifiList;

        // Mirrors onAvailable: the SSID is null off Wi-Fi or when no connection info is returned.
        String ssid = null;
        if (networkMonitor.isConnectedViaWifi) {
            WifiInfo connectionInfo = networkMonitor.wifiManager.getConnectionInfo();
            if (connectionInfo != null) {
                ssid = connectionInfo.getSSID();
            }
        }
        NetworkMonitor.setWifiSsid(networkMonitor, ssid);
    }

    @Override
    public final void onLost(Network network) {
        Timber.d("onLost(network: %s)", network);
        // Clearing connected also clears the ethernet and Wi-Fi flags; the address lists and SSID
        // keep their last values.
        networkMonitor.setConnected(false);
    }

    @Override
    public final void onUnavailable() {
        Timber.d("onUnavailable()");
        // Clears the connected state the same way as onLost.
        networkMonitor.setConnected(false);
    }
}
