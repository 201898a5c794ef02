package app.di;

import app.tv.presenters.EmptyPlayerPresenter;
import app.tv.presenters.PlayerPresenter;
import com.google.android.exoplayer2.j_2;
import functions.Function2;
import internal.Intrinsics;
import jvm.Lambda;
import jvm.Reflection;
import parameter.ParametersHolder;
import scope.Scope;

public final class OptionalPlayerDefinition extends Lambda implements Function2<Scope, ParametersHolder, Object> {
    public static final OptionalPlayerDefinition instance = new OptionalPlayerDefinition();

    public OptionalPlayerDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.f($this$factory, "$this$factory");
        Intrinsics.f(it, "<name for destructuring parameter 0>");
        j_2 player = (j_2) it.elementAt(0, Reflection.a(j_2.class));
        if (player != null) {
            return new PlayerPresenter(player);
        }
        return new EmptyPlayerPresenter();
    }
}
