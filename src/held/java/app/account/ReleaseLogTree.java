package app.account;

/**
 * Release builds only pass warnings and above (priority 5 or higher).
 */
public final class ReleaseLogTree extends rg.a_2.a_3 {
    @Override
    public final void g(final int priority, final String tag, final String message, final Throwable t) {
        a9.f_2.f(message, "message");
        if (priority >= 5) {
            super.g(priority, tag, message, t);
        }
    }
}
