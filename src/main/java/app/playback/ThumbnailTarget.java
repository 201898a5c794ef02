/*
 * Coil target for one seek index of a SeekThumbnailProvider. On success it stores the bitmap in
 * the provider's cache, passes it to the leanback callback, then drops the pending entry so that
 * index is no longer treated as in flight; error and start events change nothing.
 */
package app.playback;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.leanback.widget.PlaybackSeekDataProvider;

/** Target for seek thumbnail bitmap loading. */
public final class ThumbnailTarget implements coil.target.Target {
  public final SeekThumbnailProvider provider;

  public final int index;

  /** Receives the loaded thumbnail. */
  public final PlaybackSeekDataProvider.ResultCallback callback;

  public ThumbnailTarget(SeekThumbnailProvider provider, int index, PlaybackSeekDataProvider.ResultCallback callback) {
    this.provider = provider;
    this.index = index;
    this.callback = callback;
  }

  @Override
  public final void onSuccess(Drawable result) {
    Bitmap bitmap = ((BitmapDrawable) result).getBitmap();
    provider.cache.put(index, bitmap);
    callback.onThumbnailLoaded(bitmap, index);
    provider.pending.remove(index);
  }

  @Override
  public final void onError(Drawable drawable) {

  }

  @Override
  public final void onStart(Drawable drawable) {

  }
}
