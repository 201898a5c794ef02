package eu.obvano.tv.fragments;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolderKt;

/**
 * Supplies empty Koin parameters to injection calls.
 */
public final class DefaultScopeProvider extends Lambda implements Function0 {
    public static final DefaultScopeProvider INSTANCE = new DefaultScopeProvider();

    public DefaultScopeProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ParametersHolderKt.emptyParametersHolder();
    }
}
