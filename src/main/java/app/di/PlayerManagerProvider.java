/*
 * A Koin definition that assembles a RecordingRepository from a RecordingDao, a RecordingApi,
 * AuthTokens and an ExpiringIdTracker, all resolved unqualified from the scope.
 */
package app.di;

import app.api.RecordingApi;
import kotlinx.coroutines.Dispatchers;
import app.repository.RecordingRepository;
import app.vod.RecordingDao;
import app.account.AuthTokens;
import app.account.ExpiringIdTracker;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PlayerManagerProvider extends Lambda implements Function2 {
    public static final PlayerManagerProvider INSTANCE = new PlayerManagerProvider();

    public PlayerManagerProvider() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        // Each dependency must have an unqualified binding, or scope.get throws. The repository
        // runs its work on Dispatchers.IO.
        return new RecordingRepository((RecordingDao) scope.get(Reflection.getOrCreateKotlinClass(RecordingDao.class), null, null), (RecordingApi) scope.get(Reflection.getOrCreateKotlinClass(RecordingApi.class), null, null), (AuthTokens) scope.get(Reflection.getOrCreateKotlinClass(AuthTokens.class), null, null), (ExpiringIdTracker) scope.get(Reflection.getOrCreateKotlinClass(ExpiringIdTracker.class), null, null), Dispatchers.getIO());
    }
}
