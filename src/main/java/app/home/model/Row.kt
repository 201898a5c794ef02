package app.home.model

import eu.obvano.data.model.Profile

/**
 * A row of the account screen: the card of the signed-in profile, or a row of menu actions.
 */
sealed class Row {
    /** The card of [profile]. */
    data class ProfileRow(val profile: Profile) : Row()

    /** A row of [items] under the section [id] (1 the profile actions, 2 the settings). */
    data class ActionsRow(val id: Long, val items: List<ViewTyped>) : Row()
}
