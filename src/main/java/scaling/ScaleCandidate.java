/*
 * Pairs a rank with a size, scored by default with a TightCropScaler.
 */
package scaling;

import presenter.CardPresenterBase;

public final class ScaleCandidate {
    public ScaleCandidate(int rank, CardPresenterBase size) {
        this.rank = rank;
        this.size = size;
    }

    public Scaler scaler = new TightCropScaler();

    public int rank;
    public CardPresenterBase size;
}
