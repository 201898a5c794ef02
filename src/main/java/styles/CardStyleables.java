/*
 * Exposes a generated styleable array under a shorter name; the field refers to the same array,
 * not a copy.
 */
package styles;

import br.yplay.yplaytv.R;

/**
 * Attribute sets of the card views, as declared in res/values/attrs_views.xml.
 */
public final class CardStyleables {
    /**
     * Attributes of ProgressRingView: index 0 the track color (progressRingBackgroundColor),
     * index 1 the progress stroke color (progressRingColor). The order is the declare-styleable's,
     * sorted by attribute id as obtainStyledAttributes needs.
     */
    public static final int[] progressRing = R.styleable.ProgressRingView;

    /**
     * Private, so the class only holds the constant.
     */
    private CardStyleables() {
    }
}
