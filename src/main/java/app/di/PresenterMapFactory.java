/*
 * Koin definition that assembles a PresenterMap for one ExoPlayer passed in as a parameter. It
 * resolves a channel logo presenter, an ad card presenter and an item presenter from the scope,
 * forwarding the player to the last two, and creates a badge presenter directly. It then maps each
 * listed ItemType to one of these four objects.
 */
package app.di;

import app.model.ItemType;
import app.tv.presenters.AdCardPresenter;
import app.tv.presenters.BadgeCardPresenter;
import app.tv.presenters.ChannelLogoPresenter;
import app.tv.presenters.ItemPresenter;
import app.tv.presenters.PresenterMap;
import com.google.android.exoplayer2.ExoPlayer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class PresenterMapFactory extends Lambda implements Function2 {
    public static final PresenterMapFactory instance = new PresenterMapFactory();

    public PresenterMapFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Scope $this$factory = (Scope) obj;
        ParametersHolder $dstr$player = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter($dstr$player, "<name for destructuring parameter 0>");
        // elementAt reads parameter 0 and checks it against ExoPlayer. Callers must pass the
        // player through parametersOf, otherwise Koin fails here before any presenter is resolved.
        ExoPlayer player = (ExoPlayer) $dstr$player.elementAt(0, Reflection.getOrCreateKotlinClass(ExoPlayer.class));
        ChannelLogoPresenter channelPresenter = (ChannelLogoPresenter) $this$factory.get(Reflection.getOrCreateKotlinClass(ChannelLogoPresenter.class), null, null);
        // PlayerProvider wraps the player so the AdCardPresenter definition gets it as its own
        // first parameter.
        AdCardPresenter adPresenter = (AdCardPresenter) $this$factory.get(Reflection.getOrCreateKotlinClass(AdCardPresenter.class), null, new PlayerProvider(player));
        BadgeCardPresenter badgePresenter = new BadgeCardPresenter();
        // PlayerHolderProvider does the same for ItemPresenter, so both presenters share the one
        // player this call received.
        ItemPresenter presenter = (ItemPresenter) $this$factory.get(Reflection.getOrCreateKotlinClass(ItemPresenter.class), null, new PlayerHolderProvider(player));
        PresenterMap map = new PresenterMap();
        // Each presenter is checked before it is stored, so a null returned by the scope fails
        // here rather than going into the map.
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        map.presenters.put(ItemType.Category, presenter);
        Intrinsics.checkNotNullParameter(channelPresenter, "presenter");
        map.presenters.put(ItemType.Channel, channelPresenter);
        Intrinsics.checkNotNullParameter(adPresenter, "presenter");
        map.presenters.put(ItemType.Image, adPresenter);
        // Only More maps to the badge presenter. Image and Video share the ad presenter, and
        // Channel has the logo presenter. Each remaining key listed maps to the single item
        // presenter instance, so these eleven keys point to four objects.
        map.presenters.put(ItemType.More, badgePresenter);
        map.presenters.put(ItemType.Pornhub, presenter);
        map.presenters.put(ItemType.Recording, presenter);
        map.presenters.put(ItemType.TV, presenter);
        map.presenters.put(ItemType.Video, adPresenter);
        map.presenters.put(ItemType.VOD, presenter);
        map.presenters.put(ItemType.XVideos, presenter);
        map.presenters.put(ItemType.Youtube, presenter);
        // An ItemType value that is not put here has no entry in the returned map.
        return map;
    }
}
