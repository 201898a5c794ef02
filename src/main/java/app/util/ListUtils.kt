/*
 * Java callers reach addIfNotNull as a static method of ListUtils.
 */
@file:JvmName("ListUtils")

package app.util

/** Adds [element] unless it is null (an empty string is still added). */
fun <T> MutableCollection<in T>.addIfNotNull(element: T?) {
    if (element != null) {
        add(element)
    }
}
