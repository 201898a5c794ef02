/*
 * Link whose values can also be iterated as a Kotlin sequence.
 */
package app.chain;

import kotlin.sequences.Sequence;

public interface Relay<R> extends Link<R>, Sequence<R> {
}
