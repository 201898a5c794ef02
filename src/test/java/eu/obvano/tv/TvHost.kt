package eu.obvano.tv

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.media.tv.ITvInputManager
import android.media.tv.TvContract
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.platform.app.InstrumentationRegistry
import br.yplay.yplaytv.R
import eu.obvano.tv.utils.FcmService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowServiceManager
import java.io.File
import java.time.Duration

/**
 * The host's part under Robolectric, as the TV does it: MainApp is built from the manifest, the activity that the
 * TV launcher's intent names (MainActivity) is started, an activity that the app starts is brought up in its
 * place, remote-control keys and text reach the screen one at a time, and the screen is read back (its visible
 * texts and the focused view) or drawn to a PNG. The main looper's clock moves with the time waited, so the app's
 * delays and its server calls on IO threads both run their course.
 */
class TvHost(private val network: Boolean = true) {
    private val connected = mutableSetOf<ConnectivityManager.NetworkCallback>()
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private val controller: ActivityController<out Activity>? get() = controllers.lastOrNull()
    val activity: Activity? get() = controller?.get()

    /** The TV's provider of channels and programs, as the last start registered it. */
    lateinit var provider: TvProvider

    /** The root view of a window that shows over the activity's (a dialog, a menu's popup): it takes the keys. */
    private val front: View?
        get() {
            val decor = activity?.window?.decorView ?: return null
            val windows = Class.forName("android.view.WindowManagerGlobal")
            @Suppress("UNCHECKED_CAST")
            val views = (windows.getDeclaredField("mViews").apply { isAccessible = true }.get(windows.getMethod("getInstance").invoke(null)) as List<View>).toList()
            val at = views.indexOf(decor)
            return if (at < 0) null else views.drop(at + 1).lastOrNull { it.isShown }
        }

    init {
        running += this
    }

    /** The app's activities end, as the process ends with the test (their screens' collectors of app-wide flows stop). */
    private fun stop() {
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
    }

    /** As the launcher does: the activity of the app that takes [intent] (MainActivity for the TV launcher's). */
    fun start(intent: Intent = launcherIntent()): TvHost {
        val app = RuntimeEnvironment.getApplication()
        // the TV's own launcher is its default home app (the app can be one, but is not chosen)
        val home = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.google.android.tvlauncher"; name = "$packageName.MainActivity" }
        }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home)
        // a TV's decoders, one audio and one video (Robolectric's device has none); the video one takes H.264's
        // Baseline, Main and High profiles up to level 4.2
        val avc = listOf(CodecProfileLevel.AVCProfileBaseline, CodecProfileLevel.AVCProfileMain, CodecProfileLevel.AVCProfileHigh)
            .map { CodecProfileLevel().apply { profile = it; level = CodecProfileLevel.AVCLevel42 } }.toTypedArray()
        listOf(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 48000, 2) to "c2.android.aac.decoder",
            MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080) to "c2.android.avc.decoder").forEach { (format, codec) ->
            val capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
                .setProfileLevels(if ("avc" in codec) avc else arrayOf()).setColorFormats(intArrayOf()).build()
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(codec).setCapabilities(capabilities).build())
        }
        // the TV's provider of channels and programs, and its tuner: the system's TV input service (a context that
        // asked for a service that was missing keeps it missing, so both are there before the activity)
        provider = Robolectric.setupContentProvider(TvProvider::class.java, TvContract.AUTHORITY)
        ShadowServiceManager.addBinderService(Context.TV_INPUT_SERVICE, ITvInputManager::class.java, TvTuner(app))
        val name = app.packageManager.resolveActivity(intent.setPackage(app.packageName), 0)?.activityInfo?.name
            ?: error("no activity takes $intent")
        // a TV has no touch screen: its windows (every activity's) are not in touch mode, so views take focus from the
        // remote's keys (with native graphics Robolectric's windows start in touch mode)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        // a new process's animation clock: the main thread's (kept by Robolectric from an earlier test) would date the
        // animators started in a frame at that test's last time, and each frame that waits for it moves the clock on
        (AnimationUtils::class.java.getDeclaredField("sAnimationState").apply { isAccessible = true }.get(null) as ThreadLocal<*>).remove()
        controllers += Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup()
        settle()
        // an empty screen that waits for its first fragment stands still too: the first key needs a screen with a focus
        waitFor { focused() != null && texts().isNotEmpty() || finished() }
        return this
    }

    /**
     * A window over the activity's (a menu's popup) is not in touch mode either, so its views take focus from the
     * remote's keys (no key of ours goes through its view root).
     */
    private fun noTouch(root: View) {
        val attachInfo = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(root) ?: return
        attachInfo.javaClass.getDeclaredField("mInTouchMode").apply { isAccessible = true }.setBoolean(attachInfo, false)
    }

    fun launcherIntent() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)

    /** The intent reaches the running MainActivity as the launcher hands it on (singleTask). */
    fun newIntent(intent: Intent) {
        controller?.newIntent(intent)
        settle()
    }

    /** Runs the app until the screen has stood still for a while (at most [maxMillis]). */
    fun settle(maxMillis: Long = 6000) {
        val end = System.currentTimeMillis() + maxMillis
        var last = ""
        var stillSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            follow()
            if (network) connect()
            firebase.poll()?.let { hand(it) }
            // the controls' position ticks each second while a stream plays: the screen stands still all the same
            val now = screen().lines().filter { !it.matches(Regex("(\\d+:)?\\d+:\\d\\d")) }.joinToString("\n")
            if (now != last) {
                last = now
                stillSince = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - stillSince > 500) {
                return
            }
            Thread.sleep(20)
        }
    }

    /** The device's network: each callback that the app (or WorkManager) registers learns that the default network is up, on Wi-Fi. */
    fun connect() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java) ?: return
        val network = manager.activeNetwork ?: return
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(manager).setNetworkCapabilities(network, capabilities)
        for (callback in shadowOf(manager).networkCallbacks.toList()) {
            if (connected.add(callback)) {
                callback.onAvailable(network)
                callback.onCapabilitiesChanged(network, capabilities)
            }
        }
    }

    /** Every intent the app has started an activity with, in order. */
    val started = mutableListOf<Intent>()

    /** An activity started by the app comes to the front. */
    private fun follow() {
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return
        this.started += started
        val name = started.component?.className ?: return
        val type = runCatching { Class.forName(name).asSubclass(Activity::class.java) }.getOrNull() ?: return
        controllers += Robolectric.buildActivity(type, started).setup()
    }

    /**
     * A key by name (UP, DOWN, LEFT, RIGHT, OK, BACK, MENU, 0-9), `hold=` a key held down (`hold=OK`: a long press)
     * or `text=...` typed into the focused field.
     */
    fun press(token: String) {
        val current = activity ?: return
        val over = front?.also { noTouch(it) }
        val window = over ?: current.window.decorView
        val send = { event: KeyEvent -> over?.dispatchKeyEvent(event) ?: current.dispatchKeyEvent(event) }
        if (token.startsWith("text=")) {
            // as the on-screen keyboard does: the focused field then holds the text (what it showed is cleared), and
            // the keyboard's action key (next, done) ends the entry
            (current.window.decorView.findFocus() as? EditText)?.run {
                setText(token.removePrefix("text="))
                val action = imeOptions and EditorInfo.IME_MASK_ACTION
                onEditorAction(if (action == EditorInfo.IME_ACTION_UNSPECIFIED) EditorInfo.IME_ACTION_DONE else action)
            }
            settle()
            return
        }
        val key = token.removePrefix("hold=").uppercase()
        val code = KEYS[key] ?: KeyEvent.keyCodeFromString("KEYCODE_$key")
        if (window.findFocus() == null && DIRECTIONS.containsKey(code) && window.restoreDefaultFocus()) {
            // as Android's view root does with a first arrow key when nothing has focus: focus goes to the default view
            settle()
            return
        }
        val handled = send(KeyEvent(KeyEvent.ACTION_DOWN, code))
        // a key held down: the focused view takes it as a long press once the long-press time has passed
        if (token.startsWith("hold=")) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50L))
        send(KeyEvent(KeyEvent.ACTION_UP, code))
        val direction = DIRECTIONS[code]
        if (!handled && direction != null) {
            // what the window does with an arrow nobody took: focus moves to the next view that way
            window.findFocus()?.focusSearch(direction)?.requestFocus(direction)
        }
        settle()
    }

    /** HOME, then the app again from the launcher: the activity stops, and starts and resumes again. */
    fun awayAndBack() {
        controller?.pause()?.stop()
        settle()
        controller?.restart()?.resume()
        settle()
    }

    fun finished() = activity?.isFinishing ?: true

    /** A push message's [data] reaches FcmService as Firebase hands it on, on Firebase's own thread; the app takes it. */
    fun push(data: Map<String, String>) {
        val firebase = hand(data)
        check(waitFor { !firebase.isAlive })
        settle()
    }

    private fun hand(data: Map<String, String>): Thread {
        val extras = Bundle().apply { data.forEach { (key, value) -> putString(key, value) } }
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        return Thread { service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(extras)) }.apply { start() }
    }

    /** The route of the screen that the activity's navigation host shows, if it has one. */
    fun route(): String? {
        val host = (activity as? FragmentActivity)?.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment_container_view)
        return (host as? NavHostFragment)?.navController?.currentDestination?.route
    }

    /** Runs the app until [done] holds, at most [millis]; whether it holds. */
    fun waitFor(millis: Long = 20000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) settle(500)
        return done()
    }

    /** Moves the focus down (or [forward]), then back, until the focused view shows [text]. */
    fun focus(text: String, forward: String = "DOWN", back: String = if (forward == "DOWN") "UP" else "LEFT") {
        for (key in List(12) { forward } + List(24) { back }) {
            if (focusedText() == text) return
            press(key)
        }
        error("no focus on \"$text\": ${screen()}")
    }

    /** The focused view; in a focused list (a dialog's, a menu's), its selected item, if it has one. */
    private fun focused(): View? = (front ?: activity?.window?.decorView)?.findFocus()?.let { (it as? AdapterView<*>)?.selectedView ?: it }

    /** A view's first visible text, else its content description (a button's label that an icon shows). */
    private fun label(view: View): String? =
        mutableListOf<String>().also { collect(view, it) }.firstOrNull() ?: view.contentDescription?.toString()

    private fun focusedText(): String? =
        focused()?.takeIf { it !is AdapterView<*> }?.let { label(it) }

    /** The visible texts (a window's over the activity after the activity's), one per line, then the focused view. */
    fun screen(): String {
        if (activity == null) return ""
        return texts().joinToString("\n") + "\nfocus: " + describe(focused())
    }

    fun texts(): List<String> = mutableListOf<String>().also {
        activity?.let { a -> collect(a.window.decorView, it) }
        front?.let { w -> collect(w, it) }
    }

    private fun collect(view: View, into: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    private fun describe(view: View?): String {
        if (view == null) return "none"
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = label(view)
        return listOfNotNull(view.javaClass.simpleName, id, text?.let { "\"$it\"" }).joinToString(" ")
    }

    fun screenshot(file: File) {
        val decor = activity?.window?.decorView ?: return
        if (decor.width == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY))
            decor.layout(0, 0, decor.measuredWidth, decor.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        private val running = mutableListOf<TvHost>()

        /** The push messages that the stand-in sent the device (BackendServer.firebase): the app takes each as the host settles. */
        val firebase = java.util.concurrent.ConcurrentLinkedQueue<Map<String, String>>()

        /** Ends every host's activity. */
        fun stopAll() {
            running.forEach { it.stop() }
            running.clear()
            firebase.clear()
        }

        val KEYS = mapOf(
            "UP" to KeyEvent.KEYCODE_DPAD_UP, "DOWN" to KeyEvent.KEYCODE_DPAD_DOWN,
            "LEFT" to KeyEvent.KEYCODE_DPAD_LEFT, "RIGHT" to KeyEvent.KEYCODE_DPAD_RIGHT,
            "OK" to KeyEvent.KEYCODE_DPAD_CENTER, "BACK" to KeyEvent.KEYCODE_BACK, "MENU" to KeyEvent.KEYCODE_MENU,
        ) + (0..9).associate { "$it" to KeyEvent.KEYCODE_0 + it }
        val DIRECTIONS = mapOf(
            KeyEvent.KEYCODE_DPAD_UP to View.FOCUS_UP, KeyEvent.KEYCODE_DPAD_DOWN to View.FOCUS_DOWN,
            KeyEvent.KEYCODE_DPAD_LEFT to View.FOCUS_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT to View.FOCUS_RIGHT,
        )
    }
}
