/*
 * Sealed, with Item as its one subtype, so a when over HomeRowCard needs no else branch.
 */
package app.home.model

/**
 * What a recommendation row of a detail page holds: a card of a content item.
 */
sealed class HomeRowCard {
    data class Item(@JvmField val card: HomeCardModel) : HomeRowCard()
}
