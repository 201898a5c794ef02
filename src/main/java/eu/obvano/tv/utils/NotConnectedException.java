/*
 * Stateless unchecked exception that maps to the message_connect_to_internet string through
 * resolvePackage. It has no fields, so every instance produces the same text for a given context.
 */
package eu.obvano.tv.utils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import br.yplay.yplaytv.R;

import app.account.LauncherResolver;

public final class NotConnectedException extends RuntimeException implements LauncherResolver {
    @Override // app.account.LauncherResolver
    public String resolvePackage(Context context) {
        String string = context.getString(R.string.message_connect_to_internet);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…sage_connect_to_internet)");
        return string;
    }
}
