/*
 * Creates a CardRowPresenter, which is a Leanback ListRowPresenter, and sets a hover card
 * presenter selector on it so its rows can show hover cards for their items.
 */
package app.di;

import app.tv.presenters.CardRowPresenter;
import app.tv.presenters.ItemTypePresenterSelector;
import br.yplay.yplaytv.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.QualifierKt;
import org.koin.android.ext.koin.ModuleExtKt;
import androidx.leanback.widget.ListRowPresenter;

public final class HoverCardPresenterDefinition2 extends Lambda implements Function2 {
    public static final HoverCardPresenterDefinition2 INSTANCE = new HoverCardPresenterDefinition2();

    public HoverCardPresenterDefinition2() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope factory = (Scope) obj;
        // The selector is looked up under the HoverCard qualifier, so an unqualified
        // ItemTypePresenterSelector definition would not be used here. It is resolved before the
        // presenter is created.
        ItemTypePresenterSelector selector = (ItemTypePresenterSelector) factory.get(Reflection.getOrCreateKotlinClass(ItemTypePresenterSelector.class), QualifierKt.named("HoverCard"), null);
        ListRowPresenter presenter = new CardRowPresenter(ModuleExtKt.androidContext(factory), R.dimen.detail_horizontal_safe_area);
        presenter.setHoverCardPresenterSelector(selector);
        return presenter;
    }
}
