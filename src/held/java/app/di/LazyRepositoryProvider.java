package app.di;

import app.repository.NotificationCleaner;

public final class LazyRepositoryProvider extends ke.i_2 implements je.a_2 {
    public final mg.a_2 scope;

    public LazyRepositoryProvider(mg.a_2 scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public final Object d() {
        return (NotificationCleaner) this.scope.b(ke.s_2.a(NotificationCleaner.class), null, null);
    }
}
