/*
 * Adds to Robolectric's own interceptors one that answers every
 * NetworkInterface.getHardwareAddress call with deviceMac(), and instruments app.account so that
 * calls made there are rewritten. Around each test it switches on the sandbox's installation of
 * manifest providers and sets the tv.mac property from the test's DeviceMac. Both happen before
 * super.beforeTest sets up the app. afterTest turns the installation off and puts the property
 * back as it was. deviceMac() reads the property on every call, so it follows whatever the current
 * test set.
 */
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
 * machine's, unless the test's device is a set-top box whose apps read it (`tv.mac`).
 */
class TvRunner(test: Class<*>) : RobolectricTestRunner(test) {
    override fun findInterceptors(): Collection<Interceptor> = super.findInterceptors() + HiddenHardwareAddress()

    // the network monitor (app.account) reads the addresses; its calls are rewritten only in instrumented classes
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).addInstrumentedPackage("app.account").build()

    /**
     * Both entry points of the interceptor answer with deviceMac(), ignoring the interface the
     * call was made on and its arguments.
     */
    class HiddenHardwareAddress : Interceptor(MethodRef(java.net.NetworkInterface::class.java, "getHardwareAddress")) {
        override fun handle(signature: MethodSignature): Function<Any?, Any?> = Function { _, _, _ -> deviceMac() }

        // dropArguments puts the call's own parameter types in front of the static no-argument
        // method, so the handle matches the call site's type and discards what it is given; the
        // return type stays byte[], as the intercepted method's is.
        override fun getMethodHandle(methodName: String, type: MethodType): MethodHandle =
            MethodHandles.dropArguments(MethodHandles.lookup().findStatic(TvRunner::class.java, "deviceMac",
                MethodType.methodType(ByteArray::class.java)), 0, type.parameterList())
    }

    /**
     * null means the property was unset before the test, and afterTest then clears it rather than
     * setting it.
     */
    private var macBefore: String? = null

    /** The test's device is a set-top box with this Ethernet hardware address, which its apps may read. */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FUNCTION)
    annotation class DeviceMac(val value: String)

    /**
     * Each colon-separated part is read as hex and cut to a byte, e.g. "0A:FF" gives [10, -1]; a
     * part that is not hex throws NumberFormatException.
     */
    companion object {
        /**
         * The hardware address of an operator's set-top box, which its apps may read: the system property `tv.mac`
         * (`00:1A:2B:3C:4D:5F`), else none.
         */
        @JvmStatic
        fun deviceMac(): ByteArray? =
            System.getProperty("tv.mac")?.split(':')?.map { it.toInt(16).toByte() }?.toByteArray()
    }

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        // As Android's runtime does, a crash on another thread is logged (Crashlytics hands it on to this handler,
        // and ends the JVM when there is none).
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("FATAL EXCEPTION: " + thread.name)
            error.printStackTrace()
        }
        // The installation is switched on ahead of super.beforeTest, which sets up the
        // application, so the providers exist before its onCreate.
        installContentProviders(sandbox, true)
        // the device of the test is set up before the app starts
        macBefore = System.getProperty("tv.mac")
        // Only a test carrying DeviceMac changes the property; without it, a value given on the
        // command line stays in force.
        method.getAnnotation(DeviceMac::class.java)?.let { System.setProperty("tv.mac", it.value) }
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        super.afterTest(method, bootstrappedMethod)
        installContentProviders(getSandbox(method), false)
        macBefore?.let { System.setProperty("tv.mac", it) } ?: System.clearProperty("tv.mac")
    }

    private fun installContentProviders(sandbox: Sandbox, on: Boolean) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        // setInstallContentProviders is found by name through reflection on the environment's
        // runtime class; if no such method exists, NoSuchMethodException fails the test.
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, on)
    }
}
