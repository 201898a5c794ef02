/*
 * Link type producing values of type V, adding no members.
 */
package app.chain;

public interface Source<V> extends Link<V> {
}
