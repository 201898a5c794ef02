/*
 * Six constants; their declaration order fixes each ordinal, so reordering changes ordinal values.
 */
package domain

/** Card layout of a home row; Normal is Moshi's fallback. */
enum class RowStyle {
    Normal,
    Large,
    FullWidth,
    NormalWide,
    LargeWide,
    SmallWide,
}
