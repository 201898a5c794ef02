package app.di;

import app.repository.NotificationCleaner;
import app.viewmodel.NotificationsViewModel;

public final class HomeViewModelDefinition extends ke.i_2 implements je.p_2 {
    public static final HomeViewModelDefinition INSTANCE = new HomeViewModelDefinition();

    public HomeViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        mg.a_2 receiver = (mg.a_2) obj;
        jg.a_2 it = (jg.a_2) obj2;
        a9.f_2.f(receiver, "$this$viewModel");
        a9.f_2.f(it, "it");
        return new NotificationsViewModel((NotificationCleaner) receiver.c(ke.s_2.a(NotificationCleaner.class), null, null), ue.n0_2.a);
    }
}
