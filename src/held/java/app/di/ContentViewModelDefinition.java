package app.di;

import app.detail.AppRepositories;
import app.repository.ChannelRepository;
import app.repository.EventRepository;
import app.repository.RatingRepositoryImpl;
import app.repository.RecommendationRepository;
import app.repository.RecordingRepository;
import app.repository.VodRepository;
import app.viewmodel.PlayerViewModel;
import async.ListUtils;
import functions.Function2;
import internal.Intrinsics;
import jvm.Lambda;
import jvm.Reflection;
import parameter.ParametersHolder;
import scope.Scope;

public final class ContentViewModelDefinition extends Lambda implements Function2<Scope, ParametersHolder, PlayerViewModel> {
    public static final ContentViewModelDefinition instance = new ContentViewModelDefinition();

    public ContentViewModelDefinition() {
        super(2);
    }

    @Override
    public final PlayerViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.f($this$viewModel, "$this$viewModel");
        Intrinsics.f(it, "it");
        return new PlayerViewModel((ChannelRepository) $this$viewModel.b(Reflection.a(ChannelRepository.class), null, null), (EventRepository) $this$viewModel.b(Reflection.a(EventRepository.class), null, null), (AppRepositories) $this$viewModel.b(Reflection.a(AppRepositories.class), null, null), (RatingRepositoryImpl) $this$viewModel.b(Reflection.a(RatingRepositoryImpl.class), null, null), (RecommendationRepository) $this$viewModel.b(Reflection.a(RecommendationRepository.class), null, null), (RecordingRepository) $this$viewModel.b(Reflection.a(RecordingRepository.class), null, null), (VodRepository) $this$viewModel.b(Reflection.a(VodRepository.class), null, null), ListUtils.forViewModels);
    }
}
