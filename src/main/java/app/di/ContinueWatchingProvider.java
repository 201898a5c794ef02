/*
 * A Koin definition that builds a RecommendationRepository from the scope's RecommendationService.
 */
package app.di;

import app.api.RecommendationService;
import kotlinx.coroutines.Dispatchers;
import app.repository.RecommendationRepository;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ContinueWatchingProvider extends Lambda implements Function2 {
    public static final ContinueWatchingProvider INSTANCE = new ContinueWatchingProvider();

    public ContinueWatchingProvider() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        // The repository is given Dispatchers.IO, the pool meant for blocking network or disk
        // work.
        return new RecommendationRepository((RecommendationService) scope.get(Reflection.getOrCreateKotlinClass(RecommendationService.class), null, null), Dispatchers.getIO());
    }
}
