/*
 * Creates an EventHolder around the EventRepository resolved from the Koin scope without a
 * qualifier; the Koin parameters are ignored.
 */
package app.di;

import app.detail.EventHolder;
import app.repository.EventRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class ChannelListUseCaseDefinition extends Lambda implements Function2 {
    public static final ChannelListUseCaseDefinition INSTANCE = new ChannelListUseCaseDefinition();

    public ChannelListUseCaseDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        // A new EventHolder is built on every call. Whether the repository is shared depends on
        // how EventRepository itself is registered.
        return new EventHolder((EventRepository) single.get(Reflection.getOrCreateKotlinClass(EventRepository.class), null, null));
    }
}
