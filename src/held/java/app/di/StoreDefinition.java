package app.di;

import app.account.ActionEmitter;

public final class StoreDefinition extends ke.i_2 implements je.p_2 {
    public static final StoreDefinition INSTANCE = new StoreDefinition();

    public StoreDefinition() {
        super(2);
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        mg.a_2 receiver = (mg.a_2) obj;
        jg.a_2 it = (jg.a_2) obj2;
        a9.f_2.f(receiver, "$this$single");
        a9.f_2.f(it, "it");
        return new ActionEmitter();
    }
}
