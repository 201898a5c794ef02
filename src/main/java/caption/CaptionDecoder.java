/*
 * Decodes caption packets into ExoPlayer cues. decode takes each queued input buffer, clears the
 * kept cues on reset, and passes its bytes to decodeData, which checks two header bytes, skips the
 * group header fields and hands the caption payload to parseCaptionData. That method walks the
 * data units, collects text from units of type 32 into trimmed lines and replaces the cues field
 * with one left-aligned cue, while skipCommand consumes control-code arguments so reading stays
 * aligned. The cues field persists between buffers, so a buffer with no text repeats the last cue
 * until code 12 or a reset empties it.
 */
package caption;

import android.text.Layout;
import android.text.TextUtils;

import com.google.android.exoplayer2.util.ParsableBitArray;

import com.google.android.exoplayer2.decoder.SimpleDecoder;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;

import com.google.android.exoplayer2.decoder.DecoderException;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.text.SubtitleDecoderException;

import kotlin.collections.CollectionsKt;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.logging.Logger;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.SubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.text.Subtitle;

import caption.CueSet;

import kotlin.collections.EmptyList;

public final class CaptionDecoder extends SimpleDecoder<SubtitleInputBuffer, SubtitleOutputBuffer, SubtitleDecoderException> implements SubtitleDecoder {
   /**
    * Last decoded cues, shared across calls; replaced only when a text unit yields lines, and
    * emptied by control code 12 or a reset.
    */
   public List<Cue> cues;

   public CaptionDecoder() {
      // SimpleDecoder pools two input and two output buffers; input buffers start with room for
      // 1024 bytes.
      super(new SubtitleInputBuffer[2], new SubtitleOutputBuffer[2]);
      this.setInitialInputBufferSize(1024);
      this.cues = EmptyList.INSTANCE;
   }

   /**
    * Returns the current cues wrapped in a CueSet; a header mismatch is only logged, so the cues
    * from earlier buffers come back unchanged.
    */
   public final Subtitle decodeData(byte[] data, int size) {
      // A null array is read as empty, but size still sets the reader's limit.
      if(data == null) {
         data = new byte[0];
      }

      ParsableBitArray reader = new ParsableBitArray(data, size);
      int value = reader.readBits(8);
      if(value != 128) {
         Logger.DEFAULT.i("Unexpected data group id: " + Integer.toHexString(value));
      } else {
         value = reader.readBits(8);
         if(value != 255) {
            Logger.DEFAULT.i("Unexpected private stream id: " + Integer.toHexString(value));
         } else {
            reader.skipBits(4);
            // The 4-bit field is a count of bits to skip, not bytes.
            reader.skipBits(reader.readBits(4));
            value = reader.readBits(6);
            reader.skipBits(2);
            reader.skipBits(8);
            reader.skipBits(8);
            reader.skipBits(16);
            // A 6-bit value of 0 or 32 selects the branch with a list of entries before the
            // payload; other values go straight to the payload length.
            if(value != 0 && value != 32) {
               value = reader.readBits(2);
               reader.skipBits(6);
               // 2-bit values 1 or 2 add 40 more bits (32 + 4 + 4) before the length.
               if(value == 1 || value == 2) {
                  reader.skipBits(32);
                  reader.skipBits(4);
                  reader.skipBits(4);
               }

               value = reader.readBits(24);
               this.parseCaptionData(reader, value);
            } else {
               value = reader.readBits(2);
               reader.skipBits(6);
               // In this branch only the value 2 adds the 40 extra bits.
               if(value == 2) {
                  reader.skipBits(32);
                  reader.skipBits(4);
                  reader.skipBits(4);
               }

               value = reader.readBits(8);

               // Each entry takes 40 bits, or 48 when its 4-bit kind is 12, 13 or 14; for example,
               // entries of kinds 12 and 1 consume 48 + 40 = 88 bits.
               for(int index = 0; index < value; ++index) {
                  reader.skipBits(3);
                  reader.skipBits(1);
                  int kind = reader.readBits(4);
                  switch(kind) {
                  case 12:
                  case 13:
                  case 14:
                     reader.skipBits(8);
                     break;
                  default:
                     break;
                  }

                  reader.skipBits(24);
                  reader.skipBits(4);
                  reader.skipBits(2);
                  reader.skipBits(2);
               }

               // 24-bit payload length in bytes, which bounds the unit loop in parseCaptionData.
               value = reader.readBits(24);
               this.parseCaptionData(reader, value);
            }
         }
      }

      return new CueSet(this.cues, 3);
   }

   /**
    * Counts bytes in offset: one per tag, one for the unit type, three for the size, then the
    * unit's declared size, whatever the inner loop actually reads.
    */
   public final void parseCaptionData(ParsableBitArray reader, int length) {
      int offset = 0;
      while(offset < length) {
         int tag = reader.readBits(8);
         ++offset;
         // Bytes other than 31 are consumed one at a time until a unit tag is found.
         if(tag != 31) {
            continue;
         }

         int unitType = reader.readBits(8);
         ++offset;
         int unitSize = reader.readBits(24);
         // next is the offset just past the 5-byte unit header; a tag at offset 0 gives next 5,
         // and with unitSize 4 the following tag is read at offset 9.
         int next = offset + 3;
         if(unitType == 32) {
            ArrayList list = new ArrayList();
            StringBuilder builder = new StringBuilder();
            // end is a bit position, so the byte size is multiplied by 8.
            int end = unitSize * 8 + reader.getPosition();

            while(reader.getPosition() < end) {
               int code = reader.readBits(8);
               // skipCommand runs first for every code below 32, so code 28 also drops its two
               // argument bytes before it closes the current line.
               if(code < 32) {
                  this.skipCommand(reader, code);
                  if(code != 12) {
                     if(code == 28 && builder.length() > 0) {
                        String text = builder.toString();
                        int last = text.length() - 1;
                        boolean atEnd = false;
                        int first = 0;

                        // trims characters up to and including spaces from both ends
                        while(first <= last) {
                           boolean blank;
                           if(text.charAt(!atEnd?first:last) <= ' ') {
                              blank = true;
                           } else {
                              blank = false;
                           }

                           if(atEnd) {
                              if(!blank) {
                                 break;
                              }

                              --last;
                           } else if(blank) {
                              ++first;
                           } else {
                              atEnd = true;
                           }
                        }

                        // An all-blank line trims to an empty string, which is still added.
                        list.add(text.subSequence(first, last + 1).toString());
                        builder = new StringBuilder();
                     }
                  } else {
                     this.cues = EmptyList.INSTANCE;
                  }
               } else if(code > 127) {
                  // Bytes 128 to 160 are controls; 161 and above, like 32 to 127, are appended as
                  // the char with the same value, with no further decoding.
                  if(code <= 160) {
                     this.skipCommand(reader, code);
                  } else {
                     builder.append((char)code);
                  }
               } else {
                  builder.append((char)code);
               }
            }

            // Text left after the unit's last byte becomes a final line, trimmed the same way.
            if(builder.length() > 0) {
               String text = builder.toString();
               int last = text.length() - 1;
               int first = 0;
               boolean atEnd = false;

               while(first <= last) {
                  boolean blank;
                  if(text.charAt(!atEnd?first:last) <= ' ') {
                     blank = true;
                  } else {
                     blank = false;
                  }

                  if(atEnd) {
                     if(!blank) {
                        break;
                     }

                     --last;
                  } else if(blank) {
                     ++first;
                  } else {
                     atEnd = true;
                  }
               }

               list.add(text.subSequence(first, last + 1).toString());
            }

            // Lines are joined with newlines into one cue at position 0.2 with anchor 0; a unit
            // with no lines keeps the previous cues.
            if(!list.isEmpty()) {
               String joined = TextUtils.join("\n", list);
               this.cues = CollectionsKt.listOf(new Cue.Builder().setText(joined).setTextAlignment(Layout.Alignment.ALIGN_NORMAL).setPosition(0.2F).setPositionAnchor(0).build());
            }
         } else {
            // Units of any other type are skipped whole.
            reader.skipBits(unitSize * 8);
         }

         offset = next + unitSize;
      }

   }

   /**
    * Consumes the argument bits after a control code so the next read lands on the next code;
    * codes not listed take no arguments here.
    */
   public final void skipCommand(ParsableBitArray reader, int command) {
      switch(command) {
      case 22:
         reader.skipBits(8);
         break;
      case 28:
         reader.skipBits(16);
         break;
      case 139:
         reader.skipBits(8);
         break;
      case 151:
         reader.skipBits(8);
         break;
      case 152:
         reader.skipBits(8);
         break;
      default:
         switch(command) {
         case 144:
            reader.skipBits(8);
            break;
         case 145:
            reader.skipBits(8);
            break;
         case 146:
            reader.skipBits(24);
            break;
         case 147:
            reader.skipBits(8);
            break;
         case 148:
            reader.skipBits(24);
            break;
         case 149:
            reader.skipBits(8);
            break;
         default:
            switch(command) {
            case 155:
               do {
                  // For code 155, bytes are read until one equals 32 or fewer than 8 bits remain,
                  // and then one more byte is read.
                  if(reader.readBits(8) == 32) {
                     break;
                  }
               } while(reader.bitsLeft() >= 8);

               reader.readBits(8);
               break;
            case 157:
               reader.skipBits(16);
               break;
            default:
            }
         }
      }

   }

   /**
    * Position changes are ignored; the cues depend only on the decoded buffers.
    */
   @Override
   public final void setPositionUs(long positionUs) {
   }

   @Override
   public final String getName() {
      return "CaptionDecoder";
   }

   /** Opens the buffer release to CaptionOutputBuffer, which hands its buffer back here. */
   @Override
   public final void releaseOutputBuffer(SubtitleOutputBuffer outputBuffer) {
      super.releaseOutputBuffer(outputBuffer);
   }

   @Override
   public final SubtitleInputBuffer createInputBuffer() {
      return new SubtitleInputBuffer();
   }

   @Override
   public final SubtitleOutputBuffer createOutputBuffer() {
      return new CaptionOutputBuffer(this);
   }

   @Override
   public final SubtitleDecoderException createUnexpectedDecodeException(Throwable error) {
      return new SubtitleDecoderException("Unexpected decode error", error);
   }

   /**
    * Fills outputBuffer with the input's timeUs and a subsample offset of 0; errors are returned
    * rather than thrown, as SimpleDecoder's decode contract uses.
    */
   @Override
   public final SubtitleDecoderException decode(SubtitleInputBuffer buffer, SubtitleOutputBuffer outputBuffer, boolean reset) {
      buffer = (SubtitleInputBuffer)buffer;
      SubtitleOutputBuffer output = (SubtitleOutputBuffer)outputBuffer;
      SubtitleDecoderException error = null;

      try {
         // never runs; lets the checked exception below be caught
         if(false) {
            throw (SubtitleDecoderException)null;
         }

         if(reset) {
            this.cues = EmptyList.INSTANCE;
         }

         ByteBuffer bytes = buffer.data;
         Objects.requireNonNull(bytes);
         // array() needs an array-backed buffer; reading starts at array index 0 and stops at the
         // buffer's limit.
         Subtitle subtitle = this.decodeData(bytes.array(), bytes.limit());
         output.setContent(buffer.timeUs, subtitle, 0L);
         output.clearFlag(Integer.MIN_VALUE);
      } catch (SubtitleDecoderException e) {
         error = e;
      }

      return error;
   }
}
