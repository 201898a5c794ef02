package app.di;

import android.content.SharedPreferences;

import androidx.lifecycle.h0_2;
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
import async.ListUtils;
import functions.Function2;
import internal.Intrinsics;
import jvm.Lambda;
import jvm.Reflection;
import parameter.ParametersHolder;
import scope.Scope;

public final class AccountViewModelDefinition extends Lambda implements Function2<Scope, ParametersHolder, AppViewModel> {
    public static final AccountViewModelDefinition instance = new AccountViewModelDefinition();

    public AccountViewModelDefinition() {
        super(2);
    }

    @Override
    public final AppViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.f($this$viewModel, "$this$viewModel");
        Intrinsics.f(it, "it");
        return new AppViewModel((ChannelRepository) $this$viewModel.b(Reflection.a(ChannelRepository.class), null, null), (NetworkMonitor) $this$viewModel.b(Reflection.a(NetworkMonitor.class), null, null), (DeviceRepository) $this$viewModel.b(Reflection.a(DeviceRepository.class), null, null), (MessagingRepository) $this$viewModel.b(Reflection.a(MessagingRepository.class), null, null), (m2.d_2) $this$viewModel.b(Reflection.a(m2.d_2.class), null, null), (ProfileRepository) $this$viewModel.b(Reflection.a(ProfileRepository.class), null, null), (h0_2) $this$viewModel.b(Reflection.a(h0_2.class), null, null), (UserSession) $this$viewModel.b(Reflection.a(UserSession.class), null, null), (SharedPreferences) $this$viewModel.b(Reflection.a(SharedPreferences.class), null, null), (SmsRepository) $this$viewModel.b(Reflection.a(SmsRepository.class), null, null), (RepositoryManager) $this$viewModel.b(Reflection.a(RepositoryManager.class), null, null), (VendorRepository) $this$viewModel.b(Reflection.a(VendorRepository.class), null, null), ListUtils.forViewModels);
    }
}
