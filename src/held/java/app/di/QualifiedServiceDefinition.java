package app.di;

import app.api.MwApi;
import app.support.ScopeQualifiers;

public final class QualifiedServiceDefinition extends ke.i_2 implements je.p_2 {

    public static final QualifiedServiceDefinition INSTANCE = new QualifiedServiceDefinition();

    public QualifiedServiceDefinition() {
        super(2);
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        mg.a_2 receiver = (mg.a_2) obj;
        kg.b_2 qualifier = ScopeQualifiers.named(receiver, "$this$single", (jg.a_2) obj2, "it", "Mw");
        return (MwApi) ((og.y_2) receiver.b(ke.s_2.a(og.y_2.class), qualifier, null)).b(MwApi.class);
    }
}
