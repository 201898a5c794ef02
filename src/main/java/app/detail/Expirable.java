/*
 * Lets a type expose an expiry as a boxed Long, which can be null.
 */
package app.detail;

public interface Expirable {
    Long getExpiry();
}
