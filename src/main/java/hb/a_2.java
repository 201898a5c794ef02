/*
 * Extends a detector result, which holds a bit matrix and result points, with a boolean flag and
 * two integers fixed at construction.
 */
package hb;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

public final class a_2 extends DetectorResult {
	public final boolean e;
	public final int f;
	public final int g;

	public a_2(BitMatrix bitMatrix, ResultPoint[] points, boolean flag, int firstValue, int secondValue) {
		super(bitMatrix, points);
		this.e = flag;
		this.f = firstValue;
		this.g = secondValue;
	}
}
