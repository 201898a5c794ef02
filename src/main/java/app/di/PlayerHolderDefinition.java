/*
 * Makes the same choice as PlayerControllerDefinition but reads the ExoPlayer from index 0. With a
 * player it returns a HomeCardModelPresenterWithPreview that receives the player and the
 * RecommendationRepository; without one it returns a HomeCardPresenter.
 */
package app.di;

import app.repository.RecommendationRepository;
import app.tv.presenters.HomeCardPresenter;
import app.tv.presenters.HomeCardModelPresenterWithPreview;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import com.google.android.exoplayer2.ExoPlayer;

public final class PlayerHolderDefinition extends Lambda<Object> implements Function2<Scope, ParametersHolder, Object> {
    public static final PlayerHolderDefinition INSTANCE = new PlayerHolderDefinition();

    public PlayerHolderDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Scope factory, ParametersHolder it) {
        ExoPlayer exoPlayer = (ExoPlayer) it.elementAt(0, Reflection.getOrCreateKotlinClass(ExoPlayer.class));
        if (exoPlayer != null) {
            // The repository is resolved only in this branch, so the fallback presenter needs no
            // recommendation definition in the scope.
            return new HomeCardModelPresenterWithPreview(exoPlayer, (RecommendationRepository) factory.get(Reflection.getOrCreateKotlinClass(RecommendationRepository.class), null, null));
        }
        return new HomeCardPresenter();
    }
}
