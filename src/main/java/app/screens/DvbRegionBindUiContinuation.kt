/*
 * Routes every value of the view model's selections flow to DvbRegionNetworksCollector.
 */
package app.screens

internal suspend fun DvbRegionSelectionFragment.bindDvbRegionSelections() {
    viewModel.selections.collect(DvbRegionNetworksCollector(this))
}
