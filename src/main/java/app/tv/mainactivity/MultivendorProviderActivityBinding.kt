package app.tv.mainactivity

import eu.obvano.tv.activities.MultivendorProviderActivity
import eu.obvano.tv.databinding.ActivityMultivendorProviderBinding

/** The activity's view binding (its field `binding` is the delegate, not the binding). */
internal val MultivendorProviderActivity.viewBinding: ActivityMultivendorProviderBinding
    get() = getBinding()
