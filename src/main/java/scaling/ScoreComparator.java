/*
 * Orders sizes by the given scaler's score against one target size; both scores are recomputed on
 * every comparison.
 */
package scaling;

import presenter.CardPresenterBase;

import java.util.Comparator;

public final class ScoreComparator implements Comparator {
    public final Scaler scaler;
    public final CardPresenterBase target;

    // higher scores sort first
    @Override
    public final int compare(Object first, Object second) {
        // Elements must be CardPresenterBase, or these casts throw.
        CardPresenterBase firstSize = (CardPresenterBase) first;
        CardPresenterBase secondSize = (CardPresenterBase) second;
        float firstScore = this.scaler.score(firstSize, this.target);
        float secondScore = this.scaler.score(secondSize, this.target);
        return Float.compare(secondScore, firstScore);
    }

    public ScoreComparator(Scaler scaler, CardPresenterBase target) {
        this.scaler = scaler;
        this.target = target;
    }
}
