package random;

import a9.f_2;

import j$.util.concurrent.ThreadLocalRandom;

import java.util.Random;

public final class ThreadLocalRandomSource extends ne.a_2 {
    @Override // ne.a_2
    public final long d(long origin, long bound) {
        // origin is inclusive and bound exclusive; origin >= bound throws
        // IllegalArgumentException.
        return ThreadLocalRandom.current().nextLong(origin, bound);
    }

    @Override // ne.a_2
    public final Random e() {
        Random current = ThreadLocalRandom.current();
        f_2.e(current, "current()");
        return current;
    }
}
