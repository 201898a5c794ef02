/*
 * Holds final references to one launchable app; equality, hash and text form all cover the
 * activity, drawable and label together.
 */
package model;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import java.util.Objects;

/**
 * A launchable app: its launcher activity, its banner (or icon) and its label.
 */
public final class AppItem {
    public final ActivityInfo activityInfo;
    public final Drawable icon;
    public final String label;

    public AppItem(ActivityInfo activityInfo, Drawable icon, String label) {
        this.activityInfo = activityInfo;
        this.icon = icon;
        this.label = label;
    }

    /** The application of the launcher activity. */
    public ApplicationInfo getAppInfo() {
        // Reads through the activity, so a null activityInfo throws NullPointerException here.
        return activityInfo.applicationInfo;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppItem)) return false;
        AppItem item = (AppItem) other;
        // Objects.equals accepts null fields; the activity and drawable use their own equals,
        // which for these platform types is reference identity.
        return Objects.equals(activityInfo, item.activityInfo) && Objects.equals(icon, item.icon)
                && Objects.equals(label, item.label);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal items always get equal hashes.
        return Objects.hash(activityInfo, icon, label);
    }

    @Override
    public String toString() {
        return "AppItem(activityInfo=" + activityInfo + ", icon=" + icon + ", label=" + label + ")";
    }
}
