package app.adapters;

import javax.annotation.Nullable;

import rc.r_2;
import rc.u_2;
import rc.z_2;

public final class NullSafeAdapter<T> extends r_2<T> {
    public final r_2<T> delegate;

    /**
     * Wraps a delegate adapter so a null in the stream or a null value never reaches it; reading
     * and writing of nulls are handled here.
     */
    public NullSafeAdapter(r_2<T> delegate) {
        this.delegate = delegate;
    }

    @Nullable
    @Override
    public final T b(u_2 reader) {
        // 9 is the peeked null token
        if (reader.t() == 9) {
            // The null token is consumed before returning, so the reader moves past it.
            reader.p();
            return null;
        } else {
            return this.delegate.b(reader);
        }
    }

    @Override
    public final void f(z_2 writer, @Nullable T value) {
        if (value == null) {
            // Null values are written as a null token without calling the delegate.
            writer.l();
        } else {
            this.delegate.f(writer, value);
        }
    }

    @Override
    public final String toString() {
        return this.delegate + ".nullSafe()";
    }
}
