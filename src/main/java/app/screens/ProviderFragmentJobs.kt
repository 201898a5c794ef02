/*
 * Both classes only hold the fragment and forward run to its bind code: one to the fragment's
 * bindUi, the other to the top-level bindProviderUi.
 */
package app.screens

/** Rebuilds the form rows when their revision changes (ProviderFragment.onViewCreated starts it). */
internal class ProviderBindUi(private val fragment: ProviderFragment) {
    suspend fun run() = fragment.bindUi()
}

/** Shows each failure of the view model as a toast (ProviderFragment.onViewCreated starts it). */
internal class ProviderBindUiCoroutine(private val fragment: ProviderFragment) {
    suspend fun run() = bindProviderUi(fragment)
}
