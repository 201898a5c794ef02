/*
 * Builds a single section of the user's own apps. Leanback apps and other apps' launcher
 * activities are each kept only when listed by the app service, then merged. Duplicates by package
 * are dropped, and the result is sorted by label in locale collation order.
 */
package app.repository

import android.content.Intent
import app.model.AppSection
import java.text.Collator

suspend fun getMyApps(repository: AppRepository): List<AppSection> {
    val myAppPackages = repository.serviceProvider.appService().getMyAppPackages()

    val leanbackApps = repository.queryLeanbackApps()
        .filter { myAppPackages.contains(it.appInfo.packageName) }

    val intent = Intent(Intent.ACTION_MAIN)
    intent.addCategory(Intent.CATEGORY_LAUNCHER)
    // Launcher activities of other apps only, this app itself is skipped
    val mobileApps = repository.packageManager.queryIntentActivities(intent, 0)
        .filter { it.activityInfo.packageName != repository.packageName }
        .map { repository.createAppItem(it) }
        .filter { myAppPackages.contains(it.appInfo.packageName) }

    val collator = Collator.getInstance()
    // distinctBy keeps the first occurrence, so a leanback entry wins over a launcher entry for
    // the same package.
    val allApps = (leanbackApps + mobileApps)
        .distinctBy { it.appInfo.packageName }
        .sortedWith(LabelComparator(collator))

    return listOf(AppSection(allApps, 0, 3))
}
