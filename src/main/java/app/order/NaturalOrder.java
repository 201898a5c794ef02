/*
 * Singleton comparator that orders Comparable values ascending by calling compareTo. reversed
 * switches to the ReverseNaturalOrder singleton rather than wrapping this one, and the chaining
 * methods use Comparator's defaults.
 */
package app.order;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

/** Orders comparables by their natural ordering. */
public final class NaturalOrder implements Comparator {

    /**
     * The class holds no state, so one shared object serves all callers.
     */
    public static final NaturalOrder INSTANCE = new NaturalOrder();

    @Override
    public int compare(Object a, Object b) {
        // The casts come before the null checks, so a non-Comparable argument fails with
        // ClassCastException, while null passes the cast and is rejected by the checks.
        Comparable left = (Comparable) a;
        Comparable right = (Comparable) b;
        Intrinsics.checkNotNullParameter(left, "a");
        Intrinsics.checkNotNullParameter(right, "b");
        return left.compareTo(right);
    }

    @Override
    public Comparator<Comparable<Object>> reversed() {
        // Reversing twice gives back NaturalOrder.INSTANCE itself, because
        // ReverseNaturalOrder.reversed returns that singleton.
        return (Comparator<Comparable<Object>>) (Comparator) ReverseNaturalOrder.INSTANCE;
    }

    /**
     * Each thenComparing form goes to the shared default, so this order decides before the key
     * does.
     */
    @Override
    public Comparator thenComparing(Comparator comparator) {
        return Comparator.super.thenComparing(comparator);
    }

    @Override
    public Comparator thenComparing(java.util.function.Function function) {
        return Comparator.super.thenComparing(function);
    }

    @Override
    public Comparator thenComparing(java.util.function.Function function, Comparator comparator) {
        return Comparator.super.thenComparing(function, comparator);
    }

    @Override
    public Comparator thenComparingDouble(java.util.function.ToDoubleFunction toDoubleFunction) {
        return Comparator.super.thenComparingDouble(toDoubleFunction);
    }

    @Override
    public Comparator thenComparingInt(java.util.function.ToIntFunction toIntFunction) {
        return Comparator.super.thenComparingInt(toIntFunction);
    }

    @Override
    public Comparator thenComparingLong(java.util.function.ToLongFunction toLongFunction) {
        return Comparator.super.thenComparingLong(toLongFunction);
    }
}
