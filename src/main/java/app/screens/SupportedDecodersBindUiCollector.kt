/*
 * Rebuilds a preference screen from the category models in the owner's view model state. bindUi
 * passes each state's revisioned categoryModels through MappedSupportedDecodersFlow and skips
 * emissions whose revision equals the previous one. PreferenceCategoryCollector then clears the
 * screen and recreates every category and preference from the models. Each category is added to
 * the screen before its own preferences are added to it. bindUi suspends while the state flow
 * keeps emitting.
 */
package app.screens

import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import app.detail.Revisioned
import app.home.model.PreferenceCategoryModel
import app.screens.decoders.state
import app.viewmodel.ChannelCategoriesState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy

class SupportedDecodersBindUiCollector(private val owner: TvFragmentWithViewModel) {
    private class MappedSupportedDecodersFlow(
        private val upstream: Flow<ChannelCategoriesState>,
    ) : Flow<Revisioned<List<PreferenceCategoryModel>>> {
        override suspend fun collect(collector: FlowCollector<Revisioned<List<PreferenceCategoryModel>>>) {
            upstream.collect(MappedSupportedDecodersFlowCollector(collector))
        }

        private class MappedSupportedDecodersFlowCollector(
            private val downstream: FlowCollector<Revisioned<List<PreferenceCategoryModel>>>,
        ) : FlowCollector<ChannelCategoriesState> {
            override suspend fun emit(value: ChannelCategoriesState) {
                downstream.emit(value.categoryModels)
            }
        }
    }

    // The preference screen is rebuilt only when the revision changes.
    private object ValueExtractor : (Revisioned<*>) -> Any? {
        override fun invoke(it: Revisioned<*>): Any? {
            return it.revision
        }
    }

    private class PreferenceCategoryCollector(
        private val owner: TvFragmentWithViewModel,
    ) : FlowCollector<Revisioned<List<PreferenceCategoryModel>>> {
        override suspend fun emit(value: Revisioned<List<PreferenceCategoryModel>>) {
            val categoryModels = value.value

            owner.preferenceManager.preferenceScreen.apply {
                // Clearing first keeps the preferences of an earlier revision from staying next to
                // the new ones.
                removeAll()

                categoryModels.forEach { categoryModel ->
                    PreferenceCategory(owner.requireContext()).apply {
                        // A literal title takes precedence over titleResId; if both are null, the
                        // category has no title.
                        when {
                            categoryModel.title != null -> title = categoryModel.title
                            categoryModel.titleResId != null -> setTitle(categoryModel.titleResId)
                        }
                    }.also { category ->
                        addPreference(category)

                        // The category is already attached to the screen, and so to its preference
                        // manager, when its child preferences are added.
                        categoryModel.preferenceModels.forEach { preferenceModel ->
                            Preference(owner.requireContext()).apply {
                                key = preferenceModel.key

                                // A null iconResId leaves the preference without an icon.
                                preferenceModel.iconResId?.let { setIcon(it) }
                                isSelectable = preferenceModel.isSelectable

                                // As with titles, a literal summary takes precedence over
                                // summaryResId, which is resolved through the preference's
                                // context; if both are null, no summary is set.
                                when {
                                    preferenceModel.summary != null -> summary =
                                        preferenceModel.summary

                                    preferenceModel.summaryResId != null -> summary =
                                        context.getString(preferenceModel.summaryResId)
                                }

                                when {
                                    // The title follows the same precedence, and stays unset when
                                    // both fields are null.
                                    preferenceModel.title != null -> title = preferenceModel.title
                                    preferenceModel.titleResId != null -> setTitle(preferenceModel.titleResId)
                                }
                            }.also(category::addPreference)
                        }
                    }
                }
            }
        }
    }

    suspend fun bindUi() {
        val state = owner.viewModel.state
        MappedSupportedDecodersFlow(state)
            .distinctUntilChangedBy(ValueExtractor)
            .collect(PreferenceCategoryCollector(owner))
    }
}
