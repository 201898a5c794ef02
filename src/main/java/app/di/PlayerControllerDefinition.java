/*
 * Chooses between two card presenters based on a Koin parameter. With an ExoPlayer at index 1 it
 * returns a HomeCardModelFullWidthPresenterWithPreview that receives the player and the
 * RecommendationRepository; otherwise it returns a plain ContentCardPresenter.
 */
package app.di;

import app.repository.RecommendationRepository;
import app.tv.presenters.ContentCardPresenter;
import app.tv.presenters.HomeCardModelFullWidthPresenterWithPreview;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import com.google.android.exoplayer2.ExoPlayer;

public final class PlayerControllerDefinition extends Lambda<Object> implements Function2<Scope, ParametersHolder, Object> {
    public static final PlayerControllerDefinition INSTANCE = new PlayerControllerDefinition();

    public PlayerControllerDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Scope factory, ParametersHolder it) {
        // Only index 1 is read, so callers must pass at least two parameters. A null in that slot
        // selects ContentCardPresenter, and the repository is resolved only in the player case.
        ExoPlayer exoPlayer = (ExoPlayer) it.elementAt(1, Reflection.getOrCreateKotlinClass(ExoPlayer.class));
        if (exoPlayer != null) {
            return new HomeCardModelFullWidthPresenterWithPreview(exoPlayer, (RecommendationRepository) factory.get(Reflection.getOrCreateKotlinClass(RecommendationRepository.class), null, null));
        }
        return new ContentCardPresenter();
    }
}
