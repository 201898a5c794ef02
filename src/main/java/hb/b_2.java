/*
 * Decodes an Aztec symbol from a binary bitmap using the ZXing Aztec detector and decoder. It
 * first reads the symbol as unmirrored and, only if that fails, as mirrored. It then reports the
 * found points to an optional hint callback and wraps the text, raw bytes, byte segments and error
 * correction level in a Result. When both attempts fail, the first attempt's exception is thrown
 * in preference to the second's.
 */
package hb;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.aztec.decoder.Decoder;
import com.google.zxing.aztec.detector.Detector;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

import java.util.List;
import java.util.Map;

public final class b_2 implements Reader {
	@Override
	public final Result decode(BinaryBitmap source, Map<DecodeHintType, ?> hints) {
		try {
			BitMatrix bitMatrix = source.getBlackMatrix();
			Detector detector = new Detector(bitMatrix);
			// Stays null unless an attempt decodes, and that null is what triggers the mirrored
			// retry below.
			DecoderResult decoderResult = null;
			ResultPoint[] points = null;
			FormatException formatException;
			NotFoundException notFoundException;
			try {
				// Keeps the checked exceptions caught below declared as thrown here.
				if (false) {
					throw (NotFoundException) null;
				}
				if (false) {
					throw (FormatException) null;
				}
				// Passing false asks the detector for the unmirrored reading.
				AztecDetectorResult detectorResult = detector.detect(false);
				points = detectorResult.getPoints();
				decoderResult = new Decoder().decode(detectorResult);
				formatException = null;
				notFoundException = null;
			} catch (NotFoundException e10) {
				notFoundException = e10;
				formatException = null;
			} catch (FormatException e10) {
				formatException = e10;
				notFoundException = null;
			}
			if (decoderResult == null) {
				try {
					if (false) {
						throw (NotFoundException) null;
					}
					if (false) {
						throw (FormatException) null;
					}
					// Second attempt, reading the symbol as mirrored.
					AztecDetectorResult detectorResult2 = detector.detect(true);
					points = detectorResult2.getPoints();
					decoderResult = new Decoder().decode(detectorResult2);
				} catch (NotFoundException | FormatException e11) {
					ReaderException readerException = e11;
					// The first attempt's failure takes precedence. The mirrored attempt's own
					// exception is thrown only if no earlier exception was recorded.
					if (notFoundException != null) {
						throw notFoundException;
					}
					if (formatException != null) {
						throw formatException;
					}
					throw readerException;
				}
			}
			if (hints != null) {
				ResultPointCallback callback = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
				if (callback != null) {
					// These are the points of whichever attempt succeeded.
					for (ResultPoint point : points) {
						callback.foundPossibleResultPoint(point);
					}
				}
			}
			String text = decoderResult.getText();
			byte[] bArr = decoderResult.getRawBytes();
			System.currentTimeMillis();
			// The format is always AZTEC, since only the Aztec detector is used.
			Result result = new Result(text, bArr, points, BarcodeFormat.AZTEC);
			List list = decoderResult.getByteSegments();
			if (list != null) {
				result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, list);
			}
			String str = decoderResult.getECLevel();
			if (str != null) {
				result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, str);
			}
			return result;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public final Result decode(BinaryBitmap source) {
		return decode(source, null);
	}

	@Override
	public final void reset() {
	}

	// Rethrows any exception without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
