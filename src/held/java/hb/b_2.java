package hb;

import ui.callbacks.r_2;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import gb.g_2;
import gb.h_2;
import gb.i_2;
import gb.j_2;
import gb.k_2;

import java.util.List;
import java.util.Map;

import mb.e_2;

public final class b_2 implements g_2 {
	@Override
	public final h_2 c(r_2 source, Map<gb.b_2, ?> hints) {
		try {
			mb.b_2 bitMatrix = source.g();
			jb.a_2 detector = new jb.a_2(bitMatrix);
			e_2 decoderResult = null;
			j_2[] points = null;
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
				a_2 detectorResult = detector.a(false);
				points = (j_2[]) detectorResult.d;
				decoderResult = new ib.a_2().a(detectorResult);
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
					a_2 detectorResult2 = detector.a(true);
					points = (j_2[]) detectorResult2.d;
					decoderResult = new ib.a_2().a(detectorResult2);
				} catch (NotFoundException | FormatException e11) {
					ReaderException readerException = e11;
					// Prefers the first attempt's failure so the reported cause reflects the plain
					// detection pass.
					if (notFoundException != null) {
						throw notFoundException;
					}
					if (formatException != null) {
						throw formatException;
					}
					throw readerException;
				}
			}
			// Points are reported to the callback only after a successful decode, so a failed scan
			// never reports partial points.
			if (hints != null) {
				k_2 callback = (k_2) hints.get(gb.b_2.NEED_RESULT_POINT_CALLBACK);
				if (callback != null) {
					// points is non-null here because either attempt that produced decoderResult
					// also assigned points.
					for (j_2 point : points) {
						callback.a(point);
					}
				}
			}
			String text = decoderResult.c;
			byte[] bArr = decoderResult.a;
			System.currentTimeMillis();
			h_2 result = new h_2(text, bArr, points);
			// Byte segments and error correction level are attached only when present; absent
			// values leave the metadata unset.
			List list = decoderResult.d;
			if (list != null) {
				result.b(i_2.BYTE_SEGMENTS, list);
			}
			String str = decoderResult.e;
			if (str != null) {
				result.b(i_2.ERROR_CORRECTION_LEVEL, str);
			}
			return result;
		} catch (Throwable thrown) {
			// Rethrows checked exceptions unchanged so callers see the original NotFoundException
			// or FormatException.
			throw rethrow(thrown);
		}
	}

	@Override
	public final h_2 a(r_2 source) {
		return c(source, null);
	}

	@Override
	public final void b() {
	}

	// Rethrows any exception without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
