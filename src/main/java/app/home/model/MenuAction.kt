/*
 * Equality takes the exact runtime class and viewType, so a subclass never equals a plain
 * MenuAction with the same id; hashCode is viewType itself.
 */
package app.home.model

/**
 * An account menu entry identified by its [viewType], an R.id.action_* id.
 */
open class MenuAction(@JvmField val viewType: Int) : ViewTyped {
    override fun viewType(): Int = viewType

    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == javaClass && (other as MenuAction).viewType == viewType

    override fun hashCode(): Int = viewType
}
