/*
 * Fills a Koin module with twelve root-scope factory definitions: presenters, a presenter selector
 * and the TV guide adapter. Unlike the singles in the other modules, each get on a factory runs
 * its lambda again and returns a new object, so nothing is cached and nothing is added to the
 * eager list. Two classes are registered twice, once unqualified and once under a StringQualifier,
 * and callers pick the variant by passing that qualifier.
 */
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
import kotlin.collections.CollectionsKt;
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
import org.koin.core.definition.Kind;
import org.koin.core.registry.ScopeRegistry;

/**
 * Arity-one module lambda; FeatureModule invokes it once with the module to fill.
 */
public final class FeatureModuleDefinitions extends Lambda implements Function1 {
    public static final FeatureModuleDefinitions INSTANCE = new FeatureModuleDefinitions();

    public FeatureModuleDefinitions() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        Module $this$module = (Module) receiver;
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        BooleanPlayerStateDefinition booleanPlayerStateDefinition = BooleanPlayerStateDefinition.INSTANCE;
        StringQualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // Kind.Factory marks a factory definition, in contrast to Kind.Singleton used for singles.
        $this$module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(EventPresenter.class), null, booleanPlayerStateDefinition, Kind.Factory, CollectionsKt.emptyList())));
        PlayerControllerDefinition definition2 = PlayerControllerDefinition.INSTANCE;
        $this$module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(ContentCardPresenter.class), null, definition2, Kind.Factory, CollectionsKt.emptyList())));
        PlayerHolderDefinition definition3 = PlayerHolderDefinition.INSTANCE;
        $this$module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(ItemPresenter.class), null, definition3, Kind.Factory, CollectionsKt.emptyList())));
        FactoryDefinition definition4 = FactoryDefinition.instance;
        $this$module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(ChannelLogoPresenter.class), null, definition4, Kind.Factory, CollectionsKt.emptyList())));
        OptionalPlayerDefinition factoryDefinition = OptionalPlayerDefinition.instance;
        $this$module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(AdCardPresenter.class), null, factoryDefinition, Kind.Factory, CollectionsKt.emptyList())));
        RouterFactoryDefinition optionalPlayerDefinition = RouterFactoryDefinition.instance;
        // HomeCardModelHoverPresenter and the ChannelHoverCardPresenter below are also resolved by
        // ScreenPresenterFactory. Every HoverCard selector it builds therefore receives fresh
        // instances of both.
        $this$module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(HomeCardModelHoverPresenter.class), null, optionalPlayerDefinition, Kind.Factory, CollectionsKt.emptyList())));
        ProfileFactoryDefinition profileFactoryDefinition = ProfileFactoryDefinition.instance;
        $this$module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(ChannelHoverCardPresenter.class), null, profileFactoryDefinition, Kind.Factory, CollectionsKt.emptyList())));
        PresenterMapFactory presenterMapFactory = PresenterMapFactory.instance;
        BeanDefinition<ItemTypePresenterSelector> factoryInstanceFactory = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(ItemTypePresenterSelector.class), null, presenterMapFactory, Kind.Factory, CollectionsKt.emptyList());
        // This unqualified ItemTypePresenterSelector, from PresenterMapFactory, is what an
        // unqualified get returns. The variant below is reached only by asking for it by name.
        $this$module.indexPrimaryType(new FactoryInstanceFactory<>(factoryInstanceFactory));
        // The qualifier value has to match exactly where the lookup is made. With a name that was
        // not registered, get throws rather than returning the default selector.
        StringQualifier qualifier = new StringQualifier("HoverCard");
        ScreenPresenterFactory screenPresenterFactory = ScreenPresenterFactory.INSTANCE;
        // ScreenPresenterFactory builds this named selector, mapping item types to presenters that
        // it partly resolves from the factories above.
        $this$module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(ItemTypePresenterSelector.class), qualifier, screenPresenterFactory, Kind.Factory, CollectionsKt.emptyList())));
        HoverCardPresenterDefinition hoverCardPresenterDefinition = HoverCardPresenterDefinition.INSTANCE;
        BeanDefinition<CardRowPresenter> factoryInstanceFactory2 = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(CardRowPresenter.class), null, hoverCardPresenterDefinition, Kind.Factory, CollectionsKt.emptyList());
        // CardRowPresenter is split the same way: HoverCardPresenterDefinition serves unqualified
        // lookups, and HoverCardPresenterDefinition2 serves lookups under the detail name.
        $this$module.indexPrimaryType(new FactoryInstanceFactory<>(factoryInstanceFactory2));
        StringQualifier qualifier2 = new StringQualifier("detail");
        HoverCardPresenterDefinition2 hoverCardPresenterDefinition2 = HoverCardPresenterDefinition2.INSTANCE;
        $this$module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(CardRowPresenter.class), qualifier2, hoverCardPresenterDefinition2, Kind.Factory, CollectionsKt.emptyList())));
        FilterPresetsDefinition filterPresetsDefinition = FilterPresetsDefinition.INSTANCE;
        // TvGuideAdapter is a factory too, so each resolution gets its own adapter rather than a
        // shared one.
        $this$module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(TvGuideAdapter.class), null, filterPresetsDefinition, Kind.Factory, CollectionsKt.emptyList())));
        // Unit satisfies the Function1 contract; FeatureModule ignores it.
        return Unit.INSTANCE;
    }
}
