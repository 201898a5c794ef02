/*
 * Creates a RatingHolder around the RatingRepositoryImpl resolved from the Koin scope without a
 * qualifier.
 */
package app.di;

import app.detail.RatingHolder;
import app.repository.RatingRepositoryImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class DefaultRepositoryDefinition extends Lambda implements Function2 {
    public static final DefaultRepositoryDefinition INSTANCE = new DefaultRepositoryDefinition();

    public DefaultRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        // The lookup key is the concrete class RatingRepositoryImpl, the same key that
        // AggregateRepositoryDefinition and LoginUseCaseDefinition use.
        return new RatingHolder((RatingRepositoryImpl) single.get(Reflection.getOrCreateKotlinClass(RatingRepositoryImpl.class), null, null));
    }
}
