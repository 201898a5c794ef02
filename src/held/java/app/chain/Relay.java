package app.chain;

import core.Sequence;

/**
 * Combines Link and Sequence, so a relay can be iterated as well as linked.
 */
public interface Relay<R> extends Link<R>, Sequence<R> {
}
