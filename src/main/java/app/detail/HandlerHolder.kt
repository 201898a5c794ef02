package app.detail

import android.os.Handler
import android.os.Looper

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

}
