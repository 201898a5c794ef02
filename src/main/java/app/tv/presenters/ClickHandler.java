/*
 * One click listener serves two card actions, chosen by kind. Kind 0 forwards a reminder click for
 * a HomeCardModel to the presenter's listener. Any other kind toggles a preview card's mute button
 * and its player volume.
 */
package app.tv.presenters;

import android.view.View;

import eu.obvano.tv.views.MuteButton;

import kotlin.jvm.internal.Intrinsics;

import app.home.model.HomeCardModel;

public final class ClickHandler implements View.OnClickListener {
    /**
     * 0 selects the reminder action. Every other value, including the 1 set by the MuteButton
     * constructor, selects the mute toggle, which expects owner and payload to be the preview
     * presenter and a MuteButton.
     */
    public final int kind;
    public final ContentCardPresenter owner;
    public final Object payload;

    public ClickHandler(ContentCardPresenter presenter, Object obj, int i3) {
        this.kind = i3;
        this.owner = presenter;
        this.payload = obj;
    }

    /**
     * The mute toggle of a full-width preview card (kind 1).
     */
    public ClickHandler(ContentCardPresenter presenter, MuteButton muteButton) {
        this(presenter, muteButton, 1);
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ContentCardPresenter presenter = this.owner;
                Object item = this.payload;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                ContentCardPresenter.ContentActionListener contentActionListener = presenter.listener;
                // With no listener attached, the click is ignored.
                if (contentActionListener != null) {
                    contentActionListener.onReminderClick((HomeCardModel) item);
                    return;
                }
                return;
            default:
                HomeCardModelFullWidthPresenterWithPreview previewCardPresenter = (HomeCardModelFullWidthPresenterWithPreview) this.owner;
                MuteButton muteButton = (MuteButton) this.payload;
                Intrinsics.checkNotNullParameter(previewCardPresenter, "this$0");
                Intrinsics.checkNotNullParameter(muteButton, "$this_apply");
                // The volume is chosen from the state before the toggle. A button with muted true
                // sets volume 1.0 and then becomes unmuted; an unmuted one sets 0.0 and becomes
                // muted.
                previewCardPresenter.player.setVolume(muteButton.muted ? 1.0f : 0.0f);
                muteButton.setMuted(!muteButton.muted);
                return;
        }
    }
}
