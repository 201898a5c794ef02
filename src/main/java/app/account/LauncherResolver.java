/*
 * Contract for resolving a package name from an Android Context.
 */
package app.account;

import android.content.Context;

public interface LauncherResolver {
    String resolvePackage(Context context);
}
