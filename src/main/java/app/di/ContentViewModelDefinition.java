/*
 * Builds the PlayerViewModel from seven scope lookups: the channel, event, rating, recommendation,
 * recording and VOD repositories, plus the AppRepositories bundle. It also passes the Default
 * dispatcher. The parameter holder is ignored, so callers cannot pass per-screen values, and
 * everything comes from bindings.
 */
package app.di;

import app.detail.AppRepositories;
import app.repository.ChannelRepository;
import app.repository.EventRepository;
import app.repository.RatingRepositoryImpl;
import app.repository.RecommendationRepository;
import app.repository.RecordingRepository;
import app.repository.VodRepository;
import app.viewmodel.PlayerViewModel;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ContentViewModelDefinition extends Lambda<PlayerViewModel> implements Function2<Scope, ParametersHolder, PlayerViewModel> {
    /**
     * Shared stateless lambda instance.
     */
    public static final ContentViewModelDefinition instance = new ContentViewModelDefinition();

    public ContentViewModelDefinition() {
        super(2);
    }

    @Override
    public final PlayerViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // RatingRepositoryImpl is requested by its concrete class, so this lookup succeeds only if
        // a binding exists under that class. A binding under an interface alone is not enough.
        // Arguments are cast in PlayerViewModel's constructor order, with the dispatcher last.
        return new PlayerViewModel((ChannelRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ChannelRepository.class), null, null), (EventRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(EventRepository.class), null, null), (AppRepositories) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AppRepositories.class), null, null), (RatingRepositoryImpl) $this$viewModel.get(Reflection.getOrCreateKotlinClass(RatingRepositoryImpl.class), null, null), (RecommendationRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(RecommendationRepository.class), null, null), (RecordingRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(RecordingRepository.class), null, null), (VodRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(VodRepository.class), null, null), Dispatchers.getDefault());
    }
}
