package eu.obvano.tv

import android.app.Instrumentation
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.IBinder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation

/**
 * The host's binding of the app's own services, as Android does it: bindService to a service of the manifest
 * creates that service once and hands its onBind binder to the connection (Robolectric alone hands a null binder,
 * on which Firebase's session service client fails). Other intents keep Robolectric's answer.
 */
@Implements(Instrumentation::class)
class TvInstrumentation : ShadowInstrumentation() {
    private val binders = mutableMapOf<ComponentName, IBinder?>()

    override fun getServiceConnectionDataWrapper(intent: Intent): ServiceConnectionDataWrapper {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.resolveService(intent, 0)?.serviceInfo
            ?: return super.getServiceConnectionDataWrapper(intent)
        val name = ComponentName(info.packageName, info.name)
        val binder = binders.getOrPut(name) {
            val type = Class.forName(info.name).asSubclass(Service::class.java)
            Robolectric.buildService(type, intent).create().get().onBind(intent)
        }
        return ServiceConnectionDataWrapper(name, binder)
    }
}
