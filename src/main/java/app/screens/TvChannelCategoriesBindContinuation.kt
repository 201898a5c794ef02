/*
 * Fills the categories grid from view model state, with a default header first and then one
 * Specific item per category.
 */
package app.screens

import app.home.model.CategoryItem
import eu.obvano.tv.fragments.TvChannelCategoriesFragment
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map

internal suspend fun TvChannelCategoriesBindContinuation(fragment: TvChannelCategoriesFragment) {
    // Only a changed revision triggers setItems, so states with an equal revision are dropped.
    fragment.viewModel.state.map { it.categories }.distinctUntilChangedBy { it.revision }
        .collect { categories ->
            fragment.gridFragment.presenterSelector.setItems(
                listOf(CategoryItem.Header.DEFAULT) + categories.value.map(CategoryItem::Specific),
                null
            )
        }
}
