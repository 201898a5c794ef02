/*
 * A shared, stateless factory that returns a new IconConverter on each invoke. The lazy holder in
 * SystemNotificationRepository calls it at most once per repository.
 */
package app.repository;

import kotlin.jvm.functions.Function0;
import icons.IconConverter;
import kotlin.jvm.internal.Lambda;

public final class IconConverterFactory extends Lambda implements Function0 {
    public static final IconConverterFactory INSTANCE = new IconConverterFactory();

    public IconConverterFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new IconConverter();
    }
}
