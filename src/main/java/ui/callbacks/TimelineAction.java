/*
 * An immutable pair of the guide's adapter and an action code, with no behaviour of its own; the
 * click listener reads both fields, which never change after construction.
 */
package ui.callbacks;

import tvguide.adapter.TvGuideAdapter;

/**
 * Click target of the TV guide's event cells: the adapter sets one on every event holder, and the
 * holder's click listener (app.screens.ActionClickListener) looks the clicked event up in
 * {@link #adapter} and hands it to the adapter's callback.
 */
public final class TimelineAction {
    public final TvGuideAdapter adapter;
    /** What the click does; the guide uses only its event click. */
    public final int type;

    public TimelineAction(TvGuideAdapter adapter, int type) {
        this.adapter = adapter;
        this.type = type;
    }
}
