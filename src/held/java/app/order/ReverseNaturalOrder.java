package app.order;

import kotlin.jvm.internal.Intrinsics;

import j$.util.Comparator$_CC;
import j$.util.function.Function;
import j$.util.function.Function$VivifiedWrapper;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToDoubleFunction$VivifiedWrapper;
import j$.util.function.ToIntFunction;
import j$.util.function.ToIntFunction$VivifiedWrapper;
import j$.util.function.ToLongFunction;
import j$.util.function.ToLongFunction$VivifiedWrapper;

import java.util.Comparator;

/** Orders comparables in the reverse of their natural ordering. */
public final class ReverseNaturalOrder implements Comparator, j$.util.Comparator {

    /**
     * Stateless shared instance, also returned by NaturalOrder.reversed.
     */
    public static final ReverseNaturalOrder INSTANCE = new ReverseNaturalOrder();

    @Override
    public int compare(Object a, Object b) {
        // The casts run before the null checks: a null argument fails the check, a non-Comparable
        // one throws ClassCastException.
        Comparable left = (Comparable) a;
        Comparable right = (Comparable) b;
        Intrinsics.checkNotNullParameter(left, "a");
        Intrinsics.checkNotNullParameter(right, "b");
        // Swapping the arguments instead of negating the result avoids overflow when compareTo
        // returns Integer.MIN_VALUE.
        return right.compareTo(left);
    }

    @Override
    public Comparator<Comparable<Object>> reversed() {
        // Reversing gives the natural singleton, so the two classes are each other's reverse and
        // no wrapper is built.
        return (Comparator<Comparable<Object>>) (Comparator) NaturalOrder.INSTANCE;
    }

    /**
     * Chained comparators apply this reverse order first and use the given key or comparator only
     * for ties. The java.util.function overloads are wrapped into j$ types and reach the same
     * default code.
     */
    @Override
    public Comparator thenComparing(Function function) {
        return Comparator$_CC.$default$thenComparing(this, function);
    }

    @Override
    public Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, function, comparator);
    }

    @Override
    public Comparator thenComparing(Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, comparator);
    }

    @Override
    public Comparator thenComparing(java.util.function.Function function) {
        return Comparator$_CC.$default$thenComparing(this, Function$VivifiedWrapper.convert(function));
    }

    @Override
    public Comparator thenComparing(java.util.function.Function function, Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, Function$VivifiedWrapper.convert(function), comparator);
    }

    @Override
    public Comparator thenComparingDouble(ToDoubleFunction toDoubleFunction) {
        return Comparator$_CC.$default$thenComparingDouble(this, toDoubleFunction);
    }

    @Override
    public Comparator thenComparingDouble(java.util.function.ToDoubleFunction toDoubleFunction) {
        return Comparator$_CC.$default$thenComparingDouble(this, ToDoubleFunction$VivifiedWrapper.convert(toDoubleFunction));
    }

    @Override
    public Comparator thenComparingInt(ToIntFunction toIntFunction) {
        return Comparator$_CC.$default$thenComparingInt(this, toIntFunction);
    }

    @Override
    public Comparator thenComparingInt(java.util.function.ToIntFunction toIntFunction) {
        return Comparator$_CC.$default$thenComparingInt(this, ToIntFunction$VivifiedWrapper.convert(toIntFunction));
    }

    @Override
    public Comparator thenComparingLong(ToLongFunction toLongFunction) {
        return Comparator$_CC.$default$thenComparingLong(this, toLongFunction);
    }

    @Override
    public Comparator thenComparingLong(java.util.function.ToLongFunction toLongFunction) {
        return Comparator$_CC.$default$thenComparingLong(this, ToLongFunction$VivifiedWrapper.convert(toLongFunction));
    }
}
