/*
 * A Koin definition that builds a Heartbeat from the scope's AuthTokens and LoggerService.
 */
package app.di;

import app.api.LoggerService;
import kotlinx.coroutines.Dispatchers;
import app.player.Heartbeat;
import app.account.AuthTokens;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PlaybackViewModelFactory extends Lambda implements Function2 {
    public static final PlaybackViewModelFactory INSTANCE = new PlaybackViewModelFactory();

    public PlaybackViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        // Dispatchers.IO is passed in, and the parameters holder is not read.
        return new Heartbeat((AuthTokens) scope.get(Reflection.getOrCreateKotlinClass(AuthTokens.class), null, null), (LoggerService) scope.get(Reflection.getOrCreateKotlinClass(LoggerService.class), null, null), Dispatchers.getIO());
    }
}
