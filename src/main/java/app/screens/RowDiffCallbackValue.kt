package app.screens

import androidx.leanback.widget.Row
import androidx.recyclerview.widget.DiffUtil

/**
 * The row diff callback of app.detail (a Java singleton), as the value that the screens of this
 * package name it by. (A value of the same name in app.detail would clash with the class itself.)
 */
@Suppress("UNCHECKED_CAST")
val RowDiffCallback: DiffUtil.ItemCallback<Row>
    get() = app.detail.RowDiffCallback.INSTANCE as DiffUtil.ItemCallback<Row>
