package app.viewmodel

import app.account.nextIndexed
import app.detail.Revisioned

/** [value] under the next revision of this one (see nextIndexed), as ChannelCategoriesStore sets it. */
fun <T> Revisioned<*>.setValue(value: T): Revisioned<T> = nextIndexed(value)
