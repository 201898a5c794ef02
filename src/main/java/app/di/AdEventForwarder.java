/*
 * Relays each ad event to the listener that the PlayerControl currently holds, and drops the event
 * when none is set.
 */
package app.di;

import com.google.ads.interactivemedia.v3.api.AdEvent;

import app.player.PlayerControl;

public final class AdEventForwarder implements AdEvent.AdEventListener {
    public final Object playerAdapter;

    @Override // com.google.ads.interactivemedia.v3.api.AdEvent.AdEventListener
    public final void onAdEvent(AdEvent adEvent) {
        Object adapter = this.playerAdapter;
        // The listener is looked up on every event instead of being cached, so setting or clearing
        // it later takes effect from the next event.
        AdEvent.AdEventListener adEventListener = ((PlayerControl) adapter).getAdEventListener();
        if (adEventListener != null) {
            adEventListener.onAdEvent(adEvent);
        }
    }

    public AdEventForwarder(Object playerAdapter) {
        this.playerAdapter = playerAdapter;
    }
}
