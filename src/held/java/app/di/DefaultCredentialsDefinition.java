package app.di;

import app.account.Preferences;
import app.account.UserSessionImpl;
import br.yplay.yplaytv.R;

public final class DefaultCredentialsDefinition extends ke.i_2 implements je.p_2 {
    public static final DefaultCredentialsDefinition INSTANCE = new DefaultCredentialsDefinition();

    public DefaultCredentialsDefinition() {
        super(2);
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        mg.a_2 receiver = (mg.a_2) obj;
        jg.a_2 it = (jg.a_2) obj2;
        a9.f_2.f(receiver, "$this$single");
        a9.f_2.f(it, "it");
        Preferences preferences = (Preferences) receiver.b(ke.s_2.a(Preferences.class), null, null);
        String string = rf.b_2.b(receiver).getString(R.string.default_login);
        a9.f_2.e(string, "androidContext().getString(R.string.default_login)");
        String string2 = rf.b_2.b(receiver).getString(R.string.default_password);
        a9.f_2.e(string2, "androidContext().getStri\u2026.string.default_password)");
        return new UserSessionImpl(preferences, string, string2);
    }
}
