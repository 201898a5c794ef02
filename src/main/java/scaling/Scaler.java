/*
 * Strategy that scores a preview size against a wanted size and gives its crop.
 */
package scaling;

import android.graphics.Rect;

import presenter.CardPresenterBase;

public abstract class Scaler {
    public abstract float score(CardPresenterBase preview, CardPresenterBase wanted);

    public abstract Rect cropRect(CardPresenterBase preview, CardPresenterBase wanted);
}
