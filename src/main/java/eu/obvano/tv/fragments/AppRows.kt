/*
 * Builds the apps screen rows and starts a clicked app. Each section becomes one ListRow, titled
 * by its type, with the section's items in an adapter that shares a single ImageItemPresenter. A
 * click passes the item to launchAppItem, which launches that app's main activity.
 */
package eu.obvano.tv.fragments

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import app.model.AppSection
import app.model.AppSectionType
import app.tv.presenters.ImageItemPresenter
import br.yplay.yplaytv.R
import model.AppItem
import org.koin.java.KoinJavaComponent
import androidx.leanback.widget.Row as LeanbackRow

/**
 * One list row per apps section, titled by the section type; the header id is the section id, so
 * a row keeps its identity between reloads.
 */
internal fun appLeanbackRows(sections: List<AppSection>): List<LeanbackRow> {
    // The Context resolved from Koin is used for strings here and to start activities in
    // launchAppItem.
    val context = KoinJavaComponent.get<Context>(Context::class.java)
    val itemPresenter = ImageItemPresenter()
    return sections.map { section ->
        val title = when (section.type) {
            AppSectionType.MyApps -> context.getString(R.string.section_my_apps)
            AppSectionType.GoogleApps -> context.getString(R.string.label_google_apps)
            AppSectionType.Games -> context.getString(R.string.label_games)
            AppSectionType.OtherApps -> context.getString(R.string.label_other_apps)
        }
        ListRow(HeaderItem(section.id, title), ArrayObjectAdapter(itemPresenter).apply { setItems(section.items, null) })
    }
}

/**
 * Starts the launcher activity of [item] in its own task; anything but an [AppItem] is ignored.
 */
internal fun launchAppItem(item: Any?) {
    // Clicks on anything other than an AppItem do nothing.
    if (item !is AppItem) return
    val context = KoinJavaComponent.get<Context>(Context::class.java)
    val activityInfo = item.activityInfo
    // makeMainActivity builds an ACTION_MAIN intent with CATEGORY_LAUNCHER, aimed explicitly at
    // the package and class of the item's activity.
    val intent = Intent.makeMainActivity(ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name))
    // The Koin Context need not be an Activity, and starting an activity from a non-Activity
    // context requires FLAG_ACTIVITY_NEW_TASK.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
