/*
 * Lets a type expose a timestamp as a boxed Long, which can be null.
 */
package app.detail;

public interface Timestamped {
    Long getTimestamp();
}
