/*
 * Koin factory definition that builds a new CardRowPresenter on each lookup and gives it the
 * ItemTypePresenterSelector bound under the HoverCard qualifier.
 */
package app.di;

import org.koin.core.scope.Scope;
import app.tv.presenters.ItemTypePresenterSelector;
import app.tv.presenters.CardRowPresenter;
import br.yplay.yplaytv.R;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.android.ext.koin.ModuleExtKt;

public final class HoverCardPresenterDefinition extends Lambda implements Function2 {
    public static final HoverCardPresenterDefinition INSTANCE = new HoverCardPresenterDefinition();

    public HoverCardPresenterDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope receiver = (Scope) obj;
        Intrinsics.checkNotNullParameter(receiver, "$this$factory");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        StringQualifier qualifier = QualifierKt.named("HoverCard");
        // The lookup is keyed by type and the HoverCard qualifier, so an unqualified
        // ItemTypePresenterSelector binding does not satisfy it, and a missing one makes get
        // throw.
        ItemTypePresenterSelector selector = (ItemTypePresenterSelector) receiver.get(Reflection.getOrCreateKotlinClass(ItemTypePresenterSelector.class), qualifier, null);
        // The start padding is passed as the resource id of lb_browse_padding_start, not as a
        // resolved size.
        CardRowPresenter presenter = new CardRowPresenter(ModuleExtKt.androidContext(receiver), R.dimen.lb_browse_padding_start);
        // Checks the result of the unchecked cast for null before it reaches the presenter.
        Intrinsics.checkNotNullParameter(selector, "selector");
        presenter.setHoverCardPresenterSelector(selector);
        return presenter;
    }
}
