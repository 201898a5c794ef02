/*
 * A Koin definition that builds a RatingRepositoryImpl from the scope's RatingDao and
 * RatingService, combining the local DAO with the remote service.
 */
package app.di;

import app.api.RatingService;
import kotlinx.coroutines.Dispatchers;
import app.repository.RatingRepositoryImpl;
import app.vod.RatingDao;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PlaybackServiceProvider extends Lambda implements Function2 {
    public static final PlaybackServiceProvider INSTANCE = new PlaybackServiceProvider();

    public PlaybackServiceProvider() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        // The repository gets Dispatchers.IO. The parameters holder is ignored.
        return new RatingRepositoryImpl((RatingDao) scope.get(Reflection.getOrCreateKotlinClass(RatingDao.class), null, null), (RatingService) scope.get(Reflection.getOrCreateKotlinClass(RatingService.class), null, null), Dispatchers.getIO());
    }
}
