/*
 * Sealed under HomeRow, so the account screen's rows are exactly a profile card or an action row.
 */
package app.home.model

import eu.obvano.data.model.Profile

/**
 * A row of the account screen: the card of the signed-in profile, or a row of menu actions.
 */
sealed class Row : HomeRow() {
    /** The card of [profile]. */
    data class ProfileRow(val profile: Profile) : Row(), HomeRow.Item {
        /** The item the card shows: the profile. */
        override fun getChannel(): Any = profile
    }

    /** A row of [items] under the section [id] (1 the profile actions, 2 the settings). */
    data class ActionsRow(@get:JvmName("id") val id: Long, @get:JvmName("items") val items: List<ViewTyped>) : Row(), HomeRow.Section {
        /**
         * Renaming the property getters to id() and items() leaves the JVM names getId and
         * getItems free for these Section overrides, which would otherwise clash.
         */
        override fun getId(): Long = id

        override fun getItems(): List<ViewTyped> = items
    }
}
