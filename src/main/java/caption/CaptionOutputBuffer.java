/*
 * Subtitle output buffer that, when released, hands itself back to the non-null CaptionDecoder
 * that created it.
 */
package caption;

import java.util.Objects;

import com.google.android.exoplayer2.text.SubtitleOutputBuffer;

public final class CaptionOutputBuffer extends SubtitleOutputBuffer {
   public final CaptionDecoder owner;

   @Override
   public final void release() {
      CaptionDecoder decoder = this.owner;
      Objects.requireNonNull(decoder);
      decoder.releaseOutputBuffer(this);
   }

   public CaptionOutputBuffer(CaptionDecoder owner) {
      this.owner = owner;
   }
}
