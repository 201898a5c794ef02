package app.di;

import app.support.ScopeQualifiers;
import app.tv.presenters.CardPresenterSelector;
import app.tv.presenters.CardRowPresenter;
import br.yplay.yplaytv.R;

public final class HoverCardPresenterDefinition extends ke.i_2 implements je.p_2 {
    public static final HoverCardPresenterDefinition INSTANCE = new HoverCardPresenterDefinition();

    public HoverCardPresenterDefinition() {
        super(2);
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        mg.a_2 receiver = (mg.a_2) obj;
        kg.b_2 qualifier = ScopeQualifiers.named(receiver, "$this$factory", (jg.a_2) obj2, "it", "HoverCard");
        CardPresenterSelector selector = (CardPresenterSelector) receiver.b(ke.s_2.a(CardPresenterSelector.class), qualifier, null);
        CardRowPresenter presenter = new CardRowPresenter(rf.b_2.b(receiver), R.dimen.lb_browse_padding_start);
        a9.f_2.f(selector, "selector");
        presenter.g = selector;
        return presenter;
    }
}
