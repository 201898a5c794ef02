/*
 * Collects detail messages, pausing whenever the fragment's view is not resumed.
 */
package app.screens

import androidx.lifecycle.whenResumed
import eu.obvano.tv.fragments.DetailFragment

suspend fun DetailFragment.DetailBindUiSuspend() {
    viewLifecycleOwner.whenResumed {
        DetailMessagesSuspend()
    }
}
