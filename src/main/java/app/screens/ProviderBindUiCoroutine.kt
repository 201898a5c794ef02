/*
 * Toasts each error the provider view model emits through ProviderErrorToastCollector.
 */
package app.screens

internal suspend fun bindProviderUi(f: ProviderFragment) {
    ProviderFragment.getFragmentViewModel(f).errors.collect(ProviderErrorToastCollector(f))
}
