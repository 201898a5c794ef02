/*
 * Sends all app logging through one shared Writer, so Java and Kotlin call sites reach the same
 * Timber levels: debug and log go to Timber.d, i and info to Timber.i, warn to Timber.w and error
 * to Timber.e. Every static method forwards its arguments unchanged to INSTANCE. Timber writes
 * nothing while no tree is planted.
 */
package app.logging;

import timber.log.Timber;

/**
 * The app's logger; every call goes to Timber (format arguments are applied only when given).
 * Kotlin callers use the static calls ({@code Logger.error(t, "...")}); Java callers reach the
 * same calls through one of the shared {@link Writer} fields.
 */
public final class Logger {
    /**
     * Final and a plain Writer, so the static methods always run Writer's own behaviour; a Writer
     * subclass made elsewhere does not change them.
     */
    public static final Writer INSTANCE = new Writer();
    /**
     * These four names are the same object as INSTANCE, so Logger.tree.warn(...) and
     * Logger.warn(...) make the same call.
     */
    public static final Writer instance = INSTANCE;
    public static final Writer tree = INSTANCE;
    public static final Writer writer = INSTANCE;
    public static final Writer DEFAULT = INSTANCE;

    private Logger() {
    }

    /**
     * When args is non-empty, Timber treats the message as a String.format pattern, so a literal
     * percent sign then needs %%.
     */
    public static void debug(String message, Object... args) {
        INSTANCE.debug(message, args);
    }

    /**
     * The Throwable must come first to be logged with its stack trace; passed after the message,
     * it is only a format argument.
     */
    public static void debug(Throwable t, String message, Object... args) {
        INSTANCE.debug(t, message, args);
    }

    public static void log(String message, Object... args) {
        INSTANCE.log(message, args);
    }

    public static void log(Throwable t, String message, Object... args) {
        INSTANCE.log(t, message, args);
    }

    /**
     * Only a message form exists; to log a Throwable at info level, use info.
     */
    public static void i(String message, Object... args) {
        INSTANCE.i(message, args);
    }

    public static void info(String message, Object... args) {
        INSTANCE.info(message, args);
    }

    public static void info(Throwable t, String message, Object... args) {
        INSTANCE.info(t, message, args);
    }

    public static void warn(String message, Object... args) {
        INSTANCE.warn(message, args);
    }

    public static void warn(Throwable t, String message, Object... args) {
        INSTANCE.warn(t, message, args);
    }

    public static void error(String message, Object... args) {
        INSTANCE.error(message, args);
    }

    public static void error(Throwable t, String message, Object... args) {
        INSTANCE.error(t, message, args);
    }

    /** The calls of {@link Logger} on an instance. */
    public static class Writer {
        public void debug(String message, Object... args) {
            Timber.d(message, args);
        }

        public void debug(Throwable t, String message, Object... args) {
            Timber.d(t, message, args);
        }

        /** Same as debug. */
        public void log(String message, Object... args) {
            Timber.d(message, args);
        }

        /** Same as debug. */
        public void log(Throwable t, String message, Object... args) {
            Timber.d(t, message, args);
        }

        /** Same as info. */
        public void i(String message, Object... args) {
            Timber.i(message, args);
        }

        public void info(String message, Object... args) {
            Timber.i(message, args);
        }

        public void info(Throwable t, String message, Object... args) {
            Timber.i(t, message, args);
        }

        public void warn(String message, Object... args) {
            Timber.w(message, args);
        }

        public void warn(Throwable t, String message, Object... args) {
            Timber.w(t, message, args);
        }

        public void error(String message, Object... args) {
            Timber.e(message, args);
        }

        public void error(Throwable t, String message, Object... args) {
            Timber.e(t, message, args);
        }
    }
}
