package eu.obvano.tv

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric as the TV's host: like Android, it creates the content providers of the manifest (androidx.startup's
 * initializers, Firebase's) before MainApp.onCreate. Robolectric leaves that off unless asked, and the flag is put
 * back after each test, since the sandbox is shared with the tests that run on a plain Application.
 */
class TvRunner(test: Class<*>) : RobolectricTestRunner(test) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        installContentProviders(sandbox, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        super.afterTest(method, bootstrappedMethod)
        installContentProviders(getSandbox(method), false)
    }

    private fun installContentProviders(sandbox: Sandbox, on: Boolean) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, on)
    }
}
