/*
 * Source that is also a one-argument function, exposing its function-typed relay link.
 */
package app.chain;

import kotlin.jvm.functions.Function1;

public interface ChainNode<T, V> extends Source<V>, Function1<T, V> {
    ChainLink<T, V> getLink();

    interface ChainLink<T, V> extends Relay, Function1<T, V> {
    }
}
