/*
 * Builds the main menu entries from the portal's enabled sections, the guest flag and whether the
 * device is a television. The list is rebuilt whenever the stored notifications change. init
 * collects the notification DAO's flow, builds a fresh list for each emission and replaces
 * menuItems with it. The status entry is always first. With a null portal, every section entry is
 * skipped, leaving the status entry, possibly a launcher entry and, on non-TV devices, settings.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AuthTokens
import app.account.NetworkMonitor
import app.model.ChannelType
import app.repository.NotificationCleaner
import eu.obvano.data.model.Portal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class MainMenuViewModel(
    private val connectivityHelper: NetworkMonitor,
    private val deviceInfo: AuthTokens,
    private val isTelevision: Boolean,
    private val notificationRepository: NotificationCleaner,
    private val portal: Portal?,
    private val isGuest: Boolean,
    defaultDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * This is empty until the first notification list arrives; after that, each emission replaces
     * it whole.
     */
    val menuItems = MutableStateFlow<List<MenuItem2>>(emptyList())

    init {
        viewModelScope.launch(defaultDispatcher) {
            // flowOn moves only the upstream query to ioDispatcher, while building the list stays
            // on defaultDispatcher.
            notificationRepository.notificationDao.observeAll()
                .flowOn(notificationRepository.ioDispatcher)
                .collect { notifications ->
                    val hasUnread = notifications.any { !it.isRead }
                    // hasUnread is true if any notification is unread, and hasNotifications only
                    // reflects whether the list is non-empty.
                    val list = mutableListOf<MenuItem2>(
                        MenuItem2.Status(
                            hasUnreadNotifications = hasUnread,
                            hasNotifications = notifications.isNotEmpty(),
                        ),
                    )
                    portal?.let {
                        list.add(MenuItem2.HomeItem)
                    }
                    // Guests get every section regardless of the portal.sections flags, while
                    // other users get only the enabled ones.
                    if (portal != null && (isGuest || portal.sections.homepage)) {
                        // Fill the placeholders of the homepage URL
                        val homePageUrl = portal.homepageSectionUrl?.let { homePageUrl ->
                            val deviceId = deviceInfo.accessToken

                            homePageUrl.replace("{\$brand}", "examplebrand")
                                .replace("{\$installationId}", deviceId)
                                .replace("{\$ip}",
                                    connectivityHelper.ethernetIpAddresses
                                        .firstOrNull()
                                        ?: connectivityHelper.wifiIpAddresses.firstOrNull()
                                        ?: "null")
                                .replace("{\$mac}",
                                    connectivityHelper.getMacAddresses()
                                        .firstOrNull() ?: "null")
                        }

                        list.add(MenuItem2.WebUrlItem(homePageUrl))
                    }
                    if (portal != null && (isGuest || portal.sections.channels)) {
                        // The channel type is set only when downloads are enabled or the user is a
                        // guest; in the same cases the downloads entry is added, and otherwise the
                        // type is null.
                        val type = if (isGuest || portal.sections.downloads) {
                            ChannelType.Channel
                        } else {
                            null
                        }
                        list.add(MenuItem2.ChannelItem(type, portal.channelsSectionUrl))
                        if (isGuest || portal.sections.downloads) {
                            list.add(MenuItem2.DownloadsItem)
                        }
                        list.add(MenuItem2.FavoritesItem)
                    }
                    // Since && binds tighter than ||, a guest gets this entry even on a
                    // television, while other users need recordings enabled and a non-TV device.
                    if (portal != null &&
                        (isGuest || portal.sections.recordings && !isTelevision)
                    ) {
                        list.add(MenuItem2.SupportItem(portal.recordingsSectionUrl))
                    }
                    if (portal != null && (isGuest || portal.sections.vod)) {
                        list.add(MenuItem2.PortalInfoItem(portal.vodSectionUrl))
                    }

                    if (portal != null && "exampleGooglePlayStore".contains("AospLauncher", ignoreCase = true)) {
                        list.add(MenuItem2.AospLauncherItem)
                    } else if ("exampleGooglePlayStore".contains("AtvLauncher", ignoreCase = true)) {
                        list.add(MenuItem2.AtvLauncherItem)
                    }
                    // Settings is added last and only on non-TV devices.
                    if (!isTelevision) {
                        list.add(MenuItem2.SettingsItem)
                    }
                    menuItems.value = list
                }
        }
    }
}
