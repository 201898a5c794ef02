/*
 * Splits the leanback apps from a single query into up to three ordered sections. The first holds
 * the preferred packages in PREFERRED_PACKAGES order, the second the items isPreinstalled accepts
 * sorted by label, and the third the remaining non-preferred items sorted by label. A section is
 * added only when it has at least one item, so the result holds zero to three AppSections. The
 * body never suspends: create builds a fresh instance for each start, and invoke runs it at once.
 */
package app.repository;

import android.content.pm.ApplicationInfo;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import model.AppItem;
import app.model.AppSection;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.collections.CollectionsKt;

@DebugMetadata(c = "eu.obvano.data.repositories.AppRepository$getAppsAndGames$2",
        f = "AppRepository.kt", l = {}, m = "invokeSuspend")
public final class AppsAndGamesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppRepository repository;

    public AppsAndGamesCoroutine(AppRepository appRepository, Continuation<? super AppsAndGamesCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.repository = appRepository;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AppsAndGamesCoroutine(this.repository, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AppsAndGamesCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation<?>) (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in is a failure, before any package query is made.
        ResultKt.throwOnFailure(obj);
        List arrayList = new ArrayList();
        // One collator for the default locale serves both label sorts, so labels follow language
        // rules rather than raw character codes.
        Collator instance = Collator.getInstance();
        // Queried once and reused by all three filters, so every section sees the same snapshot of
        // installed apps.
        List<AppItem> queryLeanbackApps = AppRepository.queryLeanbackApps(this.repository);
        List<AppItem> arrayList2 = new ArrayList<>();
        for (AppItem appItem : queryLeanbackApps) {
            if (AppRepository.PREFERRED_PACKAGES.contains(appItem.activityInfo.packageName)) {
                arrayList2.add(appItem);
            }
        }
        List<AppItem> sortedWith = CollectionsKt.sortedWith(arrayList2, new PreferredOrderComparator<>());
        if (!sortedWith.isEmpty()) {
            // Section ids run 0, 1, 2 in the order the sections are added. A missing section
            // leaves a gap: with no preferred apps, only ids 1 and 2 appear.
            arrayList.add(new AppSection(sortedWith, 0L, 2));
        }

        final AppRepository appRepository = this.repository;
        final List<AppItem> apps = new ArrayList<>();
        // This filter does not skip preferred packages, so a preferred item that isPreinstalled
        // accepts shows in both the first and second section.
        for (AppItem appItem : queryLeanbackApps) {
            ApplicationInfo applicationInfo = appItem.activityInfo.applicationInfo;
            Intrinsics.checkNotNullExpressionValue(applicationInfo, "it.activityInfo.applicationInfo");
            if (AppRepository.isPreinstalled(appRepository, applicationInfo)) {
                apps.add(appItem);
            }
        }
        Intrinsics.checkNotNullExpressionValue(instance, "collator");
        List<AppItem> systemApps = CollectionsKt.sortedWith(apps, new SystemLabelComparator<>(instance));
        if (!systemApps.isEmpty()) {
            arrayList.add(new AppSection(systemApps, 1L, 1));
        }

        final AppRepository app2 = this.repository;
        final List<AppItem> thirdPartyApps = new ArrayList<>();
        for (AppItem appItem : queryLeanbackApps) {
            // Two tests must pass here: the package is not preferred and isPreinstalled rejects
            // it, so no item in this section appears in the other two.
            if (!AppRepository.PREFERRED_PACKAGES.contains(appItem.activityInfo.packageName)) {
                ApplicationInfo applicationInfo = appItem.activityInfo.applicationInfo;
                Intrinsics.checkNotNullExpressionValue(applicationInfo, "it.activityInfo.applicationInfo");
                if (!AppRepository.isPreinstalled(app2, applicationInfo)) {
                    thirdPartyApps.add(appItem);
                }
            }
        }
        List<AppItem> finalThirdPartyApps = CollectionsKt.sortedWith(thirdPartyApps, new ThirdPartyLabelComparator<>(instance));
        if (!finalThirdPartyApps.isEmpty()) {
            arrayList.add(new AppSection(finalThirdPartyApps, 2L, 4));
        }
        return arrayList;
    }
}
