/*
 * Holds one form row as read-only values; changing the entered text means replacing the item with
 * the copy withValue returns. withValue passes fieldTitleResId as title, so an item that had only
 * a label keeps titleResId from that label and gains no field title. equals and hashCode cover
 * every stored constructor input, so items differing only in text are different items.
 */
package app.home.model

import android.text.InputType
import androidx.annotation.StringRes
import androidx.leanback.widget.GuidedAction

/**
 * One row of a guided-step form (login, provider settings): an edit field, an action button or a
 * layout row (divider, spacer, logo) that carries only an id.
 *
 * The constructor takes string resources: [title] names an edit field, [label] an action button,
 * [description] the line under it. The text the user typed is kept apart ([text], set by
 * [withValue]) and is shown as the row's title once present, so a form rebuilt after an error keeps
 * what was entered. Callers name some arguments twice (rawInputType / editInputType, editable /
 * isEditable, focusable / isEnabled); each pair means the same.
 */
class FormItem(
    val id: Long,
    @StringRes title: Int? = null,
    @StringRes val label: Int? = null,
    @StringRes val description: Int? = null,
    val inputType: Int = InputType.TYPE_CLASS_TEXT,
    rawInputType: Int = inputType,
    editInputType: Int = rawInputType,
    editable: Boolean = false,
    isEditable: Boolean = editable,
    focusable: Boolean = false,
    isEnabled: Boolean = focusable,
    val text: String? = null,
    val hint: String? = null,
    @StringRes val hintResId: Int? = null,
    val checkSetId: Int = GuidedAction.NO_CHECK_SET,
    val editDescription: CharSequence? = null,
    val descriptionInputType: Int = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE,
) {
    /** The field name or the button label, whichever the item has. */
    @StringRes
    val titleResId: Int? = title ?: label

    /** The resource given as `title` to the constructor (the name of an edit field). */
    @StringRes
    val fieldTitleResId: Int? = title

    /** Literal title: the text entered into the field, if any; it wins over [titleResId]. */
    val title: String? get() = text

    /**
     * Example: title null and label R.string.ok give R.string.ok; with both set, title wins.
     */
    val titleRes: Int? = titleResId

    /** The input type used while the field is edited. */
    val editInputType: Int = editInputType

    /**
     * Only isEditable is stored, and editable just supplies its default, so FormItem(id = 1,
     * editable = true, isEditable = false) is not editable; isEnabled over focusable and
     * editInputType over rawInputType work the same way.
     */
    val isEditable: Boolean = isEditable

    val isEnabled: Boolean = isEnabled

    val enabled: Boolean get() = isEnabled

    /**
     * editTitle and editTitleRes come from hint and hintResId independently, so a row may carry
     * either, both or neither.
     */
    val editTitle: String? get() = hint

    val editTitleRes: Int? = hintResId

    /**
     * The item itself. The view models declare their items `by lazy` and some callers read them as
     * the `Lazy` (`item.value`), so the item answers `value` with itself.
     */
    val value: FormItem get() = this

    /** A copy of this item holding [value] as the entered text. */
    fun withValue(value: String?): FormItem = FormItem(
        id = id,
        title = fieldTitleResId,
        label = label,
        description = description,
        inputType = inputType,
        editInputType = editInputType,
        isEditable = isEditable,
        isEnabled = isEnabled,
        text = value,
        hint = hint,
        hintResId = hintResId,
        checkSetId = checkSetId,
        editDescription = editDescription,
        descriptionInputType = descriptionInputType,
    )

    /**
     * Derived values (titleResId, titleRes, title, enabled, value) are left out because they
     * follow from the compared inputs.
     */
    override fun equals(other: Any?): Boolean = other is FormItem &&
        id == other.id && fieldTitleResId == other.fieldTitleResId && label == other.label &&
        description == other.description && inputType == other.inputType &&
        editInputType == other.editInputType && isEditable == other.isEditable &&
        isEnabled == other.isEnabled && text == other.text && hint == other.hint &&
        hintResId == other.hintResId && checkSetId == other.checkSetId &&
        editDescription == other.editDescription && descriptionInputType == other.descriptionInputType

    /**
     * Uses the same fourteen values as equals, in a list whose hashCode combines them in order, so
     * equal items hash alike.
     */
    override fun hashCode(): Int = listOf(
        id, fieldTitleResId, label, description, inputType, editInputType, isEditable, isEnabled,
        text, hint, hintResId, checkSetId, editDescription, descriptionInputType
    ).hashCode()

    /**
     * Only five values are printed, so two unequal items, for example ones differing in hint, can
     * print identically.
     */
    override fun toString(): String =
        "FormItem(id=$id, titleResId=$titleResId, description=$description, text=$text, enabled=$isEnabled)"
}
