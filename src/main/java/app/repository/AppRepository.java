/*
 * Builds the list of apps a TV home screen can show. It asks the PackageManager for every activity
 * that handles the MAIN action with the leanback launcher category, drops this app's own entries,
 * and turns each remaining activity into an AppItem with a banner or icon and a label. The
 * constructor reads the PackageManager and package name from the context once, and all lookups
 * share them. The section builder reads PREFERRED_PACKAGES and isPreinstalled to group the items.
 * ServiceProvider hands out an AppService from cacheFactory on demand.
 */
package app.repository;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.api.AppService;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import model.AppItem;

public final class AppRepository {
    public static final Companion companion = new Companion();
    /**
     * Order matters: PreferredOrderComparator sorts by each package's position in this list.
     */
    public static final List<String> PREFERRED_PACKAGES =
            CollectionsKt.listOf(new String[]{"com.android.vending",
                    "com.google.android.videos", "com.google.android.youtube.tv",
                    "com.google.android.youtube.tvmusic", "com.google.android.play.games"});
    /**
     * Each call to ServiceProvider.appService runs this factory again.
     */
    public final Function0<AppService> cacheFactory;
    public final CoroutineDispatcher ioDispatcher;
    public final PackageManager packageManager;
    public final String packageName;

    public static final class Companion {
    }

    public AppRepository(Context context, Function0<? extends AppService> function0,
                         CoroutineDispatcher ioDispatcher) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        this.cacheFactory = (Function0<AppService>) function0;
        this.ioDispatcher = ioDispatcher;
        this.packageManager = context.getPackageManager();
        this.packageName = context.getPackageName();
    }

    public static final List queryLeanbackApps(AppRepository appRepository) {
        Objects.requireNonNull(appRepository);
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LEANBACK_LAUNCHER");
        // Flags 0 ask for no extra filtering. The result holds one ResolveInfo per matching
        // activity, so a package with two leanback activities gives two items.
        Iterable resolveInfos = appRepository.packageManager.queryIntentActivities(intent, 0);
        Intrinsics.checkNotNullExpressionValue(resolveInfos, "packageManager.queryIntentActivities(intent, 0)");
        // Leave out this app's own launcher entry.
        ArrayList otherApps = new ArrayList<>();
        for (Object resolveInfo : resolveInfos) {
            // The test compares packages, so every launcher activity of this app is dropped, not
            // just one.
            if (!Intrinsics.areEqual(((ResolveInfo) resolveInfo).activityInfo.packageName, appRepository.packageName)) {
                otherApps.add(resolveInfo);
            }
        }
        // For an ArrayList this capacity is just its size. For example, 7 resolved activities with
        // one of our own give room for 6 items.
        ArrayList appItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(otherApps, 10));
        for (ResolveInfo resolveInfo : (ArrayList<ResolveInfo>) otherApps) {
            Intrinsics.checkNotNullExpressionValue(resolveInfo, "it");
            appItems.add(appRepository.toAppItem(resolveInfo));
        }
        return appItems;
    }

    /**
     * The result depends only on the device's API level and the given ApplicationInfo. The
     * repository argument is only null-checked.
     */
    public static final boolean isPreinstalled(AppRepository appRepository,
                                               ApplicationInfo applicationInfo) {
        Objects.requireNonNull(appRepository);
        // From API 26 the game category is checked, before it the game flag.
        if (Build.VERSION.SDK_INT >= 26) {
            return applicationInfo.category == 0;
        }
        // The mask has a single bit set, so other flags in the word do not change the result.
        return (applicationInfo.flags & 33554432) == 33554432;
    }

    public final AppItem toAppItem(ResolveInfo resolveInfo) {
        ActivityInfo activityInfo = resolveInfo.activityInfo;
        Intrinsics.checkNotNullExpressionValue(activityInfo, "activityInfo");
        // loadBanner yields null when neither the activity nor its application declares a banner,
        // and that null triggers the icon fallback below.
        Drawable loadBanner = resolveInfo.activityInfo.loadBanner(this.packageManager);
        if (loadBanner == null) {
            loadBanner = resolveInfo.activityInfo.loadIcon(this.packageManager);
        }
        // loadLabel returns a CharSequence, which is turned into a String so the label comparators
        // compare plain text.
        return new AppItem(activityInfo, loadBanner,
                resolveInfo.activityInfo.loadLabel(this.packageManager).toString());
    }

    /** The AppService of the cacheFactory, as getMyApps reads it. */
    public final ServiceProvider serviceProvider = new ServiceProvider();

    public final class ServiceProvider {
        /**
         * The factory runs on every call, so a caller that wants one AppService for several
         * requests must keep the returned value.
         */
        public final AppService appService() {
            return cacheFactory.invoke();
        }
    }

    /** The leanback launcher apps of other packages (see the static queryLeanbackApps). */
    @SuppressWarnings("unchecked")
    public final List<AppItem> queryLeanbackApps() {
        return (List<AppItem>) queryLeanbackApps(this);
    }

    /** The AppItem of a launcher activity (see toAppItem). */
    public final AppItem createAppItem(ResolveInfo resolveInfo) {
        return toAppItem(resolveInfo);
    }
}
