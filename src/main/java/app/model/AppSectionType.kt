/*
 * Codes 1 to 4 map one to one onto the entries.
 */
package app.model

/** The kind of a row of apps on the apps screen; [code] is the number AppSection is built with. */
enum class AppSectionType(val code: Int) {
    Games(1),
    GoogleApps(2),
    MyApps(3),
    OtherApps(4);

    companion object {
        /**
         * A linear search; a code outside 1 to 4 makes first throw NoSuchElementException.
         */
        @JvmStatic
        fun ofCode(code: Int): AppSectionType = entries.first { it.code == code }
    }
}
