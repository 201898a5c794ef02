package app.account

/**
 * Resolved from Koin by app/screens/LazyServiceProvider, but no caller uses a method of it, so it
 * declares none.
 */
interface AccountService
