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
import ui.callbacks.CallbackRouter;

public final class MediaPlayerFactory extends ke.i_2 implements je.p_2 {
    public static final MediaPlayerFactory INSTANCE = new MediaPlayerFactory();

    public MediaPlayerFactory() {
        super(2);
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        mg.a_2 receiver = (mg.a_2) obj;
        jg.a_2 $dstr$playerType$bufferMs = (jg.a_2) obj2;
        a9.f_2.f(receiver, "$this$factory");
        a9.f_2.f($dstr$playerType$bufferMs, "<name for destructuring parameter 0>");
        PlayerType vendor = (PlayerType) $dstr$playerType$bufferMs.a(0, ke.s_2.a(PlayerType.class));
        long bufferMs = ((Number) $dstr$playerType$bufferMs.a(1, ke.s_2.a(Long.class))).longValue();

        Context context = rf.b_2.b(receiver);
        kg.b_2 cachedQualifier = new kg.b_2("cached");
        com.google.android.exoplayer2.upstream.a_2.a_3 cachedFactory = (com.google.android.exoplayer2.upstream.a_2.a_3) receiver.b(ke.s_2.a(com.google.android.exoplayer2.upstream.a_2.a_3.class), cachedQualifier, null);
        com.google.android.exoplayer2.upstream.a_2.a_3 defaultFactory = (com.google.android.exoplayer2.upstream.a_2.a_3) receiver.b(ke.s_2.a(
                com.google.android.exoplayer2.upstream.a_2.a_3.class), null, null);

        MediaSourceProvider sourceProvider = new MediaSourceProvider(cachedFactory, defaultFactory);
        sourceProvider.setProvider((p4.d_2) receiver.b(ke.s_2.a(p4.d_2.class), null, FalseDefaultProvider.INSTANCE));

        com.google.android.exoplayer2.j_2.b_2 playerBuilder = new com.google.android.exoplayer2.j_2.b_2(context);
        AppLoadControl loadControl = new AppLoadControl(bufferMs);
        j6.a_2.e(!playerBuilder.s);
        playerBuilder.f = new k4.h_2(loadControl, 0);

        j6.a_2.e(!playerBuilder.s);

        playerBuilder.d = new k4.i_2(sourceProvider, 0);
        j6.a_2.e(!playerBuilder.s);

        playerBuilder.c = new k4.i_2(new AppRenderersFactory(context), 1);
        j6.a_2.e(!playerBuilder.s);
        playerBuilder.m = 10000L;
        j6.a_2.e(!playerBuilder.s);
        playerBuilder.n = 10000L;
        j6.a_2.e(!playerBuilder.s);
        playerBuilder.r = false;
        j6.a_2.e(!playerBuilder.s);
        playerBuilder.s = true;
        com.google.android.exoplayer2.k_2 exoPlayer = new com.google.android.exoplayer2.k_2(playerBuilder);
        com.google.android.exoplayer2.audio.a_2 audioAttributes = new com.google.android.exoplayer2.audio.a_2(3, 0, 1, 1, 0);
        // Applies the audio attributes to the freshly built player
        exoPlayer.u0();
        if (!exoPlayer.g0) {
            if (!j6.c0_2.a(exoPlayer.a0, audioAttributes)) {
                exoPlayer.a0 = audioAttributes;
                exoPlayer.l0(1, 3, audioAttributes);
                exoPlayer.B.d(j6.c0_2.C(1));
                exoPlayer.l.b(20, new CallbackRouter(audioAttributes, 5));

            }
            exoPlayer.A.c(audioAttributes);
            exoPlayer.h.e(audioAttributes);
            boolean n1 = exoPlayer.n();
            int l = exoPlayer.l();
            int e = exoPlayer.A.e(n1, l);
            exoPlayer.r0(n1, e, com.google.android.exoplayer2.k_2.b0(n1, e));

            exoPlayer.l.a();
        }


        Timestamp ts = (Timestamp) receiver.b(ke.s_2.a(Timestamp.class),
                null, null);
        ContentResolver contentResolver = context.getContentResolver();
        a9.f_2.e(contentResolver, "context.contentResolver");
        TvViewSession tvViewSession = new TvViewSession(ts, contentResolver, TvInputLocator.INSTANCE.findTvInputId(context));
        BitrateSetting bitrateSetting = (BitrateSetting) receiver.b(ke.s_2.a(BitrateSetting.class), null, null);
        ExoPlayerSession exoPlayerSession = new ExoPlayerSession(bitrateSetting, exoPlayer);

        FailoverPlayer failoverPlayer;
        PlayerControl playerControl;
        if (vendor == PlayerType.MediaPlayer) {
            MediaPlayer mediaPlayer = new MediaPlayer();

            SubtitleState subtitleState = SubtitleState.Companion.create(mediaPlayer);
            MediaPlayerSession mediaPlayerSession = new MediaPlayerSession(mediaPlayer, subtitleState);
            playerControl = new CompositePlayer(tvViewSession, mediaPlayerSession, exoPlayerSession);
        } else {
            failoverPlayer = new FailoverPlayer(tvViewSession, exoPlayerSession);
            playerControl = failoverPlayer;
        }


        g4.n_2 mediaSourceHandler = new g4.n_2(context, playerControl, exoPlayer, 3);
        MediaSourceAdapter mediaSourceAdapter = new MediaSourceAdapter(playerControl);
        sourceProvider.mediaSourceHandler = mediaSourceHandler;
        sourceProvider.mediaSourceAdapter = mediaSourceAdapter;
        return new PlayerController((ChannelRepository) receiver.b(ke.s_2.a(ChannelRepository.class), null, null), (ExpiringIdTracker) receiver.b(ke.s_2.a(ExpiringIdTracker.class), null, null), (EventRepository) receiver.b(ke.s_2.a(EventRepository.class), null, null), (Heartbeat) receiver.b(ke.s_2.a(Heartbeat.class), null, null), new MediaSessionCompat(context, "acme_media_session", null, null), playerControl, (RecordingRepository) receiver.b(ke.s_2.a(RecordingRepository.class), null, null), (UserSession) receiver.b(ke.s_2.a(UserSession.class), null, null), (VendorRepository) receiver.b(ke.s_2.a(VendorRepository.class), null, null), (VodRepository) receiver.b(ke.s_2.a(VodRepository.class), null, null));
    }
}
