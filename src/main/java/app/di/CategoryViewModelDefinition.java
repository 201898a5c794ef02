/*
 * Koin view-model definition that builds the login view model from two root-scope repository
 * singles and the default coroutine dispatcher.
 */
package app.di;

import app.repository.FacebookRepository;
import app.repository.SmsRepository;
import app.viewmodel.FacebookLoginViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import kotlinx.coroutines.Dispatchers;

public final class CategoryViewModelDefinition extends Lambda implements Function2 {
    public static final CategoryViewModelDefinition INSTANCE = new CategoryViewModelDefinition();

    public CategoryViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope $this$viewModel = (Scope) receiver;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        // Both repositories are looked up without a qualifier, so they match the unqualified
        // singles in DataModuleDefinitions. Every view model built here shares those two objects,
        // and a missing registration makes get throw.
        return new FacebookLoginViewModel((FacebookRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(FacebookRepository.class), null, null), (SmsRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(SmsRepository.class), null, null), Dispatchers.getDefault());
    }
}
