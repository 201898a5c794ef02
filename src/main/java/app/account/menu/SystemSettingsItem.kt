package app.account.menu

/**
 * An account menu entry that opens the system settings, behind the settings PIN when one is set.
 */
interface SystemSettingsItem
