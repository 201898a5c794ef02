package app.di;

import app.api.VendorService;
import app.repository.VendorRepository;
import eu.obvano.data.model.Provider;

public final class PlaybackDefinition extends ke.i_2 implements je.p_2 {
    public static final PlaybackDefinition INSTANCE = new PlaybackDefinition();

    public PlaybackDefinition() {
        super(2);
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        mg.a_2 receiver = (mg.a_2) obj;
        jg.a_2 it = (jg.a_2) obj2;
        a9.f_2.f(receiver, "$this$single");
        a9.f_2.f(it, "it");
        return new VendorRepository(((Provider) receiver.b(ke.s_2.a(Provider.class), null, null)).directHash, (VendorService) receiver.b(ke.s_2.a(VendorService.class), null, null), ue.n0_2.b);
    }
}
