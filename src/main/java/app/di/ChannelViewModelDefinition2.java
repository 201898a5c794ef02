/*
 * Koin view-model definition that assembles DetailViewModel from three dependencies registered as
 * singles in DataModuleDefinitions, plus the default coroutine dispatcher.
 */
package app.di;

import app.detail.AppRepositories;
import app.repository.RecommendationRepository;
import app.repository.RecordingRepository;
import app.viewmodel.DetailViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import kotlinx.coroutines.Dispatchers;

public final class ChannelViewModelDefinition2 extends Lambda implements Function2 {
    public static final ChannelViewModelDefinition2 INSTANCE = new ChannelViewModelDefinition2();

    public ChannelViewModelDefinition2() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope $this$viewModel = (Scope) receiver;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        // Arguments go in by position: AppRepositories, RecommendationRepository,
        // RecordingRepository, then the dispatcher. Each get is unqualified and throws if its type
        // is not registered, and the parameters argument is never read.
        return new DetailViewModel((AppRepositories) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AppRepositories.class), null, null), (RecommendationRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(RecommendationRepository.class), null, null), (RecordingRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(RecordingRepository.class), null, null), Dispatchers.getDefault());
    }
}
