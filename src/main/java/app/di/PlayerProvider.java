/*
 * Supplies Koin's parameter list for one ExoPlayer. PresenterMapFactory passes it when resolving
 * AdCardPresenter, so that definition receives the player as its first parameter.
 */
package app.di;

import com.google.android.exoplayer2.ExoPlayer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolderKt;

public final class PlayerProvider extends Lambda implements Function0 {
    public final ExoPlayer player;

    public PlayerProvider(ExoPlayer exoPlayer) {
        super(0);
        this.player = exoPlayer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ExoPlayer exoPlayer = this.player;
        return ParametersHolderKt.parametersOf(exoPlayer);
    }
}
