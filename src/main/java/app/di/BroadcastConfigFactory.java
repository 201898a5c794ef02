/*
 * Koin singleton definition that builds a Timestamp from two integer resources of the Android
 * context: a duration stored in seconds and a retry count.
 */
package app.di;

import android.content.res.Resources;
import app.account.Timestamp;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import java.util.concurrent.TimeUnit;

public final class BroadcastConfigFactory extends Lambda implements Function2 {
    public static final BroadcastConfigFactory instance = new BroadcastConfigFactory();

    public BroadcastConfigFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Scope $this$single = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // androidContext fails if Koin was started without an Android context. The resources are
        // read once, because the singleton is built once.
        Resources resources = ModuleExtKt.androidContext($this$single).getResources();
        // Only the duration is converted from seconds to milliseconds; a resource value of 30, for
        // example, becomes 30000. The count is passed unchanged. getInteger throws
        // Resources.NotFoundException for an id it cannot find.
        return new Timestamp(TimeUnit.SECONDS.toMillis(resources.getInteger(br.yplay.yplaytv.R.integer.blacklist_duration_s)), resources.getInteger(br.yplay.yplaytv.R.integer.broadcast_retry_count));
    }
}
