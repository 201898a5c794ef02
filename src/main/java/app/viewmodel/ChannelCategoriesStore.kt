package app.viewmodel

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import app.detail.Revisioned
import app.home.model.PreferenceCategoryModel
import app.home.model.PreferenceModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Store that lists every codec on the device as one preference category, with one entry per codec.
 */
class ChannelCategoriesStore(defaultDispatcher: CoroutineDispatcher) :
    ReactorViewModel<ChannelCategoriesStore.Action, ChannelCategoriesStore.Mutation, ChannelCategoriesStore.State>(ChannelCategoriesStore.State(), defaultDispatcher) {

    sealed class Action {
        object Refresh : Action()
    }

    sealed class Mutation {
        data class SetCategoryModels(val categoryModels: List<PreferenceCategoryModel>) : Mutation()

        companion object {
            /** The mutation that sets [categories], under SupportedDecodersMutation's name. */
            fun SetCategories(categories: List<PreferenceCategoryModel>): Mutation = SetCategoryModels(categories)
        }
    }

    data class State(
        val categoryModels: Revisioned<List<PreferenceCategoryModel>> = Revisioned(emptyList())
    )

    override fun toMutations(action: Action): Flow<Mutation> = when (action) {
        // The device's decoders in an audio and a video category: SupportedDecodersMutation's list.
        is Action.Refresh -> flow { SupportedDecodersMutation(this@ChannelCategoriesStore)(this) }
        /* The first commit's earlier list, every codec in one category, which SupportedDecodersMutation replaces:
        is Action.Refresh -> flow {
            // ALL_CODECS includes codecs that are only usable in secure or tunneled modes as well
            // as the regular ones, so the list may be longer than REGULAR_CODECS.
            val codecs = MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos.map(::describeCodec)
            // All codecs go into a single category, and each Refresh replaces the whole list.
            emit(Mutation.SetCategoryModels(listOf(PreferenceCategoryModel(preferences = codecs))))
        }
        */
    }

    /**
     * The new list goes through setValue on the Revisioned wrapper rather than replacing it.
     */
    override fun reduce(mutation: Mutation, state: State) = when (mutation) {
        is Mutation.SetCategoryModels -> state.copy(
            categoryModels = state.categoryModels.setValue(mutation.categoryModels)
        )
    }

    /** A codec's row (its name over its MIME types), public for SupportedDecodersMutation. */
    fun codecRow(info: MediaCodecInfo): PreferenceModel = describeCodec(info)

    // Codec name with its supported MIME types, one per line
    private fun describeCodec(info: MediaCodecInfo) = PreferenceModel(
        title = info.name,
        summary = info.supportedTypes.joinToString(separator = "\n")
    )
}
