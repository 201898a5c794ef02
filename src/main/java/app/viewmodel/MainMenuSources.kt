package app.viewmodel

import app.model.Notification
import eu.obvano.data.model.PortalSections

/* The names MainMenuViewModel reads from the portal's sections and the stored notifications. */

/** The homepage section is enabled. */
val PortalSections.homepage: Boolean get() = hasHomepage

/** The live channels section is enabled. */
val PortalSections.channels: Boolean get() = hasLive

/** The radio section is enabled (radios get their own menu entry). */
val PortalSections.downloads: Boolean get() = hasRadios

/** The recordings section is enabled. */
val PortalSections.recordings: Boolean get() = hasRecordings

/** The video-on-demand section is enabled. */
val PortalSections.vod: Boolean get() = hasVods

/** The user has seen the notification. */
val Notification.isRead: Boolean get() = seen
