/*
 * Routes key events from three kinds of screen through one listener, casting the owner to the
 * fragment that matches type, so type and owner must agree or the cast throws on the first key.
 */
package app.screens

import android.view.KeyEvent
import android.view.View
import eu.obvano.tv.fragments.TvChannelsFragment
import eu.obvano.tv.views.TvGuideRecyclerView

/**
 * Shared key listener; [type] selects the owner: 0 PIN entry, 1 channel list, otherwise the TV guide.
 */
class FragmentKeyListener(
    private val owner: BaseAnalyticsFragment,
    private val type: Int,
) : View.OnKeyListener {

    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        return when (type) {
            0 -> {
                val c = owner as BasePinFragment
                // Only key-down counts, so each press adds exactly one digit, while up events pass
                // on unconsumed.
                if (event.action != KeyEvent.ACTION_DOWN) {
                    return false
                }

                when (keyCode) {
                    // Top-row and numpad digits map to the same character, e.g. KEYCODE_NUMPAD_7
                    // adds "7".
                    KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_NUMPAD_0 -> c.addDigit("0")
                    KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_NUMPAD_1 -> c.addDigit("1")
                    KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_NUMPAD_2 -> c.addDigit("2")
                    KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_NUMPAD_3 -> c.addDigit("3")
                    KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_NUMPAD_4 -> c.addDigit("4")
                    KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_NUMPAD_5 -> c.addDigit("5")
                    KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_NUMPAD_6 -> c.addDigit("6")
                    KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_NUMPAD_7 -> c.addDigit("7")
                    KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_NUMPAD_8 -> c.addDigit("8")
                    KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_NUMPAD_9 -> c.addDigit("9")
                    else -> { return false }
                }
                // Reached only after a digit was added, so digit presses are consumed and every
                // other key falls through.
                return true
            }
            1 -> {
                val c = owner as TvChannelsFragment
                // Each key release pushes the menu auto-hide back by autoHideInterval
                // milliseconds, and removing first keeps a single pending hide.
                if (event.action == KeyEvent.ACTION_UP) {
                    c.view?.let {
                        it.removeCallbacks(c.hideMenuRunnable)
                        it.postDelayed(c.hideMenuRunnable, c.autoHideInterval.toLong())
                    }
                }
                // Never consumes the event, so normal key handling still runs.
                return false
            }
            else -> {
                val c = owner as TvGuideFragment
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    // On back, the focused cell's row and item are saved as the selected position
                    // and offset and isRunning is cleared, and with no focused child nothing is
                    // saved.
                    val focusedChild = c.binding.guideRecyclerView.focusedChild
                    if (focusedChild != null) {
                        val lp = focusedChild.layoutParams as TvGuideRecyclerView.LayoutParams
                        c.selectedPosition = lp.row
                        c.selectedOffset = lp.item
                        c.isRunning = false
                    }
                    // Returns false even for back, so the press still reaches the default handler.
                    return false
                }
                return false
            }
        }
    }
}
