/*
 * Unchecked exception that names a form field by its string resource id and turns itself into a
 * user-facing message through resolvePackage. Equality and hashing depend only on that id, so two
 * exceptions for the same field compare equal.
 */
package eu.obvano.tv.utils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import br.yplay.yplaytv.R;

import app.account.LauncherResolver;

public final class FormValidationException extends RuntimeException implements LauncherResolver {
    /**
     * String resource id of the field's label. It is used in the message and is also the whole
     * identity for equals and hashCode.
     */
    public final int fieldNameResId;

    public FormValidationException(int fieldNameResId) {
        this.fieldNameResId = fieldNameResId;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("FormValidationException(fieldNameResId=");
        builder.append(this.fieldNameResId);
        builder.append(')');
        return builder.toString();
    }

    @Override // app.account.LauncherResolver
    public String resolvePackage(Context context) {
        // The field label is resolved first and passed as the single format argument of
        // message_required.
        String string = context.getString(R.string.message_required, new Object[]{context.getString(this.fieldNameResId)});
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…etString(fieldNameResId))");
        return string;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof FormValidationException) && this.fieldNameResId == ((FormValidationException) other).fieldNameResId;
    }

    public int hashCode() {
        return this.fieldNameResId;
    }
}
