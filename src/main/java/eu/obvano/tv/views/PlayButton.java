/*
 * Detail-screen button whose icon and text follow a PlaybackState. setState stores the state and
 * redraws the button. applyState picks a buy or play icon and builds the text from a base label
 * plus the state's optional label.
 */
package eu.obvano.tv.views;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import br.yplay.yplaytv.R;

import kotlin.text.StringsKt;

import model.PlaybackState;

public final class PlayButton extends DetailsActionButton {
    public PlaybackState state;

    public PlayButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        // The button starts in a Playable state, so it shows the play icon and play text, plus any
        // label that state carries, before any setState.
        this.state = new PlaybackState.Playable(null, 1, null);
        applyState(this.state);
    }

    public final void applyState(PlaybackState playbackState) {
        Drawable drawable;
        String label;
        // ProgressLabels is the only state that gets the buy icon. Every other state, including
        // any subclass not tested below, gets the play icon.
        if (playbackState instanceof PlaybackState.ProgressLabels) {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_buy);
        } else {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_play);
        }
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
        if (playbackState instanceof PlaybackState.ProgressLabels) {
            label = getResources().getString(R.string.label_buy);
        } else if (playbackState instanceof PlaybackState.Playable) {
            label = getResources().getString(R.string.label_play);
            Intrinsics.checkNotNullExpressionValue(label, "resources.getString(R.string.label_play)");
            PlaybackState.Playable playable = (PlaybackState.Playable) playbackState;
            String playableLabel = playable.label;
            if (!(playableLabel == null || StringsKt.isBlank(playableLabel))) {
                // Appends the state's label after a space. If label_play gives "Play" and the
                // label is "S1 E2", the text becomes "Play S1 E2". A null or blank label leaves
                // the base text unchanged.
                label = String.format("%s %s", label, playable.label);
            }
        } else if (playbackState instanceof PlaybackState.PlaybackStateActive) {
            label = getResources().getString(R.string.label_continue);
            Intrinsics.checkNotNullExpressionValue(label, "resources.getString(R.string.label_continue)");
            PlaybackState.PlaybackStateActive resumable = (PlaybackState.PlaybackStateActive) playbackState;
            String resumableLabel = resumable.label;
            if (!(resumableLabel == null || StringsKt.isBlank(resumableLabel))) {
                label = String.format("%s %s", label, resumable.label);
            }
        } else {
            // Any other state leaves the text empty, because TextView shows null as an empty
            // string.
            label = null;
        }
        setText(label);
    }

    public final PlaybackState getState() {
        return this.state;
    }

    public final void setState(PlaybackState playbackState) {
        Intrinsics.checkNotNullParameter(playbackState, "value");
        this.state = playbackState;
        applyState(playbackState);
    }
}
