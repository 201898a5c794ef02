package viewmodels

/**
 * A screen state of the provider choice (MultivendorProviderActivity) that the activity has
 * navigated to; the activity keeps the last one so that an equal state does not navigate again.
 * Implemented by [app.viewmodel.NavState].
 */
interface MultivendorProviderHelper
