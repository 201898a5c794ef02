/*
 * Chooses a presenter from the first definition parameter. It returns a PreviewCardPresenter2
 * around the given ExoPlayer, or an EmptyPlayerPresenter when that parameter is null. The declared
 * result is Object, so callers must cast to the presenter type they expect.
 */
package app.di;

import app.tv.presenters.EmptyPlayerPresenter;
import app.tv.presenters.PreviewCardPresenter2;
import com.google.android.exoplayer2.ExoPlayer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class OptionalPlayerDefinition extends Lambda<Object> implements Function2<Scope, ParametersHolder, Object> {
    public static final OptionalPlayerDefinition instance = new OptionalPlayerDefinition();

    public OptionalPlayerDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "<name for destructuring parameter 0>");
        ExoPlayer player = (ExoPlayer) it.elementAt(0, Reflection.getOrCreateKotlinClass(ExoPlayer.class));
        // A null first parameter takes the empty branch. A call with no parameters at all throws
        // in elementAt before reaching this check.
        if (player != null) {
            return new PreviewCardPresenter2(player);
        }
        return new EmptyPlayerPresenter();
    }
}
