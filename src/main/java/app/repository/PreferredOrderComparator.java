/*
 * Orders AppItems by where their package sits in PREFERRED_PACKAGES, passing the two positions to
 * compareNullable. For example, com.android.vending gives 0 and com.google.android.youtube.tv
 * gives 2, while a package absent from the list gives -1.
 */
package app.repository;

import java.util.Comparator;
import java.util.List;

import app.account.MediaUtilsKt;
import model.AppItem;

public final class PreferredOrderComparator<T> implements Comparator {

    @Override  // java.util.Comparator
    public final int compare(Object t, Object u) {
        AppItem appItem = (AppItem) t;
        List<String> preferredPackages = AppRepository.PREFERRED_PACKAGES;
        return MediaUtilsKt.compareNullable(
                preferredPackages.indexOf(appItem.activityInfo.packageName),
                preferredPackages.indexOf(((AppItem) u).activityInfo.packageName));
    }
}
