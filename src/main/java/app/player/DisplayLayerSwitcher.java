/*
 * Looks up a vendor system control service by reflection once, when the class is first used. It
 * publishes the service instance, its two-string write method, and a flag saying whether both were
 * found. Callers check available before invoking writeMethod on systemControl.
 */
package app.player;

import java.lang.reflect.Method;

import timber.log.Timber;

/**
 * The Amlogic system control service, looked up by reflection: its write method sets a system
 * property or a sysfs node (used to move video between the OSD and the video layer).
 * {@link #available} is false on other devices.
 */
public final class DisplayLayerSwitcher {
    public static final Object systemControl;
    public static final Method writeMethod;
    public static final boolean available;

    static {
        Object control = null;
        Method write = null;
        // Any Throwable is caught here, including a missing class, a missing method or an error
        // thrown by getInstance, so loading this class never fails. On failure both values are
        // reset to null.
        try {
            Class<?> cls = Class.forName("com.droidlogic.app.SystemControlManager");
            control = cls.getMethod("getInstance").invoke(null);
            write = cls.getMethod("writeSysFs", String.class, String.class);
        } catch (Throwable t) {
            Timber.d("No system control service: %s", t.toString());
            control = null;
            write = null;
        }
        systemControl = control;
        writeMethod = write;
        // This is true only when the instance and the method were both obtained.
        available = control != null && write != null;
    }

    private DisplayLayerSwitcher() {
    }
}
