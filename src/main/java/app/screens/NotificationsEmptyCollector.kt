/*
 * Shows the no-notifications text on true and sets it GONE on false, so it takes no layout space.
 */
package app.screens

import android.view.View
import eu.obvano.tv.fragments.NotificationsFragment
import kotlinx.coroutines.flow.FlowCollector

class NotificationsEmptyCollector(private val fragment: NotificationsFragment) : FlowCollector<Boolean> {

    override suspend fun emit(visible: Boolean) {
        fragment.viewBinding.textViewNoNotifications.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
