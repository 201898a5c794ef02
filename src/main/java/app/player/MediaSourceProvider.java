/*
 * Creates media sources by choosing a data source per item: live items read through
 * defaultFactory, all others through cachedFactory. Each call builds a fresh
 * DefaultMediaSourceFactory and applies whichever DRM, error policy and ad components are set at
 * that moment, so changing a setting affects only items created afterwards. ExoPlayer configures
 * the factory through the two overridden setters, while the ad components are assigned to their
 * public fields directly.
 */
package app.player;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

/**
 * The player's media source factory: items without a live configuration (VOD, recordings) are
 * read through the cached data source, live items through the plain one. The DRM provider, the
 * ads loader provider ({@link #mediaSourceHandler}) and the ad view provider
 * ({@link #mediaSourceAdapter}) apply to both.
 */
public final class MediaSourceProvider implements MediaSource.Factory {
    public final DataSource.Factory cachedFactory;
    public final DataSource.Factory defaultFactory;
    public DrmSessionManagerProvider drmSessionManagerProvider;
    public LoadErrorHandlingPolicy loadErrorHandlingPolicy;
    public AdsLoader.Provider mediaSourceHandler;
    public AdViewProvider mediaSourceAdapter;

    public MediaSourceProvider(DataSource.Factory cachedFactory, DataSource.Factory defaultFactory) {
        this.cachedFactory = cachedFactory;
        this.defaultFactory = defaultFactory;
    }

    /**
     * The factory returns itself so that calls can be chained. setDrmSessionManagerProvider routes
     * here, so both paths store the same field.
     */
    public MediaSourceProvider setProvider(DrmSessionManagerProvider provider) {
        this.drmSessionManagerProvider = provider;
        return this;
    }

    @Override
    public MediaSource.Factory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
        return setProvider(drmSessionManagerProvider);
    }

    @Override
    public MediaSource.Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        return this;
    }

    @Override
    public int[] getSupportedTypes() {
        // The data source does not affect which types DefaultMediaSourceFactory reports, so
        // defaultFactory stands in for both.
        return factory(defaultFactory).getSupportedTypes();
    }

    @Override
    public MediaSource createMediaSource(MediaItem mediaItem) {
        // An item built without a live configuration carries UNSET and counts as not live.
        // Example: a recording with no live settings goes to cachedFactory, while a stream with
        // any live configuration goes to defaultFactory.
        boolean live = !MediaItem.LiveConfiguration.UNSET.equals(mediaItem.liveConfiguration);
        return factory(live ? defaultFactory : cachedFactory).createMediaSource(mediaItem);
    }

    private DefaultMediaSourceFactory factory(DataSource.Factory dataSourceFactory) {
        DefaultMediaSourceFactory factory = new DefaultMediaSourceFactory(dataSourceFactory);
        // A setting left null keeps DefaultMediaSourceFactory's own default rather than clearing
        // it.
        if (drmSessionManagerProvider != null) {
            factory.setDrmSessionManagerProvider(drmSessionManagerProvider);
        }
        if (loadErrorHandlingPolicy != null) {
            factory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
        }
        // Ad insertion is configured only when the loader provider and the view provider are both
        // set. If either is missing, items get no ad support.
        if (mediaSourceHandler != null && mediaSourceAdapter != null) {
            factory.setLocalAdInsertionComponents(mediaSourceHandler, mediaSourceAdapter);
        }
        return factory;
    }
}
