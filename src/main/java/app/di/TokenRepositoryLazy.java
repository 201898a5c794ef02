/*
 * A zero-argument function that resolves the unqualified SystemNotificationRepository from the
 * scope it was built with, every time it is invoked.
 */
package app.di;

import app.repository.SystemNotificationRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class TokenRepositoryLazy extends Lambda<SystemNotificationRepository> implements Function0<SystemNotificationRepository> {
    /**
     * The scope is held so the lookup can be made after construction; MainUseCaseDefinition passes
     * its current scope here.
     */
    public final Scope scope;

    public TokenRepositoryLazy(Scope scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public final SystemNotificationRepository invoke() {
        return (SystemNotificationRepository) this.scope.get(Reflection.getOrCreateKotlinClass(SystemNotificationRepository.class), null, null);
    }
}
