package app.account.menu

/**
 * An account menu entry that opens the app preferences (route app_preferences).
 */
interface AppPreferencesItem
