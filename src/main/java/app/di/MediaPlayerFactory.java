/*
 * Koin factory that assembles a PlayerController for one playback. It builds an ExoPlayer fed by a
 * MediaSourceProvider over the cached and default data sources, then wraps it with a TV-input
 * session in either a CompositePlayer or a FailoverPlayer, depending on the requested PlayerType.
 * The resulting PlayerControl is also handed back to the source provider through an
 * AdOverlayAdapter, so the source side and the control side refer to each other. The caller must
 * pass a PlayerType and a buffer length in milliseconds, in that order. Repositories, session and
 * heartbeat come from the scope.
 */
package app.di;

import android.content.ContentResolver;
import android.content.Context;
import android.media.MediaPlayer;
import android.support.v4.media.session.MediaSessionCompat;
import app.account.ExpiringIdTracker;
import app.account.Timestamp;
import app.account.UserSession;
import app.model.PlayerType;
import app.playback.AppLoadControl;
import app.playback.AppRenderersFactory;
import app.player.BitrateSetting;
import app.player.CompositePlayer;
import app.player.ExoPlayerSession;
import app.player.FailoverPlayer;
import app.player.Heartbeat;
import app.player.MediaPlayerSession;
import app.player.MediaSourceProvider;
import app.player.PlayerControl;
import app.player.PlayerController;
import app.player.SubtitleState;
import app.player.TvInputLocator;
import app.player.TvViewSession;
import app.repository.ChannelRepository;
import app.repository.EventRepository;
import app.repository.RecordingRepository;
import app.repository.VendorRepository;
import app.repository.VodRepository;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.upstream.DataSource;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.StringQualifier;
import org.koin.android.ext.koin.ModuleExtKt;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;

public final class MediaPlayerFactory extends Lambda implements Function2 {
    public static final MediaPlayerFactory INSTANCE = new MediaPlayerFactory();

    public MediaPlayerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope receiver = (Scope) obj;
        ParametersHolder $dstr$playerType$bufferMs = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(receiver, "$this$factory");
        Intrinsics.checkNotNullParameter($dstr$playerType$bufferMs, "<name for destructuring parameter 0>");
        // Position matters: element 0 is read as the PlayerType and element 1 as the Long buffer
        // length; a missing element makes elementAt throw.
        PlayerType vendor = (PlayerType) $dstr$playerType$bufferMs.elementAt(0, Reflection.getOrCreateKotlinClass(PlayerType.class));
        long bufferMs = ((Number) $dstr$playerType$bufferMs.elementAt(1, Reflection.getOrCreateKotlinClass(Long.class))).longValue();

        Context context = ModuleExtKt.androidContext(receiver);
        // Needs both DataSource.Factory bindings, the one under the cached qualifier and the
        // unqualified default, which NetworkModuleConfig registers as singletons.
        StringQualifier cachedQualifier = new StringQualifier("cached");
        DataSource.Factory cachedFactory = (DataSource.Factory) receiver.get(Reflection.getOrCreateKotlinClass(DataSource.Factory.class), cachedQualifier, null);
        DataSource.Factory defaultFactory = (DataSource.Factory) receiver.get(Reflection.getOrCreateKotlinClass(
                DataSource.Factory.class), null, null);

        MediaSourceProvider sourceProvider = new MediaSourceProvider(cachedFactory, defaultFactory);
        // DrmSessionManagerProvider is a factory binding in NetworkModuleConfig, and
        // FalseDefaultProvider is passed as the parameters for that lookup.
        sourceProvider.setProvider((DrmSessionManagerProvider) receiver.get(Reflection.getOrCreateKotlinClass(DrmSessionManagerProvider.class), null, FalseDefaultProvider.INSTANCE));

        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context);
        // AppLoadControl receives the caller's buffer length, so each controller can be built with
        // its own buffering.
        AppLoadControl loadControl = new AppLoadControl(bufferMs);
        playerBuilder.setLoadControl(loadControl);

        // The player keeps this provider as its media source factory, so the handler and adapter
        // assigned to it further down reach the player by reference.
        playerBuilder.setMediaSourceFactory(sourceProvider);

        playerBuilder.setRenderersFactory(new AppRenderersFactory(context));
        // Both seek steps are 10000 ms, that is 10 seconds back and 10 seconds forward.
        playerBuilder.setSeekBackIncrementMs(10000L);
        playerBuilder.setSeekForwardIncrementMs(10000L);
        playerBuilder.setUsePlatformDiagnostics(false);
        // ExoPlayer.Builder can build only once, so every setter has to come before this call.
        ExoPlayer exoPlayer = playerBuilder.build();
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).setUsage(C.USAGE_MEDIA).build();
        // Applies the audio attributes to the freshly built player, with audio focus handled by the player
        exoPlayer.setAudioAttributes(audioAttributes, true);


        // The TV input id can be null, as SettingsViewModelDefinition's null check on the same
        // call shows, and TvViewSession is built either way.
        Timestamp ts = (Timestamp) receiver.get(Reflection.getOrCreateKotlinClass(Timestamp.class),
                null, null);
        ContentResolver contentResolver = context.getContentResolver();
        Intrinsics.checkNotNullExpressionValue(contentResolver, "context.contentResolver");
        TvViewSession tvViewSession = new TvViewSession(ts, contentResolver, TvInputLocator.INSTANCE.findTvInputId(context));
        BitrateSetting bitrateSetting = (BitrateSetting) receiver.get(Reflection.getOrCreateKotlinClass(BitrateSetting.class), null, null);
        // This one ExoPlayerSession, with the bound BitrateSetting, backs both branches below.
        ExoPlayerSession exoPlayerSession = new ExoPlayerSession(bitrateSetting, exoPlayer);

        FailoverPlayer failoverPlayer;
        PlayerControl playerControl;
        // Only PlayerType.MediaPlayer takes the composite path with a platform MediaPlayer
        // alongside ExoPlayer; any other value, including null, gets the FailoverPlayer over the
        // TV view and ExoPlayer sessions.
        if (vendor == PlayerType.MediaPlayer) {
            MediaPlayer mediaPlayer = new MediaPlayer();

            // SubtitleState is created from the new MediaPlayer before the session wraps both, so
            // both share that player.
            SubtitleState subtitleState = SubtitleState.Companion.create(mediaPlayer);
            MediaPlayerSession mediaPlayerSession = new MediaPlayerSession(mediaPlayer, subtitleState);
            playerControl = new CompositePlayer(tvViewSession, mediaPlayerSession, exoPlayerSession);
        } else {
            failoverPlayer = new FailoverPlayer(tvViewSession, exoPlayerSession);
            playerControl = failoverPlayer;
        }


        // The ads loader provider returns null for every configuration, so no ads loader is
        // supplied.
        com.google.android.exoplayer2.source.ads.AdsLoader.Provider mediaSourceHandler = adsConfiguration -> null;
        AdOverlayAdapter mediaSourceAdapter = new AdOverlayAdapter(playerControl);
        // Assigned only once playerControl exists, because the adapter needs it; the player is
        // returned after this, so no source is requested before both fields are set.
        sourceProvider.mediaSourceHandler = mediaSourceHandler;
        sourceProvider.mediaSourceAdapter = mediaSourceAdapter;
        // Eight scope lookups plus a new MediaSessionCompat for each controller; if any binding is
        // missing, get throws and the whole factory call fails.
        return new PlayerController((ChannelRepository) receiver.get(Reflection.getOrCreateKotlinClass(ChannelRepository.class), null, null), (ExpiringIdTracker) receiver.get(Reflection.getOrCreateKotlinClass(ExpiringIdTracker.class), null, null), (EventRepository) receiver.get(Reflection.getOrCreateKotlinClass(EventRepository.class), null, null), (Heartbeat) receiver.get(Reflection.getOrCreateKotlinClass(Heartbeat.class), null, null), new MediaSessionCompat(context, "acme_media_session", null, null), playerControl, (RecordingRepository) receiver.get(Reflection.getOrCreateKotlinClass(RecordingRepository.class), null, null), (UserSession) receiver.get(Reflection.getOrCreateKotlinClass(UserSession.class), null, null), (VendorRepository) receiver.get(Reflection.getOrCreateKotlinClass(VendorRepository.class), null, null), (VodRepository) receiver.get(Reflection.getOrCreateKotlinClass(VodRepository.class), null, null));
    }
}
