/*
 * An IOException whose resolvePackage returns the localized "no MAC address found" string from the
 * app's resources.
 */
package eu.obvano.data.repositories.exceptions;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import br.yplay.yplaytv.R;

import app.account.LauncherResolver;

import java.io.IOException;

public final class NoMacAddressException extends IOException implements LauncherResolver {
    @Override
    public final String resolvePackage(Context context) {
        String message = context.getString(R.string.message_no_mac_address_found);
        // Kotlin null check that throws if getString returned null.
        Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri\u2026age_no_mac_address_found)");
        return message;
    }
}
