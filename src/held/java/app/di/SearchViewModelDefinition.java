package app.di;

import app.viewmodel.ProfilesViewModel;
import app.repository.ProfileRepository;

public final class SearchViewModelDefinition extends ke.i_2 implements je.p_2 {
    public static final SearchViewModelDefinition INSTANCE = new SearchViewModelDefinition();

    public SearchViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        mg.a_2 receiver = (mg.a_2) obj;
        jg.a_2 it = (jg.a_2) obj2;
        a9.f_2.f(receiver, "$this$viewModel");
        a9.f_2.f(it, "it");
        return new ProfilesViewModel((ProfileRepository) receiver.b(ke.s_2.a(ProfileRepository.class), null, null), ue.n0_2.a);
    }
}
