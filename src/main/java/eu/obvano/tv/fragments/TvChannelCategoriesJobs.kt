package eu.obvano.tv.fragments

import app.screens.CategoryRefreshContinuation
import app.screens.TvChannelCategoriesBindContinuation

/** Shows the categories of the view model's state in the grid, for as long as the state flows. */
internal suspend fun bindChannelCategories(fragment: TvChannelCategoriesFragment) =
    TvChannelCategoriesBindContinuation(fragment)

/** Asks the view model to load the categories again. */
internal suspend fun refreshCategories(fragment: TvChannelCategoriesFragment) =
    CategoryRefreshContinuation(fragment)
