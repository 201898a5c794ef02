/*
 * Declares getters and setters for one String and one boxed, nullable Long.
 */
package app.account;

public interface Preferences {
    String getString();

    void setString(String str);

    void setLong(Long l);

    Long getLong();
}
