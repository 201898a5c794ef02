/*
 * StateViewModel's lazy initializer: it runs only on the first access of stateLazy and returns a
 * single-element list holding the initial state.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

/** Creates the list holding the initial state. */
public final class StateSupplier implements Function0<Object> {
    public final Object initialState;

    public StateSupplier(final Object initialState) {
        this.initialState = initialState;
    }

    @Override
    public Object invoke() {
        return CollectionsKt.listOf(this.initialState);
    }
}
