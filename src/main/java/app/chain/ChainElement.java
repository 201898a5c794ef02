package app.chain;

/**
 * Marks an element of a chain; Filter extends it and uses no member of it.
 */
public interface ChainElement {
}
