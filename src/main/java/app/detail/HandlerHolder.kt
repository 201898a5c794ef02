package app.detail

import android.os.Handler
import android.os.Looper

class HandlerHolder {
    var count = 0
    var delayMillis = 1000L
    /**
     * Created on first use and bound to the main looper, so posted work runs on the main thread.
     */
    val handler by lazy { Handler(Looper.getMainLooper()) }
    var lastTime = 0L
    var listener: Callback? = null

    interface Callback {
        fun onTick(count: Int)
        fun onStop(count: Int)
    }

}
