package app.di;

import app.repository.RecommendationRepository;
import app.tv.presenters.ContentCardPresenter;
import app.tv.presenters.PreviewCardPresenter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class PlayerControllerDefinition extends Lambda implements Function2<Scope, jg.a_2, Object> {
    public static final PlayerControllerDefinition INSTANCE = new PlayerControllerDefinition();

    public PlayerControllerDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Scope factory, jg.a_2 it) {
        // The player is read from parameter index 1 and may be null; null selects the presenter
        // without preview.
        com.google.android.exoplayer2.j_2 exoPlayer = (com.google.android.exoplayer2.j_2) it.a(1, Reflection.getOrCreateKotlinClass(com.google.android.exoplayer2.j_2.class));
        if (exoPlayer != null) {
            return new PreviewCardPresenter(exoPlayer, (RecommendationRepository) factory.get(Reflection.getOrCreateKotlinClass(RecommendationRepository.class), null, null));
        }
        return new ContentCardPresenter();
    }
}
