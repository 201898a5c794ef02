/*
 * Resolves the network monitor and the SMS and vendor repositories from the Koin scope, then
 * passes them with the first MAC address and the default dispatcher to a new DeviceSetupViewModel
 * on every call.
 */
package app.di;

import app.account.NetworkMonitor;
import app.repository.SmsRepository;
import app.repository.VendorRepository;
import app.viewmodel.DeviceSetupViewModel;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Dispatchers;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the MAC-address login view model for the device's first MAC address (null when the
 * device has none).
 */
public final class DeviceSetupViewModelDefinition extends Lambda implements Function2 {
    public static final DeviceSetupViewModelDefinition INSTANCE = new DeviceSetupViewModelDefinition();

    public DeviceSetupViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Scope receiver = (Scope) obj;
        // Both checks throw a NullPointerException naming the argument if Koin passes null; the
        // parameter holder is otherwise unused.
        Intrinsics.checkNotNullParameter(receiver, "$this$viewModel");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        NetworkMonitor networkMonitor = (NetworkMonitor) receiver.get(Reflection.getOrCreateKotlinClass(NetworkMonitor.class), null, null);
        // firstOrNull keeps the order getMacAddresses gives: with several addresses only the first
        // is used, and an empty list yields null; Dispatchers.Default, the shared CPU pool, is
        // handed in as the last argument.
        return new DeviceSetupViewModel((String) CollectionsKt.firstOrNull(networkMonitor.getMacAddresses()), (SmsRepository) receiver.get(Reflection.getOrCreateKotlinClass(SmsRepository.class), null, null), (VendorRepository) receiver.get(Reflection.getOrCreateKotlinClass(VendorRepository.class), null, null), Dispatchers.getDefault());
    }
}
