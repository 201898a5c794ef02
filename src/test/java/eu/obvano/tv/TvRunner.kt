package eu.obvano.tv

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Interceptor
import org.robolectric.internal.bytecode.MethodRef
import org.robolectric.internal.bytecode.MethodSignature
import org.robolectric.util.Function
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric as the TV's host: like Android, it creates the content providers of the manifest (androidx.startup's
 * initializers, Firebase's) before MainApp.onCreate. Robolectric leaves that off unless asked, and the flag is put
 * back after each test, since the sandbox is shared with the tests that run on a plain Application. As on
 * Android 11 and later, an app reads no hardware (MAC) address of a network interface: null, not the build
 * machine's.
 */
class TvRunner(test: Class<*>) : RobolectricTestRunner(test) {
    override fun findInterceptors(): Collection<Interceptor> = super.findInterceptors() + HiddenHardwareAddress()

    // the network monitor (app.account) reads the addresses; its calls are rewritten only in instrumented classes
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).addInstrumentedPackage("app.account").build()

    private class HiddenHardwareAddress : Interceptor(MethodRef("java/net/NetworkInterface", "getHardwareAddress")) {
        override fun handle(signature: MethodSignature): Function<Any?, Any?> = Function { _, _, _ -> null }

        override fun getMethodHandle(methodName: String, type: MethodType): MethodHandle =
            MethodHandles.dropArguments(MethodHandles.constant(ByteArray::class.java, null), 0, type.parameterList())
    }

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        // As Android's runtime does, a crash on another thread is logged (Crashlytics hands it on to this handler,
        // and ends the JVM when there is none).
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("FATAL EXCEPTION: " + thread.name)
            error.printStackTrace()
        }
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
