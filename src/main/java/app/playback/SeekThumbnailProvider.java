/*
 * Supplies leanback seek positions and their thumbnails cut from sprite sheets described by a
 * manifest. getSeekPositions builds up to 100 positions once and keeps them until reset().
 * getThumbnail cancels Coil requests more than five indices from the asked position, serves cached
 * bitmaps, and starts one request per missing index. ThumbnailTarget fills the shared cache and
 * pending map when a request succeeds.
 */
package app.playback;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import androidx.leanback.widget.PlaybackSeekDataProvider;

import app.detail.BitmapTileTransform;

import eu.obvano.data.model.ThumbnailsManifest;
import eu.obvano.data.model.ThumbnailsManifestFormula;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

/** Provides thumbnail bitmaps for each seek position. */
public final class SeekThumbnailProvider extends PlaybackSeekDataProvider {
  public final Context context;
  public final ThumbnailsManifest manifest;
  public final PlaybackController<?> owner;
  public final HashMap<Integer, coil.request.Disposable> pending;
  public final LruCache<Integer, Bitmap> cache;

  public SeekThumbnailProvider(Context context,
                               ThumbnailsManifest manifest,
                               PlaybackController<?> owner) {
    this.context = context;
    this.manifest = manifest;
    this.owner = owner;
    loader = coil.Coil.imageLoader(context);
    pending = new HashMap<>();
    cache = new LruCache<>(16);
    seekPositions = new long[0];
  }

  public final coil.ImageLoader loader;

  /**
   * Cached seek positions.
   */
  public long[] seekPositions;

  @Override
  public final long[] getSeekPositions() {
    // An empty array means not yet built, as after construction or reset(); a built array is
    // returned unchanged until reset().
    boolean isLength = seekPositions.length == 0;
    if (isLength) {
      // The step is a hundredth of the duration: 3,600,000 ms gives 36,000 ms; a duration under
      // 100 ms gives 0 and leaves the array empty, so a later call tries again.
      long positionMs = owner.getDuration() / 100;
      if (positionMs > 0) {
        if (manifest.getTimestamp() > 0) {
          // Positions stop once the currently available time has been passed.
          ArrayList list = new ArrayList();
          // The gap between the owner's two positions, taken from now and then one manifest
          // interval, bounds how far positions may go.
          long currentPlayheadMs = owner.getPosition() - owner.getCurrentPosition();
          long availableMs = System.currentTimeMillis() - currentPlayheadMs - manifest.formula.interval;
          long position = 0;
          // Each position is added before the bound is checked, so the last may pass it: with a
          // 36,000 ms step and a 100,000 ms bound the list holds 0, 36,000, 72,000 and 108,000.
          for (int i = 0; i < 100 && position < availableMs; i++) {
            position = i * positionMs;
            list.add(position);
          }
          seekPositions = new long[list.size()];
          int n = list.size();
          for (int i = 0; i < n; i++) {
            seekPositions[i] = (long) list.get(i);
          }
        } else {
          // Evenly spaced positions over the whole duration.
          seekPositions = new long[100];
          for (int i = 0; i < 100; i++) {
            seekPositions[i] = i * positionMs;
          }
        }
      }
    }
    return seekPositions;
  }

  @Override
  public final void getThumbnail(int position, PlaybackSeekDataProvider.ResultCallback callback) {
    int start = Math.max(0, position - 5);
    // Window of up to ten indices: position 3 with 100 positions gives indices 0 to 7.
    int end = Math.min(position + 5, seekPositions.length);
    // Iterates a copy of the keys so pending can be changed while looping; requests outside the
    // window are cancelled.
    for (int idx : new HashSet<>(pending.keySet())) {
      if (idx < start || end <= idx) {
        coil.request.Disposable request = pending.remove(idx);
        if (request != null) {
          request.dispose();
        }
      }
    }
    if (callback == null) return;
    for (int i = start, n = end; i < n; i++) {
      Bitmap bitmap = cache.get(i);
      if (bitmap != null) {
        callback.onThumbnailLoaded(bitmap, i);
        continue;
      }
      // An index with a request in flight is skipped, so repeated calls for nearby positions don't
      // start duplicate requests.
      if (!pending.containsKey(i)) {
        long seekTimeMs = seekPositions[i];

        // Shift the position by the manifest's timestamp.
        if (manifest.getTimestamp() > 0) {
          long playbackSkewMs = owner.getPosition() - owner.getCurrentPosition();
          long currentTimeMs = System.currentTimeMillis();
          long availableTimeMs = currentTimeMs - playbackSkewMs;
          seekTimeMs += TimeUnit.SECONDS.toMillis(manifest.getTimestamp()) - availableTimeMs;
        }

        // Pick the sprite sheet and the tile within it.
        ThumbnailsManifestFormula formula = manifest.formula;
        double durationMillis = formula.interval;
        int gridRows = formula.rows;
        int gridColumns = formula.columns;
        int imagesPerSlice = gridRows * gridColumns;
        // With interval 10,000, a 5 by 5 grid and seekTimeMs 260,000, seekIndex is 26, giving
        // sheet t2 and tile 1; sheets are numbered from 1.
        int seekIndex = kotlin.math.MathKt.roundToInt(seekTimeMs / durationMillis);
        int slice = seekIndex / imagesPerSlice + 1;
        int tile = seekIndex % imagesPerSlice;

        coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(context);
        builder.data(String.format("%s/t%d.jpg", Arrays.copyOf(new Object[]{manifest.baseUrl, slice}, 2)));
        builder.transformations(new BitmapTileTransform(tile, gridRows, gridColumns));
        builder.target(new ThumbnailTarget(this, i, callback));
        coil.request.ImageRequest request = builder.build();
        pending.put(i, loader.enqueue(request));
      }
    }
  }

  @Override
  public final void reset() {
    for (int idx : new HashSet<>(pending.keySet())) {
      coil.request.Disposable request = pending.remove(idx);
      if (request != null) {
        request.dispose();
      }
    }
    cache.evictAll();
    seekPositions = new long[0];
  }
}
