/*
 * Supplies Kotlin random values from the calling thread's ThreadLocalRandom. It fetches that
 * generator on every call, so each thread uses its own.
 */
package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomSource extends AbstractPlatformRandom {
    @Override
    public final long nextLong(long origin, long bound) {
        // origin is inclusive and bound is exclusive.
        return ThreadLocalRandom.current().nextLong(origin, bound);
    }

    @Override
    public final Random getImpl() {
        Random current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}
