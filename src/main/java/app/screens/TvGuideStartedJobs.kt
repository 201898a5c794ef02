/*
 * Nests launchable wrappers inside an interface so that the guide fragment, by implementing it,
 * resolves the short job names to these classes. Each wrapper takes the fragment and an unused
 * completion and suspends while the bind code it delegates to runs. Every wrapper ignores its
 * scope except TvGuideBindUi3, which passes the scope on. Where the target is a class, each launch
 * builds a new instance of it.
 */
package app.screens

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The bind jobs that TvGuideFragment.onViewCreated launches while its view is started, each one
 * under the name the fragment launches it by (`new X(fragment, null)`). The fragment implements
 * this interface, so inside it those names are these launchable blocks; each runs the bind code of
 * the top-level app.screens class of the same name.
 */
interface TvGuideStartedJobs {

    /** Shows the error view while the state says so (app.screens.TvGuideBindingJob). */
    class TvGuideBindingJob(
        private val fragment: TvGuideFragment,
        completion: Continuation<*>?
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * The fully qualified name is required, because the bare name would resolve to this nested
         * class.
         */
        override suspend fun invoke(scope: CoroutineScope) = app.screens.TvGuideBindingJob.bind(fragment)
    }

    /** Slides the loading-more indicator in and out (app.screens.TvGuideBindUi). */
    class TvGuideBindUi(
        private val fragment: TvGuideFragment,
        completion: Continuation<*>?
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * TvGuideBindUi's bindUi is a member extension, so it is called inside with, on the
         * fragment.
         */
        override suspend fun invoke(scope: CoroutineScope) = with(app.screens.TvGuideBindUi) { fragment.bindUi() }
    }

    /** Shows or hides the progress bar (app.screens.TvGuideProgressBindUiCollector). */
    class TvGuideProgressBindUiCollector(
        private val fragment: TvGuideFragment,
        completion: Continuation<*>?
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) = app.screens.TvGuideProgressBindUiCollector(fragment).bindUi()
    }

    /** Hands each new guide to the adapter and keeps the focused cell (app.screens.TvGuideBindUi3). */
    class TvGuideBindUi3(
        private val fragment: TvGuideFragment,
        completion: Continuation<*>?
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) = app.screens.TvGuideBindUi3(fragment).invoke(scope)
    }

    /** Dismisses the guide on every cache refresh signal (app.screens.TvGuideBindUi8Coroutine). */
    class TvGuideBindUi8Coroutine(
        private val fragment: TvGuideFragment,
        completion: Continuation<*>?
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) = app.screens.TvGuideBindUi8Coroutine(fragment).run()
    }
}
