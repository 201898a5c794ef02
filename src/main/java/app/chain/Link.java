package app.chain;

/**
 * The base of the chain interfaces (Source, Relay); it declares no members, since none of them
 * uses one.
 */
public interface Link<T> {
}
