/*
 * Wraps one fixed cue list as an ExoPlayer Subtitle with a single event at time 0. Any time from 0
 * on gets the whole list, and a negative time gets none.
 */
package caption;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

import java.util.Collections;
import java.util.List;

/**
 * A subtitle with one event at time 0: its cues show from the start of the sample on, until the
 * next sample replaces them.
 */
public final class CueSet implements Subtitle {
    public final List<Cue> cues;
    /** The kind the decoder passes along (3 for captions); it does not change the timing. */
    public final int kind;

    public CueSet(List<Cue> cues, int kind) {
        this.cues = cues;
        this.kind = kind;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // For a negative time, the next event is index 0; from 0 on, no event is left, so the
        // result is C.INDEX_UNSET.
        return timeUs < 0 ? 0 : C.INDEX_UNSET;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(int index) {
        if (index != 0) {
            throw new IllegalArgumentException("No event at index " + index);
        }
        return 0;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        // Returns the stored list itself, not a copy.
        return timeUs >= 0 ? cues : Collections.emptyList();
    }
}
