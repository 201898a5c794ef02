package app.account.menu

/**
 * An account menu entry that opens the profile choice (route profile_selection).
 */
interface ProfilesItem
