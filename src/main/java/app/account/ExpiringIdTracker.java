/*
 * Tracks when ids were last seen and works out which ids in a list still need handling.
 * getValidIds joins two groups: the ids whose timestamp MathUtils.isFresh accepts within a
 * 30-minute window, and the excluded set. getPendingIds removes that union from the ids list and
 * keeps the list's order. The three collections are public fields set from outside; the getters
 * only read them, on each call.
 */
package app.account;

import app.util.MathUtils;
import androidx.work.WorkManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public final class ExpiringIdTracker {
    public final WorkManager source;
    public final HashMap<Long, Date> timestamps = new HashMap<>();
    public List<Long> ids = CollectionsKt.emptyList();
    public Set<Long> excluded = SetsKt.emptySet();

    public ExpiringIdTracker(WorkManager source) {
        this.source = source;
    }

    public final Set<Long> getValidIds() {
        Map timestamps2 = this.timestamps;
        // Insertion-ordered, so the union lists the fresh ids in map iteration order, followed by
        // the excluded ids.
        Map result = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) timestamps2.entrySet()) {
            if (MathUtils.isFresh((Date) entry.getValue(), EXPIRY_MILLIS)) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        Set keys = result.keySet();
        Collection excluded = this.excluded;
        // Union of the ids seen recently and the excluded ids
        LinkedHashSet union = new LinkedHashSet(MapsKt.mapCapacity(keys.size() + excluded.size()));
        union.addAll(keys);
        CollectionsKt.addAll(union, (Iterable) excluded);
        return union;
    }

    public final List<Long> getPendingIds() {
        Iterable ids = this.ids;
        Set<Long> validIds = getValidIds();
        Collection toRemove = MediaUtilsKt.asCollectionForSize(validIds, ids);
        List list;
        // Nothing to drop: the result is a plain copy of ids, duplicates included.
        if (toRemove.isEmpty()) {
            list = CollectionsKt.toList(ids);
        } else {
            ArrayList filtered = new ArrayList();
            for (Object id : ids) {
                if (!toRemove.contains(id)) {
                    filtered.add(id);
                }
            }
            list = filtered;
        }
        return list;
    }

    public static final long EXPIRY_MILLIS = TimeUnit.MINUTES.toMillis(30L);
}
