package hb;

import gb.j_2;

import k4.u_2;

public final class a_2 extends u_2 {
	public final boolean e;
	public final int f;
	public final int g;

	/**
	 * The last constructor argument passed to the superclass is always 11; the three extra values
	 * are stored as given.
	 */
	public a_2(mb.b_2 bitMatrix, j_2[] points, boolean flag, int firstValue, int secondValue) {
		super(bitMatrix, points, 11);
		this.e = flag;
		this.f = firstValue;
		this.g = secondValue;
	}
}
