package app.di;

import app.repository.FacebookRepository;
import app.repository.SmsRepository;
import app.viewmodel.FacebookLoginViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Builds FacebookLoginViewModel from the Facebook and SMS repositories, which are singles in the
 * data module.
 */
public final class CategoryViewModelDefinition extends Lambda implements Function2 {
    public static final CategoryViewModelDefinition INSTANCE = new CategoryViewModelDefinition();

    public CategoryViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope $this$viewModel = (Scope) receiver;
        Intrinsics.f($this$viewModel, "$this$viewModel");
        // Both repositories must be registered, or creating the view model fails at lookup.
        return new FacebookLoginViewModel((FacebookRepository) $this$viewModel.b(Reflection.a(FacebookRepository.class), null, null), (SmsRepository) $this$viewModel.b(Reflection.a(SmsRepository.class), null, null), ue.n0_2.a);
    }
}
