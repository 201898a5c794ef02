package app.home.model

/**
 * A section of a detail page's recommendations (the player's detail rows, PlaybackViewModelContinuation):
 * [Row] is a section that is a row of cards of its own. The recommendation rows that the detail state
 * holds are HomeRowModels, none of them a Row section.
 */
sealed class HomeRowSection {
    /** A section that is one row of cards. */
    class Row : HomeRowSection()
}
