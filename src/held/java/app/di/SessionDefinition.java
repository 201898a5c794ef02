package app.di;

import app.account.AuthTokens;
import app.account.ExpiringIdTracker;
import app.api.VodApi;
import app.vod.VodDao;
import app.repository.VodRepository;

public final class SessionDefinition extends ke.i_2 implements je.p_2 {
    public static final SessionDefinition INSTANCE = new SessionDefinition();

    public SessionDefinition() {
        super(2);
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        mg.a_2 receiver = (mg.a_2) obj;
        jg.a_2 it = (jg.a_2) obj2;
        a9.f_2.f(receiver, "$this$single");
        a9.f_2.f(it, "it");
        return new VodRepository((VodDao) receiver.b(ke.s_2.a(VodDao.class), null, null), (VodApi) receiver.b(ke.s_2.a(VodApi.class), null, null), (AuthTokens) receiver.b(ke.s_2.a(AuthTokens.class), null, null), (ExpiringIdTracker) receiver.b(ke.s_2.a(ExpiringIdTracker.class), null, null), ue.n0_2.b);
    }
}
