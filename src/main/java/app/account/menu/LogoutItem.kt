package app.account.menu

/**
 * An account menu entry that asks to confirm the log-out (route logout_confirmation).
 */
interface LogoutItem
