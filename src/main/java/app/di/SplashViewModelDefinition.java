/*
 * Creates a ChannelCategoriesStore with the Default dispatcher and nothing else.
 */
package app.di;

import app.viewmodel.ChannelCategoriesStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;

/**
 * Both invoke arguments, the scope and the Koin parameters, are ignored, so this definition works
 * the same in any scope.
 */
public final class SplashViewModelDefinition extends Lambda implements Function2 {
    public static final SplashViewModelDefinition INSTANCE = new SplashViewModelDefinition();

    public SplashViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // This view model needs nothing from the scope, only the Dispatchers.Default dispatcher.
        return new ChannelCategoriesStore(Dispatchers.getDefault());
    }
}
