package app.di;

import app.repository.CustomerRepository;
import app.viewmodel.QrLoginViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import kotlinx.coroutines.Dispatchers;

public final class ChannelViewModelDefinition extends Lambda implements Function2 {
    public static final ChannelViewModelDefinition INSTANCE = new ChannelViewModelDefinition();

    public ChannelViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope viewModel = (Scope) obj;
        // The customer repository is resolved without a qualifier; the second argument comes from
        // Dispatchers.Default, as in the other view model definitions.
        return new QrLoginViewModel((CustomerRepository) viewModel.get(Reflection.getOrCreateKotlinClass(CustomerRepository.class), null, null), Dispatchers.getDefault());
    }
}
