/*
 * Builds a RepositoryManager over a fixed list of nine data sources, each resolved from the Koin
 * scope without a qualifier or parameters. The definition holds no state, so the one shared
 * INSTANCE can serve every request for the manager.
 */
package app.di;

import app.account.DataSource;
import app.repository.ChannelCategoryRepository;
import app.repository.ChannelRepository;
import app.repository.CustomerRepository;
import app.repository.EventRepository;
import app.repository.NotificationCleaner;
import app.repository.RatingRepositoryImpl;
import app.repository.RecommendationRepository;
import app.repository.RecordingRepository;
import app.repository.RepositoryManager;
import app.repository.VodRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import kotlin.collections.CollectionsKt;

public final class AggregateRepositoryDefinition extends Lambda implements Function2 {
    public static final AggregateRepositoryDefinition INSTANCE = new AggregateRepositoryDefinition();

    public AggregateRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        // The list keeps the order written here, from ChannelCategoryRepository to VodRepository.
        // Each resolved object is cast to DataSource, so any of these nine types that is not a
        // DataSource fails with a ClassCastException when the definition runs.
        return new RepositoryManager(CollectionsKt.listOf(new DataSource[]{(DataSource) single.get(Reflection.getOrCreateKotlinClass(ChannelCategoryRepository.class), null, null), (DataSource) single.get(Reflection.getOrCreateKotlinClass(ChannelRepository.class), null, null), (DataSource) single.get(Reflection.getOrCreateKotlinClass(CustomerRepository.class), null, null), (DataSource) single.get(Reflection.getOrCreateKotlinClass(EventRepository.class), null, null), (DataSource) single.get(Reflection.getOrCreateKotlinClass(NotificationCleaner.class), null, null), (DataSource) single.get(Reflection.getOrCreateKotlinClass(RatingRepositoryImpl.class), null, null), (DataSource) single.get(Reflection.getOrCreateKotlinClass(RecommendationRepository.class), null, null), (DataSource) single.get(Reflection.getOrCreateKotlinClass(RecordingRepository.class), null, null), (DataSource) single.get(Reflection.getOrCreateKotlinClass(VodRepository.class), null, null)}));
    }
}
