/*
 * Builds the main menu's entries, each fixing the id, route, icon and title it passes to
 * MainMenuSection. Routes are built once in the constructor. WebUrlItem passes its URL through
 * Uri.encode, so "a b/c" gives "web_view/a%20b%2Fc". ChannelItem with a null type gives
 * "channels?channel_type=" with an empty value. SupportItem and PortalInfoItem keep url as a
 * field, but their routes ignore it. Status is the only Header and SettingsItem the only Footer,
 * so neither is picked as the default selection.
 */
package app.viewmodel

import android.net.Uri
import app.model.ChannelType
import br.yplay.yplaytv.R

/**
 * The entries [MainMenuViewModel] builds from the portal's sections. Each opens a destination of
 * the main screen's nested graph (app.screens.MainFragment).
 */
sealed class MenuItem2(id: String, route: String, iconResId: Int, titleResId: Int) :
    MainMenuSection(id, route, iconResId, titleResId) {

    /** The notifications entry at the top; its markers show unread and read notifications. */
    class Status(
        val hasUnreadNotifications: Boolean,
        val hasNotifications: Boolean,
    ) : MenuItem2("status", "notifications", android.R.drawable.ic_popup_reminder, R.string.menu_status), Header {
        /**
         * Unread notifications turn on the new-data marker.
         */
        override fun hasNewData() = hasUnreadNotifications
        /**
         * Any notification, read or not, turns on the old-data marker, which is drawn only when
         * hasNewData is false.
         */
        override fun hasOldData() = hasNotifications
    }

    /**
     * WebUrlItem without a URL also routes to "home" but keeps the id "homepage", so the two stay
     * distinct entries.
     */
    object HomeItem : MenuItem2("home", "home", android.R.drawable.ic_menu_view, R.string.menu_home)

    /** The portal's homepage, opened in the web view; with no URL it falls back to home. */
    class WebUrlItem(val url: String?) : MenuItem2(
        "homepage",
        url?.let { "web_view/" + Uri.encode(it) } ?: "home",
        android.R.drawable.ic_menu_compass,
        R.string.menu_homepage,
    )

    /** The channel list; [type] narrows it to one channel type when radios are listed apart. */
    class ChannelItem(val type: ChannelType?, val url: String?) : MenuItem2(
        "channels",
        "channels?channel_type=" + (type?.name ?: ""),
        android.R.drawable.ic_menu_slideshow,
        R.string.menu_channels,
    )

    /** The radio channels. */
    object DownloadsItem : MenuItem2("radios", "radios", android.R.drawable.ic_lock_silent_mode_off, R.string.menu_radios)

    /** The TV guide. */
    object FavoritesItem : MenuItem2("tv_guide", "tv_guide", android.R.drawable.ic_menu_agenda, R.string.menu_tv_guide)

    /** The recordings. */
    class SupportItem(val url: String?) :
        MenuItem2("recordings", "recordings", android.R.drawable.ic_menu_save, R.string.menu_recordings)

    /** Video on demand, from its first genre. */
    class PortalInfoItem(val url: String?) :
        MenuItem2("vod/0", "vod/0", android.R.drawable.ic_media_play, R.string.menu_vod)

    /** The installed apps, on AOSP launcher builds. */
    object AospLauncherItem : MenuItem2("apps", "apps", android.R.drawable.ic_dialog_dialer, R.string.menu_apps)

    /** The installed apps, on Android TV launcher builds. */
    object AtvLauncherItem : MenuItem2("apps", "apps", android.R.drawable.ic_dialog_dialer, R.string.menu_apps)

    /** The account and settings, at the bottom. */
    object SettingsItem : MenuItem2("account", "account", android.R.drawable.ic_menu_preferences, R.string.menu_settings), Footer
}
