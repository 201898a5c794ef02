/*
 * Lets the viewer pick an audio, subtitle or video-quality track for the current playback in a
 * guided step. The "track_type" argument decides the title, the analytics screen and the track
 * list the controller supplies. It also decides the optional leading action: Off for subtitles,
 * Auto for video. Each track becomes an action with id 1 that carries the track in its intent.
 * Clicking a track, Auto or Off tells the controller which track to use, and audio or subtitle
 * changes also queue a network-bound background job with the chosen language. Every click closes
 * the step by popping the back stack.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import androidx.navigation.fragment.NavHostFragment;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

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

public final class TrackSelectionStep extends BaseGuidedFragment {
    /**
     * The playback controller supplies track lists, availability and seekability, and receives
     * every selection.
     */
    public final PlaybackController<?> source;

    /**
     * Resolved on first use from the arguments; TrackType.valueOf throws if "track_type" is
     * missing or is not a constant name, so the argument is required.
     */
    public final Lazy trackType;
    /**
     * Read once from the controller; later changes in its availability are not seen by this step.
     */
    public final Lazy enabled;
    public final Lazy workScheduler;

    public TrackSelectionStep(PlaybackController<?> source) {
        this.source = source;

        trackType = LazyKt.lazy(new Function0<TrackType>() {
            @Override
            public final TrackType invoke() {
                final String string = requireArguments().getString("track_type");
                return TrackType.valueOf(string);
            }
        });

        enabled = LazyKt.lazy(new Function0<Boolean>() {
            @Override
            public final Boolean invoke() {
                return Boolean.valueOf(TrackSelectionStep.this.source.isAvailable());
            }
        });

        // Lazy because requireContext fails until the fragment is attached, which happens after
        // this constructor runs.
        workScheduler = LazyKt.lazy(new Function0<Object>() {
            @Override
            public final Object invoke() {
                return WorkManager.getInstance(requireContext());
            }
        });
    }

    // Action ids: 1 track, 2 automatic quality, 3 subtitles off, 4 cancel, 5 divider.
    @Override
    public final void onCreateActions(List list, Bundle savedInstanceState) {
        // Only Text and Video add a leading action; Audio lists its tracks alone.
        switch (getTrackType()) {
            case Audio: {
                break;
            }
            case Text: {
                GuidedAction.Builder builder = new GuidedAction.Builder(requireContext());
                builder.id(3L);
                // Off starts checked when the controller reports the stream as not seekable.
                builder.checked(!this.source.isSeekable());
                builder.checkSetId(GuidedAction.DEFAULT_CHECK_SET_ID);
                builder.title(this.getResources().getString(R.string.label_off));
                GuidedAction action = builder.build();
                ((ArrayList) list).add(action);
                break;
            }
            case Video: {
                final GuidedAction.Builder builder = new GuidedAction.Builder(this.requireContext());
                builder.id(2L);
                // Auto is checked when the controller reports it available, and the track loop
                // then leaves every video track unchecked.
                builder.checked((Boolean) this.enabled.getValue());
                builder.checkSetId(GuidedAction.DEFAULT_CHECK_SET_ID);
                builder.title(this.getResources().getString(R.string.label_auto));
                final GuidedAction action = builder.build();
                ((ArrayList<GuidedAction>) list).add(action);
                break;
            }
        }

        Iterable iterable;
        // Picks the track list matching the type.
        switch (this.getTrackType()) {
            case Video: {
                iterable = this.source.getVideoTracks();
                break;
            }
            case Text: {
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

        // Sized to the collection's element count, or to 10 when the source is not a Collection.
        ArrayList<GuidedAction> trackActions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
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
                // The copy keeps id, selection, language, index and type and replaces only the
                // label.
                track = new SubtitleTrack(id, selected, "Enable", language, index, type);
            }
            GuidedAction.Builder builder = new GuidedAction.Builder(requireContext());
            // Every track shares id 1; onGuidedActionClicked tells them apart only by the track
            // stored in the intent.
            builder.id(1L);
            builder.checkSetId(GuidedAction.DEFAULT_CHECK_SET_ID);
            boolean checked = false;
            // A track is checked when it is selected, except for video while Auto is available: a
            // selected video track with Auto available stays unchecked, while a selected audio
            // track is always checked.
            if ((!(Boolean) enabled.getValue() || getTrackType() != TrackType.Video) && track.isSelected()) {
                checked = true;
            }
            builder.checked(checked);
            Intent intent = new Intent();
            // The track travels in the intent extra and is read back in onGuidedActionClicked, so
            // TrackInfo must stay serializable.
            intent.putExtra("track", track);
            builder.intent(intent);
            builder.title(track.getLabel());
            trackActions.add(builder.build());
        }
        ArrayList<GuidedAction> actions = (ArrayList<GuidedAction>) list;
        // Resulting order: the optional Off or Auto, then the tracks, the divider and Cancel.
        actions.addAll(trackActions);

        // Divider with id 5; TrackStylist gives it its own layout by that id. It is not focusable.
        GuidedAction divider = new GuidedAction.Builder(requireContext()).id(5L).focusable(false).build();
        actions.add(divider);

        Context context = requireContext();
        final String string = this.getResources().getString(R.string.label_cancel);
        // Cancel (id 4) has no branch in onGuidedActionClicked and only closes the step.
        GuidedAction cancel = new GuidedAction.Builder(context).id(4L).title(string).build();
        actions.add(cancel);
    }

    @Override
    public final GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        String label;
        switch (getTrackType()) {
            case Audio: {
                label = getResources().getString(R.string.label_audio);
                break;
            }
            case Text: {
                label = getResources().getString(R.string.label_closed_captions);
                break;
            }
            case Video: {
                label = getResources().getString(R.string.label_video_quality);
                break;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
        // Only a title is set; description, breadcrumb and icon are null.
        return new GuidanceStylist.Guidance(label, null, null, null);
    }

    @Override
    public final void onGuidedActionClicked(GuidedAction action) {
        // A null action gives a null id, which matches no branch and just closes the step.
        Long id = action == null ? null : action.getId();
        if (id == null || id != 2L) {
            if (id == null || id != 3L) {
                if (id != null && id == 1L) {
                    Intent resultIntent = action.getIntent();
                    if (resultIntent != null) {
                        Object obj = resultIntent.getSerializableExtra("track");
                        if (obj != null) {
                            // An extra of any other type is treated as absent, so the click only
                            // closes the step.
                            if (!(obj instanceof TrackInfo)) obj = null;
                            TrackInfo trackInfo = (TrackInfo) obj;
                            if (trackInfo != null) {
                                source.selectTrack(getTrackType(), trackInfo);
                                // Video selections queue no background job; only audio and
                                // subtitle changes pass on the track's language.
                                switch (getTrackType()) {
                                    case Audio:
                                    case Text:
                                        scheduleTrackUpdate(trackInfo.getLanguage());
                                        break;
                                }
                            }
                        }
                    }
                }
            } else {
                // Off (id 3) clears the selection and queues the job with a null language.
                source.selectTrack(getTrackType(), null);
                scheduleTrackUpdate(null);
            }
        } else {
            // Auto (id 2) clears the track selection without queuing any background job.
            source.selectTrack(getTrackType(), null);
        }
        // Reached on every path, so each click closes the step after any selection.
        NavHostFragment.findNavController(this).popBackStack();
    }

    @Override
    public final Screen getTrackedScreen() {
        Screen screen;
        switch (getTrackType()) {
            case Video:
                screen = Screen.BitrateSelectionScreen.INSTANCE;
                break;
            case Text:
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
     * Queues a one-off job that runs only with a network connection. It carries the channel id,
     * the VOD id, the language (null when cleared) and "audio" or "subtitles". Video returns
     * before anything is built.
     */
    public final void scheduleTrackUpdate(String language) {
        BaseBundle arguments = requireArguments();
        // getLong yields 0 when a key is absent, so a missing channel or VOD id reaches the job as
        // 0.
        long channelId = arguments.getLong("channel_id");
        long vodId = arguments.getLong("vod_id");

        String type;
        switch (getTrackType()) {
            case Audio:
                type = "audio";
                break;
            case Text:
                type = "subtitles";
                break;
            default:
                return;
        }
        WorkRequest.Builder<OneTimeWorkRequest.Builder, OneTimeWorkRequest> requestBuilder = new OneTimeWorkRequest.Builder(AudioTextTrackChangedWorker.class);
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        WorkRequest.Builder constrainedBuilder = (OneTimeWorkRequest.Builder) requestBuilder.setConstraints(constraintsBuilder.build());

        HashMap<String, Object> keyValues = new HashMap<>();
        keyValues.put("channel_id", channelId);
        // The VOD id is read from the argument "vod_id" but stored in the input data as "vodId".
        keyValues.put("vodId", vodId);
        keyValues.put("language", language);
        keyValues.put("track_type", type);
        Data inputData = new Data(keyValues);
        // Serializing the data checks it against WorkManager's size limit and throws if the limit
        // is exceeded.
        Data.toByteArrayInternal(inputData);
        // The tag is the worker's class name, so queued jobs of this kind can be found or
        // cancelled by tag.
        OneTimeWorkRequest workRequest = (OneTimeWorkRequest) ((OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) constrainedBuilder.setInputData(inputData))
                .addTag("eu.obvano.tv.utils.AudioTextTrackChangedWorker")).build();
        ((WorkManager) workScheduler.getValue()).enqueue(workRequest);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Selects the first checked action, counting every action in list order. For example, with
        // Auto checked first the position is 0, with the second audio track selected it is 1, and
        // with no checked action it is -1.
        List<GuidedAction> actions = getActions();
        int position = 0;
        Iterator iterator = actions.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                position = -1;
                break;
            }
            if (((GuidedAction) iterator.next()).isChecked()) {
                break;
            }
            position++;
        }
        setSelectedActionPosition(position);
    }


    @Override
    public final GuidedActionsStylist onCreateActionsStylist() {
        return new TrackStylist(requireContext());
    }

    @Override
    public final int onProvideTheme() {

        return R.style.BaseGuidedStep2Transparent;
    }

    public final TrackType getTrackType() {
        // Parses the argument on the first call and returns the cached constant after that.
        return (TrackType) trackType.getValue();
    }

}
