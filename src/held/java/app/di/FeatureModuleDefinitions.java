package app.di;

import app.tv.presenters.AdCardPresenter;
import app.tv.presenters.CardRowPresenter;
import app.tv.presenters.ChannelHoverCardPresenter;
import app.tv.presenters.ChannelLogoPresenter;
import app.tv.presenters.ContentCardPresenter;
import app.tv.presenters.EventPresenter;
import app.tv.presenters.HomeCardModelHoverPresenter;
import app.tv.presenters.ItemPresenter;
import app.tv.presenters.ItemTypePresenterSelector;
import definitions.FactorySupport;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import tvguide.adapter.TvGuideAdapter;

/**
 * Registers the presenters and adapters as Koin factories, so each request gets a new instance.
 */
public final class FeatureModuleDefinitions extends Lambda implements Function1 {
    public static final FeatureModuleDefinitions INSTANCE = new FeatureModuleDefinitions();

    public FeatureModuleDefinitions() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        Module $this$module = (Module) receiver;
        Intrinsics.f($this$module, "$this$module");
        BooleanPlayerStateDefinition booleanPlayerStateDefinition = BooleanPlayerStateDefinition.INSTANCE;
        StringQualifier rootQualifier = lg.a_2.f;
        // The trailing 2 marks a factory definition, in contrast to the 1 used for singles.
        FactorySupport.register(new BeanDefinition<>(rootQualifier, Reflection.a(EventPresenter.class), null, booleanPlayerStateDefinition, 2), $this$module);
        PlayerControllerDefinition definition2 = PlayerControllerDefinition.INSTANCE;
        FactorySupport.register(new BeanDefinition<>(rootQualifier, Reflection.a(ContentCardPresenter.class), null, definition2, 2), $this$module);
        PlayerHolderDefinition definition3 = PlayerHolderDefinition.INSTANCE;
        FactorySupport.register(new BeanDefinition<>(rootQualifier, Reflection.a(ItemPresenter.class), null, definition3, 2), $this$module);
        FactoryDefinition definition4 = FactoryDefinition.instance;
        FactorySupport.register(new BeanDefinition<>(rootQualifier, Reflection.a(ChannelLogoPresenter.class), null, definition4, 2), $this$module);
        OptionalPlayerDefinition factoryDefinition = OptionalPlayerDefinition.instance;
        FactorySupport.register(new BeanDefinition<>(rootQualifier, Reflection.a(AdCardPresenter.class), null, factoryDefinition, 2), $this$module);
        RouterFactoryDefinition optionalPlayerDefinition = RouterFactoryDefinition.instance;
        FactorySupport.register(new BeanDefinition<>(rootQualifier, Reflection.a(HomeCardModelHoverPresenter.class), null, optionalPlayerDefinition, 2), $this$module);
        ProfileFactoryDefinition profileFactoryDefinition = ProfileFactoryDefinition.instance;
        FactorySupport.register(new BeanDefinition<>(rootQualifier, Reflection.a(ChannelHoverCardPresenter.class), null, profileFactoryDefinition, 2), $this$module);
        PresenterMapFactory presenterMapFactory = PresenterMapFactory.instance;
        // The unqualified selector is added through the module directly; it coexists with the
        // "HoverCard" one below because the qualifiers differ.
        BeanDefinition<ItemTypePresenterSelector> factoryInstanceFactory = new BeanDefinition<>(rootQualifier, Reflection.a(ItemTypePresenterSelector.class), null, presenterMapFactory, 2);
        $this$module.a(new FactoryInstanceFactory<>(factoryInstanceFactory));
        StringQualifier qualifier = new StringQualifier("HoverCard");
        ScreenPresenterFactory screenPresenterFactory = ScreenPresenterFactory.INSTANCE;
        // Requests with the "HoverCard" qualifier get the selector built by
        // ScreenPresenterFactory.
        FactorySupport.register(new BeanDefinition<>(rootQualifier, Reflection.a(ItemTypePresenterSelector.class), qualifier, screenPresenterFactory, 2), $this$module);
        HoverCardPresenterDefinition hoverCardPresenterDefinition = HoverCardPresenterDefinition.INSTANCE;
        // CardRowPresenter likewise has an unqualified binding plus a separate one under the
        // "detail" qualifier.
        BeanDefinition<CardRowPresenter> factoryInstanceFactory2 = new BeanDefinition<>(rootQualifier, Reflection.a(CardRowPresenter.class), null, hoverCardPresenterDefinition, 2);
        $this$module.a(new FactoryInstanceFactory<>(factoryInstanceFactory2));
        StringQualifier qualifier2 = new StringQualifier("detail");
        HoverCardPresenterDefinition2 hoverCardPresenterDefinition2 = HoverCardPresenterDefinition2.INSTANCE;
        FactorySupport.register(new BeanDefinition<>(rootQualifier, Reflection.a(CardRowPresenter.class), qualifier2, hoverCardPresenterDefinition2, 2), $this$module);
        FilterPresetsDefinition filterPresetsDefinition = FilterPresetsDefinition.INSTANCE;
        FactorySupport.register(new BeanDefinition<>(rootQualifier, Reflection.a(TvGuideAdapter.class), null, filterPresetsDefinition, 2), $this$module);
        return Unit.a;
    }
}
