/*
 * Implemented by the entries a HomeRow.Section lists; each entry reports an int view type.
 */
package app.home.model;

public interface ViewTyped {
  int viewType();
}
