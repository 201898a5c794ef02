package app.screens

private class ProviderChannelRowCollector(private val fragment: ProviderFragment) :
    kotlinx.coroutines.flow.FlowCollector<app.detail.Revisioned<kotlin.collections.List<app.home.model.FormItem>>> {
    override suspend fun emit(value: app.detail.Revisioned<kotlin.collections.List<app.home.model.FormItem>>) {
        // One GuidedAction per form item, in the same order as the items.
        val flattenedActions = ArrayList<androidx.leanback.widget.GuidedAction>(value.value.size)
        for (input in value.value) {
            val builder = androidx.leanback.widget.GuidedAction.Builder(fragment.y0())
            val title = input.title
            // A literal title wins; the resource id is used only when title is null.
            if (title != null) {
                builder.d = title
            } else if (input.titleRes != null) {
                builder.c(input.titleRes)
            }
            builder.d(input.id)
            builder.i = input.inputType
            builder.e(input.enabled)
            builder.b = input.description
            builder.h = input.descriptionInputType
            val editTitle = input.editTitle
            // Same precedence for the edit title: text first, resource id as fallback.
            if (editTitle != null) {
                builder.c = editTitle
            } else if (input.editTitleRes != null) {
                builder.g(input.editTitleRes)
            }
            flattenedActions.add(builder.h())
        }
        // Replaces the whole action list; an empty input leaves the fragment with no actions.
        fragment.actions = flattenedActions
    }
}
