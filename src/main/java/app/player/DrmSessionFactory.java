/*
 * Supplies ExoPlayer with a DRM session manager for each media item. Items without a DRM
 * configuration get the unsupported manager. Every other item gets a fresh
 * DefaultDrmSessionManager whose license requests go through a WidevineProxyCallback. The callback
 * is built from the fields fixed at construction, the item's license URI, and the Stream attached
 * as the item's tag when one is present.
 */
package app.player;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

import eu.obvano.data.model.Stream;

import app.account.AuthTokens;
import kotlin.jvm.internal.Intrinsics;
import app.service.DeviceService;
import app.service.ProxyService;

public final class DrmSessionFactory implements DrmSessionManagerProvider {
    public final String version;
    public final AuthTokens deviceInfo;
    public final DeviceService deviceService;
    public final boolean useProxy;
    public final OverrideHostInterceptor overrideHostInterceptor;
    public final ProxyService proxyService;

    public DrmSessionFactory(AuthTokens authTokens, DeviceService device, boolean useProxy, OverrideHostInterceptor overrideHostInterceptor, ProxyService proxyService) {
        Intrinsics.checkNotNullParameter(authTokens, "deviceInfo");
        Intrinsics.checkNotNullParameter(device, "deviceService");
        Intrinsics.checkNotNullParameter(overrideHostInterceptor, "overrideHostInterceptor");
        Intrinsics.checkNotNullParameter(proxyService, "proxyService");
        this.version = "2.5.15";
        this.deviceInfo = authTokens;
        this.deviceService = device;
        this.useProxy = useProxy;
        this.overrideHostInterceptor = overrideHostInterceptor;
        this.proxyService = proxyService;
    }

    @Override
    public DrmSessionManager get(MediaItem mediaItem) {
        Intrinsics.checkNotNullParameter(mediaItem, "mediaItem");
        MediaItem.LocalConfiguration localConfiguration = mediaItem.localConfiguration;
        MediaItem.DrmConfiguration drmConfiguration = localConfiguration != null ? localConfiguration.drmConfiguration : null;
        // Items with no local configuration also end up here, because drmConfiguration is then
        // null too.
        if (drmConfiguration == null) {
            return DrmSessionManager.DRM_UNSUPPORTED;
        }
        Object tag = localConfiguration != null ? localConfiguration.tag : null;
        // A tag of any other type, or no tag at all, leaves stream null, so the callback receives
        // null for both edgesId and remoteChannelUnicastId.
        Stream stream = tag instanceof Stream ? (Stream) tag : null;
        Uri uri = drmConfiguration.licenseUri;
        String licenseUri = uri != null ? uri.toString() : null;
        // The scheme UUID and the multi-session flag come straight from the item, and
        // FrameworkMediaDrm.DEFAULT_PROVIDER backs sessions with the platform MediaDrm.
        DefaultDrmSessionManager.Builder builder = new DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(drmConfiguration.uuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
                .setMultiSession(drmConfiguration.multiSession);
        WidevineProxyCallback callback = new WidevineProxyCallback(this.version, this.deviceInfo, this.deviceService, stream != null ? stream.edgesId : null, this.useProxy, stream != null ? stream.remoteChannelUnicastId : null, licenseUri, this.overrideHostInterceptor, this.proxyService);
        // Each call creates a new manager and callback, so items share no session state through
        // this factory.
        return builder.build(callback);
    }
}
