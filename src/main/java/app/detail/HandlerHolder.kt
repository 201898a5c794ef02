package app.detail

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock

class HandlerHolder {
    /**
     * The decompiled Java callers' form of the no-argument constructor (a default-argument
     * constructor call whose mask and marker only say "all defaults"): [delayMillis] is given.
     */
    constructor(delayMillis: Long, defaultsMask: Int, marker: Any?) {
        if (defaultsMask and 1 == 0) this.delayMillis = delayMillis
    }

    constructor()

    var count = 0
    @JvmField
    var delayMillis = 1000L
    /**
     * Created on first use and bound to the main looper, so posted work runs on the main thread.
     */
    val handler by lazy { Handler(Looper.getMainLooper()) }
    var lastTime = 0L
    @JvmField
    var listener: Callback? = null

    interface Callback {
        fun onTick(count: Int)
        fun onStop(count: Int)
    }

    /** Ends the number entry once no digit came for [delayMillis]. */
    private val entryEnd = Runnable { finishEntry() }

    /**
     * One remote-control digit: it is appended to the number being entered ([Callback.onTick] shows
     * it), and the entry ends [delayMillis] after the last digit ([Callback.onStop] gets the number).
     */
    fun addDigit(digit: Int) {
        // A number longer than a channel number can be starts over with this digit.
        count = if (count >= 100000) digit else count * 10 + digit
        lastTime = SystemClock.uptimeMillis()
        listener?.onTick(count)
        handler.removeCallbacks(entryEnd)
        handler.postDelayed(entryEnd, delayMillis)
    }

    /** The end-of-entry message of a handler built on this holder ([MainHandlerProvider]). */
    fun handleMessage(message: Message) {
        finishEntry()
    }

    private fun finishEntry() {
        handler.removeCallbacks(entryEnd)
        val number = count
        count = 0
        listener?.onStop(number)
    }

}
