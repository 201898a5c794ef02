/*
 * Drives region selection for one DVB network: reduce folds each action's flow of mutations into
 * State. Loading shows a placeholder, then the device and the network's regions. Selecting stores
 * the region, reloads both and signals selections. The list shown before a selection is kept so
 * that a failed selection can put it back, and caught errors are sent to errors instead of being
 * thrown.
 */
package app.viewmodel

import app.detail.Revisioned
import app.home.model.RegionItem
import app.repository.ChannelRepository
import app.repository.DeviceRepository
import app.account.nextIndexed
import app.repository.loadDevice
import app.repository.selectRegion
import eu.obvano.data.model.Device
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow

class RegionSelectionViewModel(
    private val dvbNetwork: String,
    private val channelRepository: ChannelRepository,
    private val deviceRepository: DeviceRepository,
    defaultDispatcher: CoroutineDispatcher
) : StateViewModel<RegionSelectionViewModel.RegionAction, RegionSelectionViewModel.RegionMutation, RegionSelectionViewModel.State>(
    State(),
    defaultDispatcher
) {

    /**
     * This is a rendezvous channel carrying Unit after each successful selection, so send suspends
     * the mutation flow until a collector of selections takes it.
     */
    private val actionChannel3 = Channel<Any>()
    private val actionFlow = actionChannel3.receiveAsFlow()
    /**
     * Carries caught errors and is also rendezvous, so a send waits for a collector of errors.
     */
    private val mutationChannel = Channel<Any>()
    private val mutationFlow = mutationChannel.receiveAsFlow()

    /** One emission each time a selected region has been stored and the list reloaded. */
    val selections: Flow<Any> get() = actionFlow

    /** The errors of loading or selecting, one emission each. */
    val errors: Flow<Throwable> get() = mutationFlow.filterIsInstance()

    /** The screen's actions, under the names the fragment uses. */
    val events get() = actionChannel

    /** The [RegionAction]s under the names the fragment uses. */
    object Event {
        val LoadRegions = RegionAction.LoadRegions
        fun SelectRegion(regionId: Long?) = RegionAction.SelectRegion(regionId)
    }

    /** Stores the region of this screen's network (see DeviceRepository.selectRegion). */
    private suspend fun ChannelRepository.selectRegion(regionId: Long?) =
        deviceRepository.selectRegion(dvbNetwork, regionId)

    sealed class RegionAction {
        object LoadRegions : RegionAction()
        data class SelectRegion(val regionId: Long?) : RegionAction()
    }

    sealed class RegionMutation {
        data class SetDevice(val device: Device) : RegionMutation()
        object ClearRegions : RegionMutation()
        data class SetRegions(val regions: List<RegionItem>) : RegionMutation()
        object UndoRegions : RegionMutation()
        object ResetRegions : RegionMutation()
    }

    data class State(
        val device: Device? = null,
        val previousRegions: List<RegionItem> = emptyList(),
        val regions: Revisioned<List<RegionItem>> = Revisioned(emptyList())
    )

    override fun toMutations(action: RegionAction): Flow<RegionMutation> = when (action) {
        is RegionAction.LoadRegions -> flow {
            // loadDevice sits outside the try, so its failure is not caught here and never reaches
            // errors.
            emit(RegionMutation.ClearRegions)
            val device = deviceRepository.loadDevice()
            emit(RegionMutation.SetDevice(device))
            try {
                val regions = channelRepository.loadRegions(dvbNetwork)
                emit(RegionMutation.SetRegions(regions))
            } catch (error: Throwable) {
                // A failed region load replaces the placeholder with an empty list before the
                // error is reported.
                emit(RegionMutation.SetRegions(emptyList()))
                mutationChannel.send(error)
            }
        }
        is RegionAction.SelectRegion -> flow {
            try {
                // ResetRegions saves the current list into previousRegions before showing the
                // placeholder, which UndoRegions relies on if a later step throws.
                emit(RegionMutation.ResetRegions)
                channelRepository.selectRegion(action.regionId)
                val device = deviceRepository.loadDevice()
                emit(RegionMutation.SetDevice(device))
                val regions = channelRepository.loadRegions(dvbNetwork)
                emit(RegionMutation.SetRegions(regions))
                // Sent only after SetRegions was emitted for the reloaded list.
                actionChannel3.send(Unit)
            } catch (error: Throwable) {
                // Any failure restores the list saved by ResetRegions, though a SetDevice from the
                // reload may already have been emitted.
                emit(RegionMutation.UndoRegions)
                mutationChannel.send(error)
            }
        }
    }

    /**
     * Every change to the region list goes through nextIndexed on the current Revisioned value.
     */
    override fun reduce(mutation: RegionMutation, state: State): State = when (mutation) {
        is RegionMutation.SetDevice -> state.copy(device = mutation.device)
        is RegionMutation.ClearRegions -> state.copy(
            regions = state.regions.nextIndexed(listOf(RegionItem.Placeholder))
        )
        is RegionMutation.SetRegions -> state.copy(
            regions = state.regions.nextIndexed(mutation.regions)
        )
        is RegionMutation.UndoRegions -> state.copy(
            regions = state.regions.nextIndexed(state.previousRegions)
        )
        is RegionMutation.ResetRegions -> {
            // For example, with regions A and B shown, this stores [A, B] in previousRegions and
            // shows [Placeholder], and a later UndoRegions shows [A, B] again.
            val regionsValue = state.regions.value
            state.copy(
                previousRegions = regionsValue,
                regions = state.regions.nextIndexed(listOf(RegionItem.Placeholder))
            )
        }
    }
}
