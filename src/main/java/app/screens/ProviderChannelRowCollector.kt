/*
 * Converts each revisioned list of form items into leanback GuidedActions, one per item in the
 * same order. It then replaces the fragment's whole action list with the result.
 */
package app.screens

internal class ProviderChannelRowCollector(private val fragment: ProviderFragment) :
    kotlinx.coroutines.flow.FlowCollector<app.detail.Revisioned<kotlin.collections.List<app.home.model.FormItem>>> {
    override suspend fun emit(value: app.detail.Revisioned<kotlin.collections.List<app.home.model.FormItem>>) {
        // Presized to the item count, since exactly one action is added per item.
        val flattenedActions = ArrayList<androidx.leanback.widget.GuidedAction>(value.value.size)
        for (input in value.value) {
            // requireContext throws if the fragment is not attached to a context.
            val builder = androidx.leanback.widget.GuidedAction.Builder(fragment.requireContext())
            val title = input.title
            // A literal title wins over a title resource; with neither, no title is set.
            if (title != null) {
                builder.title(title)
            } else if (input.titleRes != null) {
                builder.title(input.titleRes)
            }
            builder.id(input.id)
            builder.inputType(input.inputType)
            builder.enabled(input.enabled)
            builder.editable(input.isEditable)
            builder.description(input.description)
            builder.descriptionInputType(input.descriptionInputType)
            val editTitle = input.editTitle
            // Same rule as the title: the literal edit title is preferred over its resource.
            if (editTitle != null) {
                builder.editTitle(editTitle)
            } else if (input.editTitleRes != null) {
                builder.editTitle(input.editTitleRes)
            }
            flattenedActions.add(builder.build())

        }
        // Assigned once after the loop, so the fragment gets the complete list in one step.
        fragment.actions = flattenedActions
    }
}
