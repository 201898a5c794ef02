package app.account.menu

import androidx.leanback.widget.Action

/**
 * An account menu entry that navigates by its [routeParts]: ItemClickRouter takes the first part
 * as the DVB network and the rest as the remaining networks (LinkBuilder.build).
 */
open class LinkItem(
    id: Long,
    label: CharSequence?,
    @JvmField val routeParts: List<String>,
) : Action(id, label)
