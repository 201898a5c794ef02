/*
 * Turns each detail message into a short toast. List and recording confirmations use fixed string
 * resources, while errors are worded by LanguageCodes from the error, the context and the
 * fragment's transparency flag.
 */
package app.screens

import android.widget.Toast
import app.util.LanguageCodes
import app.viewmodel.DetailMessage
import br.yplay.yplaytv.R
import eu.obvano.tv.fragments.DetailFragment
import kotlinx.coroutines.flow.FlowCollector

class DetailToastCollector(private val fragment: DetailFragment) : FlowCollector<DetailMessage> {

    override suspend fun emit(result: DetailMessage) {
        // requireContext throws if the fragment is detached when a message arrives.
        val context = fragment.requireContext()
        val message = when (result) {
            is DetailMessage.AddedToMyList -> fragment.getString(R.string.message_added_to_my_list)
            is DetailMessage.AddedToRecordings -> fragment.getString(R.string.message_added_to_recordings)
            is DetailMessage.RemovedFromMyList -> fragment.getString(R.string.message_removed_from_my_list)
            is DetailMessage.RemovedFromRecordings -> fragment.getString(R.string.message_removed_from_recordings)
            is DetailMessage.Error -> LanguageCodes.errorMessage(result.error, context, fragment.isTransparent)
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
