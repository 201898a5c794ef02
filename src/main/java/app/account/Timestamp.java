/*
 * Holds a time as an immutable count of milliseconds.
 */
package app.account;

public final class Timestamp {
    public final long millis;

    public Timestamp(long millis, int i) {
        this.millis = millis;
    }
}
