package eu.obvano.tv.fragments;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolderKt;

/**
 * Supplies empty Koin parameters to injection calls.
 * Empty means no player: the one parameter, which OptionalPlayerDefinition reads, is null, so it
 * builds its presenter without a preview player.
 */
public final class DefaultScopeProvider extends Lambda implements Function0 {
    public static final DefaultScopeProvider INSTANCE = new DefaultScopeProvider();

    public DefaultScopeProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ParametersHolderKt.parametersOf(new Object[]{null});
    }
}
