/*
 * Handles clicks on the detail row below the player, keyed by the clicked view id passed as
 * position. It reads the playback state and its current item detail and returns early if either is
 * null. It then restarts the item, opens its category, or adds or removes its recording. Play goes
 * through playbackViewModel and the media controller's back stack; recording work runs as
 * coroutines in the state view model's scope.
 */
package callbacks

import androidx.lifecycle.viewModelScope
import app.detail.OnPositionListener
import app.detail.PlaybackParams
import app.model.ItemType
import app.viewmodel.PlayerRemoveFromRecordingsAction
import app.viewmodel.addToRecordings
import br.yplay.yplaytv.R
import eu.obvano.tv.fragments.PlaybackFragment
import kotlinx.coroutines.launch

/**
 * The buttons of the detail row below the player (the shared fragment callback's case [case], 12:
 * the playback screen). They act on the detail of what plays ([PlaybackFragment.playbackState]'s
 * item detail): play from the beginning restarts it on the player, open category shows the
 * category's detail in the player's own graph, record records a TV event and the same button removes
 * its recording (PlayerRemoveFromRecordingsAction). Without a loaded detail,
 * a controller or a view model the click does nothing.
 */
class FragmentCallback(
    private val fragment: PlaybackFragment,
    @Suppress("unused") private val case: Int,
) : OnPositionListener {

    override fun onPositionChanged(position: Int) {
        val viewModel = fragment.playbackState ?: return
        val state = viewModel.itemDetailState.value ?: return
        // position is a view id, not an index; any id other than the five listed is ignored.
        when (position) {
            R.id.action_play, R.id.action_play_from_beginning -> {
                val controller = fragment.playbackViewModel ?: return
                // Both play ids take this path, and only action_play_from_beginning sets
                // fromBeginning to true.
                val fromBeginning = position == R.id.action_play_from_beginning
                // Any screen open over the player is closed first, as when the player's detail
                // screen starts an item.
                fragment.mediaController?.popBackStack("empty", false, false)
                // Only TV params carry a date, while VOD and recordings pass null; any other
                // params kind plays nothing, even though the back stack was already popped.
                when (val params = state.playbackParams) {
                    is PlaybackParams.Tv -> controller.play(params.channelId, ItemType.Channel, params.date, fromBeginning)
                    is PlaybackParams.Vod -> controller.play(params.vodId, ItemType.VOD, null, fromBeginning)
                    is PlaybackParams.Recording -> controller.play(params.eventId, ItemType.Recording, null, fromBeginning)
                    else -> {}
                }
            }
            R.id.action_open_category -> {
                // Without a category id nothing opens.
                val categoryId = state.categoryId ?: return
                fragment.mediaController?.navigate(
                    "detail?item_id=$categoryId&item_type=${ItemType.Category}&is_transparent=true"
                )
            }
            R.id.action_record -> {
                // Only a TV event can be recorded.
                if (state.itemType != ItemType.TV) return
                // The launch returns at once, so the click handler does not wait for the recording
                // request.
                viewModel.viewModelScope.launch { viewModel.addToRecordings(state.itemId, state) }
            }
            R.id.action_remove_from_recordings -> {
                // The action is built with the state and its item id and then invoked inside the
                // coroutine.
                viewModel.viewModelScope.launch { PlayerRemoveFromRecordingsAction(viewModel, state, state.itemId)() }
            }
        }
    }
}
