/*
 * Implementers supply getViewGroup and getOverlays, and the default methods map these onto
 * AdViewProvider's two methods, so an implementation needs no ad-specific code.
 */
package subtitles;

import android.view.ViewGroup;

import com.google.android.exoplayer2.ui.AdOverlayInfo;
import com.google.android.exoplayer2.ui.AdViewProvider;

import java.util.List;

/**
 * The players' ad/overlay view provider (ExoPlayer's {@link AdViewProvider} under the names the
 * player code uses): the view group ads render into and the overlays registered over it.
 */
public interface PlayerConfig extends AdViewProvider {
    List<AdOverlayInfo> getOverlays();

    ViewGroup getViewGroup();

    @Override
    default ViewGroup getAdViewGroup() {
        return getViewGroup();
    }

    @Override
    default List<AdOverlayInfo> getAdOverlayInfos() {
        List<AdOverlayInfo> overlays = getOverlays();
        // A null overlay list falls back to AdViewProvider's own default rather than reaching
        // ExoPlayer as null.
        return overlays != null ? overlays : AdViewProvider.super.getAdOverlayInfos();
    }
}
