package app.di;

import app.viewmodel.ChannelCategoriesStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SplashViewModelDefinition extends Lambda implements Function2 {
    public static final SplashViewModelDefinition INSTANCE = new SplashViewModelDefinition();

    public SplashViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // This view model needs nothing from the scope, only the ue.n0_2.a dispatcher.
        return new ChannelCategoriesStore(ue.n0_2.a);
    }
}
