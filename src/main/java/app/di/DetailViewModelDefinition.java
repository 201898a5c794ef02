/*
 * Creates a GuideViewModel from the channel, event and vendor repositories resolved from the Koin
 * scope without a qualifier, together with the Default dispatcher.
 */
package app.di;

import app.repository.ChannelRepository;
import app.repository.EventRepository;
import app.repository.VendorRepository;
import app.viewmodel.GuideViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import kotlinx.coroutines.Dispatchers;

public final class DetailViewModelDefinition extends Lambda implements Function2 {
    public static final DetailViewModelDefinition INSTANCE = new DetailViewModelDefinition();

    public DetailViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope viewModel = (Scope) obj;
        // The constructor arguments are positional: the channel, event and vendor repositories in
        // that order, then Dispatchers.getDefault(). The three lookups run left to right before
        // the view model is constructed.
        return new GuideViewModel((ChannelRepository) viewModel.get(Reflection.getOrCreateKotlinClass(ChannelRepository.class), null, null), (EventRepository) viewModel.get(Reflection.getOrCreateKotlinClass(EventRepository.class), null, null), (VendorRepository) viewModel.get(Reflection.getOrCreateKotlinClass(VendorRepository.class), null, null), Dispatchers.getDefault());
    }
}
