/*
 * Only carries the fragment reference, typed as Object; it has no behaviour of its own.
 */
package listeners;

/**
 * The TV guide adapter's event-click callback: the fragment that opens the clicked event (see
 * app.screens.ActionClickListener).
 */
public final class Callback {
    public final Object fragment;

    public Callback(Object fragment) {
        this.fragment = fragment;
    }
}
