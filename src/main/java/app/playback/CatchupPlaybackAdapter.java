/*
 * Decides which playback controls to show for a glue over a PlaybackController, reading the public
 * fields on every call. getControlsFlags returns 0 unless isActivelyPlaying holds, which needs the
 * base glue's answer and a current stream with controlsEnabled. Otherwise it starts from 7 and ORs
 * in 32, 8 and 16 from the quality, buffer and time fields.
 */
package app.playback;

import android.content.Context;

import eu.obvano.data.model.Stream;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/** Controls glue whose actions depend on the current stream and on the given times. */
public final class CatchupPlaybackAdapter<T extends PlaybackController<?>> extends VideoControlsGlue<T> {
  public boolean highQuality;

  public Integer bufferMinutes;

  public Date startTime;

  public Date endTime;

  public CatchupPlaybackAdapter(Context context, T delegate) {
    super(context, delegate);
  }

  @Override
  public final long getControlsFlags() {
    boolean isActive = isActivelyPlaying();
    long result = 0;
    if (isActive) {
      long flags = 7L;
      if (highQuality) {
        flags |= 32L;
      }
      // A null endTime compares against 0, so flag 8 stays clear; bufferMinutes 30 is compared as
      // 1,800,000 ms against endTime's epoch millis.
      if (bufferMinutes != null
          && TimeUnit.MINUTES.toMillis(bufferMinutes) < (endTime != null ? endTime.getTime() : 0L)) {
        flags |= 8L;
      }
      if (startTime != null && startTime.getTime() < System.currentTimeMillis()) {
        flags |= 16L;
      }
      result = flags;
    }
    return result;
  }

  @Override
  public final boolean isActivelyPlaying() {
    boolean result = false;
    if (super.isActivelyPlaying()) {
      Stream stream = ((PlaybackController<?>) getPlayerAdapter()).getStream();
      result = stream != null && stream.controlsEnabled;
    }
    return result;
  }
}
