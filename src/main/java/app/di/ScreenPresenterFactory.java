/*
 * Factory definition that builds an ItemTypePresenterSelector whose presenters map sends each item
 * type to a presenter; FeatureModuleDefinitions registers it under the HoverCard qualifier. Two
 * presenters are created directly and two are resolved from the scope, where they are registered
 * as factories. Each call therefore yields a selector with its own presenter objects.
 */
package app.di;

import app.model.ItemType;
import app.tv.presenters.BlankCardPresenter;
import app.tv.presenters.ChannelHoverCardPresenter;
import app.tv.presenters.HomeCardModelHoverPresenter;
import app.tv.presenters.ItemTypePresenterSelector;
import app.tv.presenters.MoreCardPresenter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class ScreenPresenterFactory extends Lambda implements Function2 {
    public static final ScreenPresenterFactory INSTANCE = new ScreenPresenterFactory();

    public ScreenPresenterFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope $this$factory = (Scope) receiver;
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        BlankCardPresenter imagePresenter = new BlankCardPresenter();
        Object channelBean = $this$factory.get(Reflection.getOrCreateKotlinClass(ChannelHoverCardPresenter.class), null, null);
        ChannelHoverCardPresenter channelPresenter = (ChannelHoverCardPresenter) channelBean;
        MoreCardPresenter morePresenter = new MoreCardPresenter();
        // This presenter is resolved once and reused for Category, Recording, TV, VOD and the
        // remaining card types, so those entries share one presenter instance within this
        // selector.
        HomeCardModelHoverPresenter cardPresenter = (HomeCardModelHoverPresenter) $this$factory.get(Reflection.getOrCreateKotlinClass(HomeCardModelHoverPresenter.class), null, null);
        ItemTypePresenterSelector presenterSelector = new ItemTypePresenterSelector();
        // The null checks run before the presenters go into the map, so a null from the scope
        // fails here with the parameter name presenter.
        Intrinsics.checkNotNullParameter(cardPresenter, "presenter");
        presenterSelector.presenters.put(ItemType.Category, cardPresenter);
        Intrinsics.checkNotNullParameter(channelPresenter, "presenter");
        presenterSelector.presenters.put(ItemType.Channel, channelPresenter);
        // Image and Video share the one BlankCardPresenter, and More gets the MoreCardPresenter
        // made above.
        presenterSelector.presenters.put(ItemType.Image, imagePresenter);
        presenterSelector.presenters.put(ItemType.More, morePresenter);
        presenterSelector.presenters.put(ItemType.Pornhub, cardPresenter);
        presenterSelector.presenters.put(ItemType.Recording, cardPresenter);
        presenterSelector.presenters.put(ItemType.TV, cardPresenter);
        presenterSelector.presenters.put(ItemType.Video, imagePresenter);
        presenterSelector.presenters.put(ItemType.VOD, cardPresenter);
        presenterSelector.presenters.put(ItemType.XVideos, cardPresenter);
        presenterSelector.presenters.put(ItemType.Youtube, cardPresenter);
        return presenterSelector;
    }
}
