/*
 * Builds the application's Moshi instance with the enum, date, color, boolean and polymorphic
 * adapters it needs. The receiver scope and parameters are not used, so nothing here depends on
 * other bindings.
 */
package app.di;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.EnumJsonAdapter;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;

import eu.obvano.data.network.utils.ColorHexAdapter;
import eu.obvano.data.network.utils.DeviceTypeAdapter;
import eu.obvano.data.network.utils.ForceBooleanAdapter;
import eu.obvano.data.network.utils.ForceOptionalBooleanAdapter;
import eu.obvano.data.network.utils.LocalDateAdapter;
import eu.obvano.data.network.utils.RecommendationRowTypeAdapter;

import java.util.Date;

import app.json.JsonAdapters;
import app.model.ChannelType;
import domain.ImageActionType;
import app.model.ItemType;
import app.model.PlayerType;
import domain.RowStyle;
import model.StreamType;
import app.viewmodel.NavigationTarget;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MoshiProvider extends Lambda implements Function2 {
    public static final MoshiProvider INSTANCE = new MoshiProvider();

    public MoshiProvider() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object params) {
        // Moshi consults adapters in the order they are added. Those registered here take
        // precedence over its built-in ones for the same types.
        Moshi.Builder builder = new Moshi.Builder();
        // Only this enum adapter is wrapped with nullSafe, so a JSON null reads as null for
        // ImageActionType. The other enum adapters get no such wrapping.
        builder.add(ImageActionType.class, EnumJsonAdapter.create(ImageActionType.class).withUnknownFallback(ImageActionType.Unknown).nullSafe());
        // withUnknownFallback maps any name that matches no constant to the given value instead of
        // failing. An unrecognised channel type therefore becomes ChannelType.Unknown.
        builder.add(ChannelType.class, EnumJsonAdapter.create(ChannelType.class).withUnknownFallback(ChannelType.Unknown));
        builder.add(Date.class, new Rfc3339DateJsonAdapter());
        builder.add(new ColorHexAdapter());
        builder.add(new JsonAdapters.Factory());
        builder.add(new ForceBooleanAdapter());
        builder.add(new ForceOptionalBooleanAdapter());
        builder.add(StreamType.class, EnumJsonAdapter.create(StreamType.class).withUnknownFallback(StreamType.Unknown));
        builder.add(new DeviceTypeAdapter());
        builder.add(new LocalDateAdapter());
        // PlayerType has no Unknown fallback. An unrecognised value is read as ExoPlayer.
        builder.add(PlayerType.class, EnumJsonAdapter.create(PlayerType.class).withUnknownFallback(PlayerType.ExoPlayer));
        // An unrecognised row style is read as RowStyle.Normal.
        builder.add(RowStyle.class, EnumJsonAdapter.create(RowStyle.class).withUnknownFallback(RowStyle.Normal));
        builder.add(new RecommendationRowTypeAdapter());
        builder.add(ItemType.class, EnumJsonAdapter.create(ItemType.class).withUnknownFallback(ItemType.Unknown));
        // Navigation targets are told apart by their "type" label.
        builder.add(PolymorphicJsonAdapterFactory.of(NavigationTarget.class, "type")
                .withSubtype(NavigationTarget.DeepLink.class, "deep_link")
                .withSubtype(NavigationTarget.OpenWebView.class, "open_web_view")
                .withSubtype(NavigationTarget.PlayChannel.class, "play_channel"));
        // Any "type" label other than the three registered subtypes fails, because the polymorphic
        // factory has no default value.
        return builder.build();
    }
}
