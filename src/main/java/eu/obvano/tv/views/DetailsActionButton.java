/*
 * Common base for the detail-screen action buttons. It adds only Kotlin null checks, so every
 * subclass needs a context and a non-null AttributeSet, as XML inflation supplies.
 */
package eu.obvano.tv.views;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class DetailsActionButton extends AppCompatButton {
    public DetailsActionButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
    }
}
