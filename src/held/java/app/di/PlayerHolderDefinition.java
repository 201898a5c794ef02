package app.di;

import app.repository.RecommendationRepository;
import app.tv.presenters.HomeCardPresenter;
import app.tv.presenters.HomeCardPresenterWithPreview;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class PlayerHolderDefinition extends Lambda implements Function2<Scope, jg.a_2, Object> {
    public static final PlayerHolderDefinition INSTANCE = new PlayerHolderDefinition();

    public PlayerHolderDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Scope factory, jg.a_2 it) {
        // The player is read from parameter index 0, unlike the preview-card factory which reads
        // index 1.
        com.google.android.exoplayer2.j_2 exoPlayer = (com.google.android.exoplayer2.j_2) it.a(0, Reflection.getOrCreateKotlinClass(com.google.android.exoplayer2.j_2.class));
        if (exoPlayer != null) {
            return new HomeCardPresenterWithPreview(exoPlayer, (RecommendationRepository) factory.get(Reflection.getOrCreateKotlinClass(RecommendationRepository.class), null, null));
        }
        return new HomeCardPresenter();
    }
}
