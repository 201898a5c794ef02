/*
 * Scores preview sizes by how they fit the wanted size after scaleToFit, and builds a rectangle
 * that centers the scaled preview over the wanted area.
 */
package scaling;

import android.graphics.Rect;
import android.util.Log;

import presenter.CardPresenterBase;

public final class TightCropScaler extends Scaler {
    @Override
    public final float score(CardPresenterBase preview, CardPresenterBase wanted) {
        // empty previews never score
        if (preview.width <= 0 || preview.height <= 0)
            return 0;
        CardPresenterBase scaled = preview.scaleToFit(wanted);
        // any change of scale is penalised, upscaling slightly more
        float scale = 1.0f * scaled.width / preview.width;
        // Downscales keep their factor; upscales become (1/s)^1.1, so s = 2 gives about 0.47.
        if (scale > 1)
            scale = (float) Math.pow(1/scale, 1.1);
        // prefer scaled sizes that fill more of the wanted size
        float ratio = 1.0f * wanted.width / scaled.width * (1.0f * wanted.height / scaled.height);
        return 1 / ratio / ratio / ratio * scale;
    }

    @Override
    public final Rect cropRect(CardPresenterBase preview, CardPresenterBase wanted) {
        CardPresenterBase scaled = preview.scaleToFit(wanted);
        Log.i("j", "Preview: " + preview + "; Scaled: " + scaled + "; Want: " + wanted);
        // Offsets use integer division; scaled 200x100 over wanted 160x100 gives offsetX 20 and
        // Rect(-20, 0, 180, 100).
        int offsetX = (scaled.width - wanted.width) / 2;
        int offsetY = (scaled.height - wanted.height) / 2;
        return new Rect(-offsetX, -offsetY, scaled.width - offsetX, scaled.height - offsetY);
    }
}
