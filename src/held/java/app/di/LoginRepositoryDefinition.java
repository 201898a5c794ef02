package app.di;

import app.api.SmsApi;
import app.repository.SmsRepository;
import br.yplay.yplaytv.R;
import eu.obvano.data.model.Provider;

public final class LoginRepositoryDefinition extends ke.i_2 implements je.p_2 {
    public static final LoginRepositoryDefinition INSTANCE = new LoginRepositoryDefinition();

    public LoginRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        mg.a_2 scope = (mg.a_2) obj;
        jg.a_2 it = (jg.a_2) obj2;
        a9.f_2.f(scope, "$this$single");
        a9.f_2.f(it, "it");
        String string = rf.b_2.b(scope).getString(R.string.google_login_client_id);
        return new SmsRepository(
                string,
                ((Provider) scope.b(ke.s_2.a(Provider.class), null, null)).gUrl,
                ((Provider) scope.b(ke.s_2.a(Provider.class), null, null)).directHash,
                (SmsApi) scope.b(ke.s_2.a(SmsApi.class), null, null),
                ue.n0_2.b);
    }
}
