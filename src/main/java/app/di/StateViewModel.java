/*
 * Builds a new ExoPlayer on each invoke: it resolves the unqualified DataSource.Factory from the
 * calling scope, wraps it in a DefaultMediaSourceFactory and builds the player against the Android
 * context Koin was started with. Nothing is cached, so every lookup owns a separate player and its
 * resources.
 */
package app.di;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Factory definition for the "preview" ExoPlayer of the home rows, search and detail screens: a new
 * player for each lookup (its holder releases it with its view), reading media through the module's
 * DataSource.Factory.
 */
public final class StateViewModel extends Lambda<ExoPlayer> implements Function2<Scope, ParametersHolder, ExoPlayer> {
    public static final StateViewModel INSTANCE = new StateViewModel();

    public StateViewModel() {
        super(2);
    }

    @Override
    public final ExoPlayer invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Because the media source factory wraps this factory, every MediaItem the player is given
        // is loaded through it.
        DataSource.Factory dataSourceFactory = (DataSource.Factory) $this$factory.get(Reflection.getOrCreateKotlinClass(DataSource.Factory.class), null, null);
        // androidContext reads the Context registered when Koin started, and Koin throws if none
        // was registered.
        return new ExoPlayer.Builder(ModuleExtKt.androidContext($this$factory))
                .setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory))
                .build();
    }
}
