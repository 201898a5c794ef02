package scaling;

import android.graphics.Rect;

import presenter.CardPresenterBase;

/**
 * Scores a preview by stretching it to exactly the wanted size.
 */
public final class StretchScaler extends Scaler {
    @Override
    public final float score(CardPresenterBase preview, CardPresenterBase wanted) {
        // empty previews never score
        if (preview.width <= 0 || preview.height <= 0)
            return 0;
        // penalise stretching either dimension
        float stretch = 1 / foldRatio(1.0f * preview.width / wanted.width) / foldRatio(1.0f * preview.height / wanted.height);
        // penalise changing the aspect ratio
        float aspect = foldRatio(1.0f * preview.width / preview.height / (1.0f * wanted.width / wanted.height));
        // An aspect ratio off by a factor of 2 multiplies the score by 1/8.
        float aspectScore = 1 / aspect / aspect / aspect;
        return stretch * aspectScore;
    }

    // maps a ratio below one onto its inverse, so the result is never below one
    public static float foldRatio(float ratio) {
        if (ratio < 1)
            return 1 / ratio;
        else
            return ratio;
    }

    @Override
    public final Rect cropRect(CardPresenterBase preview, CardPresenterBase wanted) {
        // The whole wanted area is always used, whatever the preview size.
        return new Rect(0, 0, wanted.width, wanted.height);
    }
}
