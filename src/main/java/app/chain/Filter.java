/*
 * Chain element that accepts or rejects any object through a boolean test.
 */
package app.chain;

public interface Filter<T> extends ChainElement {
    boolean test(Object value);
}
