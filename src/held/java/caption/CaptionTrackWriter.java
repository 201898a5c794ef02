package caption;

import com.google.android.exoplayer2.Format;

import demux.ChannelsBindUi;
import demux.PayloadConsumer;

import extract.SampleSink;
import extract.TrackFactory;

import java.util.Objects;

import parsing.CustomerRepository;

/**
 * Writes each packet's payload as one sample of a text track.
 */
public final class CaptionTrackWriter implements PayloadConsumer {
   public boolean active;
   public int bytesWritten;
   public long startTime;
   public SampleSink trackOutput;

   @Override
   public final void seek() {
      // Drops the packet in progress. Payload is ignored, and no sample is written, until the next
      // packetStarted.
      this.active = false;
   }

   @Override
   public final void consume(CustomerRepository data) {
      if(this.active) {
         // Takes everything from position to limit.
         int length = data.limit - data.position;
         SampleSink output = this.trackOutput;
         Objects.requireNonNull(output);
         output.sampleData(data, length);
         this.bytesWritten += length;
      }

   }

   @Override
   public final void createTracks(TrackFactory extractorOutput, ChannelsBindUi.IdGenerator idGenerator) {
      Format.Builder builder = new Format.Builder();
      // The generator must be advanced before its ids are read.
      idGenerator.advance();
      SampleSink output = extractorOutput.track(idGenerator.getTrackId(), 3);
      this.trackOutput = output;
      // Fails before the format is set if the factory returns no output.
      Objects.requireNonNull(output);
      builder.id = idGenerator.getFormatId();
      builder.sampleMimeType = "application/arib";
      builder.language = "por";
      output.format(new Format(builder));
   }

   @Override
   public final void packetStarted(long timeUs, int flags) {
      // Resets the byte count so each sample covers exactly one packet.
      this.active = true;
      this.startTime = timeUs;
      this.bytesWritten = 0;
   }

   @Override
   public final void packetFinished() {
      if(this.active) {
         SampleSink output = this.trackOutput;
         Objects.requireNonNull(output);
         // The sample size is every byte consumed since packetStarted.
         output.sampleMetadata(this.startTime, 1, this.bytesWritten, 0, null);
         this.active = false;
      }

   }
}
