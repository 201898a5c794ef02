/*
 * Builds the decoder list for the preferences screen: it reads the device's codecs, keeps
 * decoders, groups them into audio and video sorted by name, describes each through the view model
 * and emits one SetCategories mutation.
 */
package app.viewmodel

import android.media.MediaCodecList
import app.home.model.PreferenceCategoryModel
import app.viewmodel.ChannelCategoriesStore as SupportedDecodersViewModel
import br.yplay.yplaytv.R
import kotlinx.coroutines.flow.FlowCollector

class SupportedDecodersMutation(private val viewModel: SupportedDecodersViewModel) :
    suspend (FlowCollector<SupportedDecodersViewModel.Mutation>) -> Unit {

    override suspend fun invoke(state: FlowCollector<SupportedDecodersViewModel.Mutation>) {
        val categories = mutableListOf<PreferenceCategoryModel>()

        // ALL_CODECS also lists codecs not meant for regular playback; dropping encoders leaves
        // only decoders.
        val infos = MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos
            .filterNot { it.isEncoder }

        // A decoder with both an audio and a video type lands in both groups.
        val audioDecoders = infos
            .filter { it.supportedTypes.any { type -> type.startsWith("audio/") } }
            .sortedBy { it.name }

        val videoDecoders = infos
            .filter { it.supportedTypes.any { type -> type.startsWith("video/") } }
            .sortedBy { it.name }

        // Audio comes first; each group is added even when empty.
        categories += PreferenceCategoryModel(
            titleRes = R.string.label_audio,
            items = audioDecoders.map(viewModel::describeCodec)
        )

        categories += PreferenceCategoryModel(
            titleRes = R.string.label_video,
            items = videoDecoders.map(viewModel::describeCodec)
        )

        state.emit(SupportedDecodersViewModel.Mutation.SetCategories(categories))
    }
}
