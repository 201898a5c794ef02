package app.screens;

import android.content.Intent;
import android.os.BaseBundle;

import androidx.leanback.widget.w_2;

import app.account.Screen;
import app.player.SubtitleTrack;
import app.player.TrackInfo;
import app.player.TrackType;
import app.playback.PlaybackController;

import br.yplay.yplaytv.R;

import eu.obvano.tv.utils.AudioTextTrackChangedWorker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Guided step that lists the audio, subtitle or video tracks of one playback source; the
 * "track_type" argument must hold a TrackType constant name, or the first getTrackType call
 * throws.
 */
public final class TrackSelectionStep extends BaseGuidedFragment {
    public final PlaybackController<?> source;

    public final Lazy trackType;
    public final Lazy enabled;
    public final Lazy workScheduler;

    public TrackSelectionStep(PlaybackController<?> source) {
        this.source = source;

        // Resolved on first use, so the arguments are read only after they are attached, not in
        // the constructor.
        trackType = LazyKt.lazy(new Function0<TrackType>() {
            @Override
            public final TrackType invoke() {
                final String string = x0().getString("track_type");
                return TrackType.valueOf(string);
            }
        });

        // Read once and cached; later changes in the source's availability do not change the
        // actions that were already built.
        enabled = LazyKt.lazy(new Function0<Boolean>() {
            @Override
            public final Boolean invoke() {
                return Boolean.valueOf(TrackSelectionStep.this.source.isAvailable());
            }
        });

        workScheduler = LazyKt.lazy(new Function0<Object>() {
            @Override
            public final Object invoke() {
                return r2.j_2.f(y0());
            }
        });
    }

    // Action ids: 1 track, 2 automatic quality, 3 subtitles off, 4 cancel, 5 divider.
    @Override
    public final void L0(List list) {
        // Audio gets no extra leading action; subtitles get "off" (id 3) and video gets "auto" (id
        // 2) ahead of the track list.
        switch (getTrackType()) {
            case Audio: {
                break;
            }
            case Subtitles: {
                w_2.a_2 builder = new w_2.a_2(y0());
                builder.b = 3L;
                // "Off" starts checked when the source is not seekable.
                builder.b(!this.source.isSeekable());
                builder.a();
                builder.c = this.F().getString(R.string.label_off);
                w_2 action = builder.h();
                ((ArrayList) list).add(action);
                break;
            }
            case Video: {
                final w_2.a_2 builder = new w_2.a_2(this.y0());
                builder.b = 2L;
                builder.b((Boolean) this.enabled.getValue());
                builder.a();
                builder.c = this.F().getString(R.string.label_auto);
                final w_2 action = builder.h();
                ((ArrayList<w_2>) list).add(action);
                break;
            }
        }

        Iterable iterable;
        switch (this.getTrackType()) {
            case Video: {
                iterable = this.source.getVideoTracks();
                break;
            }
            case Subtitles: {
                iterable = this.source.getSubtitleTracks();
                break;
            }
            case Audio: {
                iterable = this.source.getAudioTracks();
                break;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }

        // Sized to the track count when the iterable is a collection, otherwise 10.
        ArrayList<w_2> trackActions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            TrackInfo track = (TrackInfo) iterator.next();
            // Subtitle tracks are all offered under the same label.
            if (track instanceof SubtitleTrack) {
                SubtitleTrack subtitleTrack = (SubtitleTrack) track;
                Integer id = subtitleTrack.id;
                boolean selected = subtitleTrack.selected;
                String language = subtitleTrack.language;
                int index = subtitleTrack.index;
                TrackType type = subtitleTrack.trackType;
                // The rebuilt track keeps id, selection, language, index and type, and only its
                // label is replaced.
                track = new SubtitleTrack(id, selected, "Enable", language, index, type);
            }
            w_2.a_2 builder = new w_2.a_2(y0());
            builder.b = 1L;
            builder.a();
            boolean checked = false;
            // When auto quality is offered for video, no video track is shown as checked, so
            // "auto" is the only checked row.
            if ((!(Boolean) enabled.getValue() || getTrackType() != TrackType.Video) && track.isSelected()) {
                checked = true;
            }
            builder.b(checked);
            Intent intent = new Intent();
            // The track travels in the intent extra and is read back in P0, so TrackInfo must stay
            // serializable.
            intent.putExtra("track", track);
            builder.k = intent;
            builder.c = track.getLabel();
            trackActions.add(builder.h());
        }
        ArrayList<w_2> actions = (ArrayList<w_2>) list;
        actions.addAll(trackActions);

        y0();
        // Divider with id 5; TrackStylist gives it its own layout by that id.
        w_2 divider = new w_2();
        divider.a = 5L;
        divider.c = null;
        divider.g = null;
        divider.d = null;
        divider.h = null;
        divider.b = null;
        divider.o = null;
        divider.i = 0;
        divider.j = 524289;
        divider.k = 524289;
        divider.l = 1;
        divider.m = 1;
        divider.f = 80;
        divider.n = 0;
        actions.add(divider);

        y0();
        final String string = this.F().getString(R.string.label_cancel);
        w_2 cancel = new w_2();
        cancel.a = 4L;
        cancel.c = string;
        cancel.g = null;
        cancel.d = null;
        cancel.h = null;
        cancel.b = null;
        cancel.o = null;
        cancel.i = 0;
        cancel.j = 524289;
        cancel.k = 524289;
        cancel.l = 1;
        cancel.m = 1;
        cancel.f = 112;
        cancel.n = 0;
        actions.add(cancel);
    }

    @Override
    public final androidx.leanback.widget.v_2.a_2 N0() {
        String label;
        switch (getTrackType()) {
            case Audio: {
                label = F().getString(R.string.label_audio);
                break;
            }
            case Subtitles: {
                label = F().getString(R.string.label_closed_captions);
                break;
            }
            case Video: {
                label = F().getString(R.string.label_video_quality);
                break;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
        return new androidx.leanback.widget.v_2.a_2(label, null, null);
    }

    @Override
    public final void P0(w_2 action) {
        // Id 2 (auto) and 3 (off) both clear the selection, but only "off" schedules a language
        // update; id 1 applies the carried track; the cancel and divider ids do nothing. Every
        // path then navigates back.
        Long id = action == null ? null : action.a;
        if (id == null || id != 2L) {
            if (id == null || id != 3L) {
                if (id != null && id == 1L) {
                    Intent resultIntent = action.o;
                    if (resultIntent != null) {
                        Object obj = resultIntent.getSerializableExtra("track");
                        if (obj != null) {
                            // Any extra that is not a TrackInfo is dropped and nothing is
                            // selected.
                            if (!(obj instanceof TrackInfo)) obj = null;
                            TrackInfo trackInfo = (TrackInfo) obj;
                            if (trackInfo != null) {
                                source.selectTrack(getTrackType(), trackInfo);
                                // Only audio and subtitle choices are reported; video quality
                                // changes are not.
                                switch (getTrackType()) {
                                    case Audio:
                                    case Subtitles:
                                        scheduleTrackUpdate(trackInfo.getLanguage());
                                        break;
                                }
                            }
                        }
                    }
                }
            } else {
                source.selectTrack(getTrackType(), null);
                scheduleTrackUpdate(null);
            }
        } else {
            source.selectTrack(getTrackType(), null);
        }
        androidx.activity.m_2.h(this).q();
    }

    @Override
    public final Screen getScreen() {
        Screen screen;
        switch (getTrackType()) {
            case Video:
                screen = Screen.BitrateSelectionScreen.INSTANCE;
                break;
            case Subtitles:
                screen = Screen.ClosedCaptionsSelectionScreen.INSTANCE;
                break;
            case Audio:
                screen = Screen.AudioSelectionScreen.INSTANCE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return screen;
    }

    /**
     * Queues a one-time AudioTextTrackChangedWorker job that runs only with a network connection;
     * a null language stands for subtitles turned off.
     */
    public final void scheduleTrackUpdate(String language) {
        BaseBundle arguments = x0();
        // Missing ids read as 0.
        long channelId = arguments.getLong("channel_id");
        long vodId = arguments.getLong("vod_id");

        String type;
        switch (getTrackType()) {
            case Audio:
                type = "audio";
                break;
            case Subtitles:
                type = "subtitles";
                break;
            // Video has no reporting type, so nothing is queued.
            default:
                return;
        }
        q2.u_2.a_2<q2.o_2.a_2, q2.o_2> requestBuilder = new q2.o_2.a_2(AudioTextTrackChangedWorker.class);
        q2.c_2.a_2 constraintsBuilder = new q2.c_2.a_2();
        constraintsBuilder.a = q2.n_2.CONNECTED;
        q2.u_2.a_2 constrainedBuilder = (q2.o_2.a_2) requestBuilder.e(new q2.c_2(constraintsBuilder));

        HashMap<String, Object> keyValues = new HashMap<>();
        keyValues.put("channel_id", channelId);
        // The worker input uses "vodId" here while the argument key is "vod_id".
        keyValues.put("vodId", vodId);
        keyValues.put("language", language);
        keyValues.put("track_type", type);
        androidx.work.b_2 inputData = new androidx.work.b_2(keyValues);
        androidx.work.b_2.c(inputData);
        q2.o_2 workRequest = (q2.o_2) ((q2.o_2.a_2) ((q2.o_2.a_2) constrainedBuilder.g(inputData))
                .a("eu.obvano.tv.utils.AudioTextTrackChangedWorker")).b();
        ((q2.t_2) workScheduler.getValue()).c(workRequest);
    }

    /**
     * On resume, moves focus to the first checked action, or to position -1 when none is checked.
     */
    @Override
    public final void f0() {
        super.f0();
        List<w_2> actions = j_3;
        int position = 0;
        Iterator iterator = actions.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                position = -1;
                break;
            }
            if (((w_2) iterator.next()).c()) {
                break;
            }
            position++;
        }
        U0(position);
    }


    @Override
    public final androidx.leanback.widget.b0_2 M0() {
        return new TrackStylist(y0());
    }

    @Override
    public final int R0() {
        return R.style.BaseGuidedStep2Transparent;
    }

    public final TrackType getTrackType() {
        return (TrackType) trackType.getValue();
    }

}
