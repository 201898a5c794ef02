/*
 * Image button that shows one of two volume drawables according to a muted flag. The drawables
 * come from a lazily built map keyed by the flag. The constructor reads that map at once, so the
 * unmuted icon appears immediately.
 */
package eu.obvano.tv.views;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MuteButton extends AppCompatImageButton {
    public final Lazy icons;
    public boolean muted;

    public MuteButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        this.icons = LazyKt.lazy(new MuteIconsFactory(context));
        setImageDrawable((Drawable) getIcons().get(Boolean.valueOf(this.muted)));
    }

    private final Map<Boolean, Drawable> getIcons() {
        return (Map) this.icons.getValue();
    }

    public final void setMuted(boolean muted) {
        this.muted = muted;
        // The map holds both Boolean keys, so either flag value finds an entry.
        setImageDrawable((Drawable) getIcons().get(Boolean.valueOf(muted)));
    }
}
