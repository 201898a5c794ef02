/*
 * Copies a transport-stream elementary stream into one text track with MIME type
 * "application/arib" and language "por". createTracks must run first to set the track output.
 * After that, packetStarted opens a sample with its time, consume forwards each payload chunk, and
 * packetFinished commits the sample with the byte count gathered since the start. Data that
 * arrives outside a started packet, or after a seek, is dropped.
 */
package caption;

import com.google.android.exoplayer2.Format;

import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;

import java.util.Objects;

import com.google.android.exoplayer2.util.ParsableByteArray;

public final class CaptionTrackWriter implements ElementaryStreamReader {
   public boolean active;
   public int bytesWritten;
   public long startTime;
   public TrackOutput trackOutput;

   @Override
   public final void seek() {
      this.active = false;
   }

   @Override
   public final void consume(ParsableByteArray data) {
      if(this.active) {
         int length = data.limit() - data.getPosition();
         TrackOutput output = this.trackOutput;
         Objects.requireNonNull(output);
         output.sampleData(data, length);
         this.bytesWritten += length;
      }

   }

   @Override
   public final void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
      Format.Builder builder = new Format.Builder();
      idGenerator.generateNewId();
      TrackOutput output = extractorOutput.track(idGenerator.getTrackId(), 3);
      this.trackOutput = output;
      Objects.requireNonNull(output);
      builder.setId(idGenerator.getFormatId());
      builder.setSampleMimeType("application/arib");
      builder.setLanguage("por");
      output.format(builder.build());
   }

   @Override
   public final void packetStarted(long timeUs, int flags) {
      this.active = true;
      this.startTime = timeUs;
      this.bytesWritten = 0;
   }

   @Override
   public final void packetFinished() {
      if(this.active) {
         TrackOutput output = this.trackOutput;
         Objects.requireNonNull(output);
         // Each sample is committed with flags 1, its byte total and offset 0; clearing active
         // means a second finish writes nothing.
         output.sampleMetadata(this.startTime, 1, this.bytesWritten, 0, null);
         this.active = false;
      }

   }
}
