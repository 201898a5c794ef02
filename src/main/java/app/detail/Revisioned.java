/*
 * Pairs a value with an integer revision. Equality and the hash use both, so the same value at a
 * different revision counts as different. The data field is just another name for value.
 */
package app.detail;

import kotlin.jvm.internal.Intrinsics;

public final class Revisioned<T> {
    public final int revision;
    public final T value;
    /** The same as {@link #value}, under the name some callers read. */
    public final T data;

    public Revisioned(int revision, T value) {
        this.revision = revision;
        this.value = value;
        this.data = value;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Revisioned(revision=");
        sb.append(revision);
        sb.append(", value=");
        sb.append(value);
        sb.append(')');
        return sb.toString();
    }

    /**
     * A value given without a revision starts at revision 1, not 0.
     */
    @SuppressWarnings("unchecked")
    public Revisioned(T value) {
        this(1, (T) value);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Revisioned)) {
            return false;
        }
        Revisioned<?> that = (Revisioned<?>)object;
        if (revision != that.revision) {
            return false;
        }
        if (!Intrinsics.areEqual(value, that.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: revision 2 with a value hashing to 5 gives 2 * 31 + 5 = 67; a null value adds
        // 0.
        int result = revision * 31;
        T value = this.value;
        return result + (value == null ? 0 : value.hashCode());
    }
}
