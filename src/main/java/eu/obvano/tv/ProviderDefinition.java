/*
 * Koin definition lambda that takes a scope and a parameter holder and always returns the Provider
 * given to its constructor. Every resolution through it yields that same instance.
 */
package eu.obvano.tv;

import kotlin.jvm.internal.Intrinsics;

import eu.obvano.data.model.Provider;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class ProviderDefinition extends Lambda implements Function2 {
    public final Provider provider;

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) parameters;
        // These checks throw on a null scope or parameter holder. Apart from that, both arguments
        // are ignored.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return provider;
    }

    public ProviderDefinition(Provider provider) {
        // Arity 2 matches the two arguments of Function2.invoke.
        super(2);
        this.provider = provider;
    }
}
