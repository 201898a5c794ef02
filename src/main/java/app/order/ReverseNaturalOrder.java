/*
 * Singleton comparator for descending order of Comparable values; it mirrors NaturalOrder with the
 * compareTo operands swapped. reversed hands back the NaturalOrder singleton, and the chaining
 * overloads use Comparator's defaults.
 */
package app.order;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

/** Orders comparables in the reverse of their natural ordering. */
public final class ReverseNaturalOrder implements Comparator {

    /**
     * Stateless, so one shared instance is enough.
     */
    public static final ReverseNaturalOrder INSTANCE = new ReverseNaturalOrder();

    @Override
    public int compare(Object a, Object b) {
        Comparable left = (Comparable) a;
        Comparable right = (Comparable) b;
        // Null arguments pass the casts and are rejected here; non-Comparable arguments have
        // already failed at the cast.
        Intrinsics.checkNotNullParameter(left, "a");
        Intrinsics.checkNotNullParameter(right, "b");
        // Swapped operands give descending order: compare(1, 2) evaluates 2.compareTo(1), a
        // positive result, so 2 sorts ahead of 1.
        return right.compareTo(left);
    }

    @Override
    public Comparator<Comparable<Object>> reversed() {
        // Returns the existing singleton instead of building a wrapper, so a double reversal ends
        // at NaturalOrder.INSTANCE.
        return (Comparator<Comparable<Object>>) (Comparator) NaturalOrder.INSTANCE;
    }

    /**
     * Chained comparators apply this reverse order first and use the given key or comparator only
     * for ties. The overloads reach the shared default code.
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
