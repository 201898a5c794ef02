/*
 * Stateless unchecked exception whose resolvePackage returns the
 * message_incorrect_date_time_suspected string. The Kotlin check throws if getString yields null,
 * so a caller gets a string or an exception.
 */
package eu.obvano.tv.utils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import br.yplay.yplaytv.R;

import app.account.LauncherResolver;

public final class IncorrectDateTimeException extends RuntimeException implements LauncherResolver {
    @Override // app.account.LauncherResolver
    public String resolvePackage(Context context) {
        String string = context.getString(R.string.message_incorrect_date_time_suspected);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…rect_date_time_suspected)");
        return string;
    }
}
