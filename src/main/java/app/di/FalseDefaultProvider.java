/*
 * A zero-argument function that returns a Koin parameters holder containing Boolean.FALSE as its
 * only element.
 */
package app.di;

import org.koin.core.parameter.ParametersHolderKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FalseDefaultProvider extends Lambda implements Function0 {
    public static final FalseDefaultProvider INSTANCE = new FalseDefaultProvider();

    public FalseDefaultProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A new holder is built on each call.
        return ParametersHolderKt.parametersOf(Boolean.FALSE);
    }
}
