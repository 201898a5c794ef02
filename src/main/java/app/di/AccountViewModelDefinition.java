/*
 * Builds the AppViewModel from twelve scope lookups and the Default coroutine dispatcher. The
 * lookups cover repositories for channels, devices, messaging, profiles, SMS and vendors, plus
 * network and session state, SharedPreferences, a RepositoryManager, a tvprovider
 * PreviewChannelHelper and a SavedStateHandle. Each result is cast to the type at its position in
 * AppViewModel's constructor, so the argument order must match that constructor exactly. The
 * parameter holder is checked but never read.
 */
package app.di;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;
import app.account.NetworkMonitor;
import app.account.UserSession;
import app.repository.ChannelRepository;
import app.repository.DeviceRepository;
import app.repository.MessagingRepository;
import app.repository.ProfileRepository;
import app.repository.RepositoryManager;
import app.repository.SmsRepository;
import app.repository.VendorRepository;
import app.viewmodel.AppViewModel;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class AccountViewModelDefinition extends Lambda<AppViewModel> implements Function2<Scope, ParametersHolder, AppViewModel> {
    /**
     * One shared lambda object serves every resolution, because it keeps no state.
     */
    public static final AccountViewModelDefinition instance = new AccountViewModelDefinition();

    public AccountViewModelDefinition() {
        super(2);
    }

    @Override
    public final AppViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Every lookup uses the unqualified binding for its class, so the SharedPreferences here
        // is the plain one and not the LegacySecurePreferences binding. SavedStateHandle is
        // resolved like any other binding, so it must be available in the scope that creates this
        // view model. A missing binding for any of the twelve makes the whole construction fail.
        return new AppViewModel((ChannelRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ChannelRepository.class), null, null), (NetworkMonitor) $this$viewModel.get(Reflection.getOrCreateKotlinClass(NetworkMonitor.class), null, null), (DeviceRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(DeviceRepository.class), null, null), (MessagingRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(MessagingRepository.class), null, null), (androidx.tvprovider.media.tv.PreviewChannelHelper) $this$viewModel.get(Reflection.getOrCreateKotlinClass(androidx.tvprovider.media.tv.PreviewChannelHelper.class), null, null), (ProfileRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null), (SavedStateHandle) $this$viewModel.get(Reflection.getOrCreateKotlinClass(SavedStateHandle.class), null, null), (UserSession) $this$viewModel.get(Reflection.getOrCreateKotlinClass(UserSession.class), null, null), (SharedPreferences) $this$viewModel.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), (SmsRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(SmsRepository.class), null, null), (RepositoryManager) $this$viewModel.get(Reflection.getOrCreateKotlinClass(RepositoryManager.class), null, null), (VendorRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(VendorRepository.class), null, null), Dispatchers.getDefault());
    }
}
