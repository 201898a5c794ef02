package eu.obvano.tv

import backend.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): the backend stand-in on port 8080, where res/values/urls.xml points, then the app as a TV
 * user runs it, with the keys of -Dkeys one at a time (space-separated: UP DOWN LEFT RIGHT OK BACK MENU 0-9,
 * text=..., break=route and repair=route: the stand-in's route out of order and answering again,
 * register=login,mac: the operator registers the device's MAC to that account, and push=i: the stand-in's push
 * message i; launch: the app started again from the launcher). After each the screen's visible texts and focused
 * view are printed; at the end the screen is written to -Dscreenshot (target/screen.png). Not a test: surefire runs
 * it only when named with -Dtest=TvStart.
 */
@RunWith(TvRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TvStart {
    @Test
    fun run() {
        val server = BackendServer.start(8080).apply { firebase(TvHost.firebase::add) }
        try {
            var host = TvHost().start()
            println("== start\n" + host.screen())
            // Doubled spaces leave empty words, which the filter drops; with no keys property,
            // only the start screen is printed before the screenshot.
            for (key in System.getProperty("keys", "").split(' ').filter { it.isNotBlank() }) {
                when {
                    key.startsWith("break=") -> server.breakDown(key.removePrefix("break="))
                    key.startsWith("repair=") -> server.repair(key.removePrefix("repair="))
                    // Both parts are needed: a register= word without a comma throws
                    // IndexOutOfBoundsException.
                    key.startsWith("register=") -> key.removePrefix("register=").split(',').let { server.registerMac(it[0], it[1]) }
                    // push=i: the stand-in's push message i reaches the app as Firebase hands it on
                    key.startsWith("push=") -> host.push(server.push(key.removePrefix("push=").toInt()))
                    // launch: the app's activities end, and the launcher starts it again (its stored session, the same stand-in)
                    key == "launch" -> { TvHost.stopAll(); host = TvHost().start() }
                    else -> host.press(key)
                }
                println("== $key\n" + host.screen())
            }
            // Reached only when every word ran; a throw skips the screenshot.
            host.screenshot(File(System.getProperty("screenshot", "target/screen.png")))
        } finally {
            server.stop()
        }
    }
}
