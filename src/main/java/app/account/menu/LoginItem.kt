package app.account.menu

/**
 * An account menu entry that starts the login.
 */
interface LoginItem
