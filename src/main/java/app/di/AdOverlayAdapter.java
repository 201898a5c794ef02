/*
 * Presents the PlayerControl's current subtitle selection as a PlayerConfig. Each call re-reads
 * that selection and delegates to it, with fallbacks for when no selection is set.
 */
package app.di;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.player.PlayerControl;

import com.google.android.exoplayer2.ui.AdOverlayInfo;
import subtitles.PlayerConfig;

public final class AdOverlayAdapter implements PlayerConfig {
    public final Object playerAdapter;

    public AdOverlayAdapter(Object playerAdapter) {
        this.playerAdapter = playerAdapter;
    }

    @Override // subtitles.PlayerConfig
    public final List<AdOverlayInfo> getOverlays() {
        List<AdOverlayInfo> list;
        PlayerConfig subtitleSelection = ((PlayerControl) playerAdapter).getSubtitleSelection();
        if (subtitleSelection != null) {
            list = subtitleSelection.getOverlays();
        } else {
            list = null;
        }
        // Callers of getOverlays get a list in every case. A missing selection, or a null list
        // returned by it, becomes a new empty ArrayList on each call.
        return list == null ? new ArrayList<>() : list;
    }

    @Override // subtitles.PlayerConfig
    public final ViewGroup getViewGroup() {
        PlayerConfig subtitleSelection = ((PlayerControl) playerAdapter).getSubtitleSelection();
        if (subtitleSelection != null) {
            return subtitleSelection.getViewGroup();
        }
        // Unlike getOverlays, there is no fallback here, so a missing selection yields a null
        // ViewGroup.
        return null;
    }
}
