/*
 * Closes the detail screen when its view model sends an event. bind waits until the fragment's
 * view lifecycle is resumed, then collects viewModel.events. Each event, whatever its value, pops
 * the back stack once.
 */
package app.screens

import androidx.lifecycle.whenResumed
import androidx.navigation.fragment.findNavController
import eu.obvano.tv.fragments.DetailFragment
import kotlinx.coroutines.flow.FlowCollector

class DetailBindJob(private val fragment: DetailFragment) {
    private val viewLifecycleOwner
        get() = fragment.viewLifecycleOwner

    suspend fun bind() {
        // whenResumed pauses this block while the view is not resumed and cancels it when the view
        // lifecycle is destroyed.
        viewLifecycleOwner.whenResumed {
            DetailStateCollectJob(fragment).run()
        }
    }

    class DetailStateCollectJob(private val fragment: DetailFragment) {
        suspend fun run() {
            fragment.viewModel.events.collect(DetailStateCollector(fragment))
        }
        class DetailStateCollector(private val fragment: DetailFragment) : FlowCollector<Any> {
            override suspend fun emit(value: Any) {
                fragment.findNavController().popBackStack()
            }
        }
    }

}
