/*
 * Scores preview sizes after scaleToCover against the wanted size, and builds a rectangle that
 * centers the scaled preview on the wanted area, splitting any overflow evenly between both sides.
 */
package scaling;

import android.graphics.Rect;
import android.util.Log;

import presenter.CardPresenterBase;

public final class WideCropScaler extends Scaler {
    @Override
    public final float score(CardPresenterBase preview, CardPresenterBase wanted) {
        // empty previews never score
        if (preview.width <= 0 || preview.height <= 0)
            return 0;
        CardPresenterBase scaled = preview.scaleToCover(wanted);
        // any change of scale is penalised, upscaling slightly more
        float scale = 1.0f * scaled.width / preview.width;
        if (scale > 1)
            scale = (float) Math.pow(1/scale, 1.1);
        // prefer scaled sizes near the wanted size
        float overshoot = 1.0f * scaled.width / wanted.width + 1.0f * scaled.height / wanted.height;
        // A scaled size equal to wanted gives overshoot 2 and a score of 0.25 times scale; larger
        // covers score lower.
        return 1 / overshoot / overshoot * scale;
    }

    @Override
    public final Rect cropRect(CardPresenterBase preview, CardPresenterBase wanted) {
        CardPresenterBase scaled = preview.scaleToCover(wanted);
        Log.i("h", "Preview: " + preview + "; Scaled: " + scaled + "; Want: " + wanted);
        // Scaled 100x120 over wanted 100x100 gives offsetY 10 and Rect(0, -10, 100, 110).
        int offsetX = (scaled.width - wanted.width) / 2;
        int offsetY = (scaled.height - wanted.height) / 2;
        return new Rect(-offsetX, -offsetY, scaled.width - offsetX, scaled.height - offsetY);
    }
}
