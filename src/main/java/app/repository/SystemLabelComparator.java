/*
 * Compares two AppItems by label through the wrapped comparator. With the collator the section
 * builder passes in, labels follow the default locale's rules.
 */
package app.repository;

import java.util.Comparator;

import model.AppItem;

public final class SystemLabelComparator<T> implements Comparator {
    public final Comparator comparator;

    public SystemLabelComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return this.comparator.compare(((AppItem) obj).label,
                ((AppItem) obj2).label);
    }
}
