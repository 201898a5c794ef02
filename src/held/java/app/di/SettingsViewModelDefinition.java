package app.di;

import android.content.res.Resources;
import app.account.NetworkMonitor;
import app.account.UserSession;
import app.player.TvInputLocator;
import app.repository.VendorRepository;
import app.viewmodel.AccountViewModel;
import br.yplay.yplaytv.R;
import eu.obvano.data.model.Provider;

public final class SettingsViewModelDefinition extends ke.i_2 implements je.p_2 {
    public static final SettingsViewModelDefinition INSTANCE = new SettingsViewModelDefinition();

    public SettingsViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        mg.a_2 receiver = (mg.a_2) obj;
        jg.a_2 it = (jg.a_2) obj2;
        a9.f_2.f(receiver, "$this$viewModel");
        a9.f_2.f(it, "it");
        boolean z;
        Resources it2 = rf.b_2.b(receiver).getResources();
        String string = it2.getString(R.string.default_login);
        a9.f_2.e(string, "it.getString(R.string.default_login)");
        if (string.length() > 0) {
            String string2 = it2.getString(R.string.default_password);
            a9.f_2.e(string2, "it.getString(R.string.default_password)");
            if (string2.length() > 0) {
                z = true;
            } else {
                z = false;
            }
        } else {
            z = false;
        }

        return new AccountViewModel(z, !((NetworkMonitor) receiver.b(ke.s_2.a(NetworkMonitor.class), null, null)).getMacAddresses().isEmpty(), TvInputLocator.INSTANCE.findTvInputId(rf.b_2.b(receiver)) != null, (UserSession) receiver.b(ke.s_2.a(UserSession.class), null, null), receiver.c(ke.s_2.a(Provider.class), null, null) != null ? (VendorRepository) receiver.b(ke.s_2.a(VendorRepository.class), null, null) : null, ue.n0_2.a);
    }
}
