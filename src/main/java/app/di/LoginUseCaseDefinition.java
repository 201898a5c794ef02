/*
 * Assembles AppRepositories from eight repositories resolved from the Koin scope without a
 * qualifier, plus one flag derived from string resources. The flag is true only when both the
 * default_login and default_password resources hold non-empty text. Lookups happen in argument
 * order, and the resource check sits between the event and rating repositories.
 */
package app.di;

import app.detail.AppRepositories;
import app.repository.ChannelRepository;
import app.repository.CustomerRepository;
import app.repository.EventRepository;
import app.repository.RatingRepositoryImpl;
import app.repository.RecommendationRepository;
import app.repository.RecordingRepository;
import app.repository.VendorRepository;
import app.repository.VodRepository;
import br.yplay.yplaytv.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.android.ext.koin.ModuleExtKt;

public final class LoginUseCaseDefinition extends Lambda implements Function2 {
    public static final LoginUseCaseDefinition INSTANCE = new LoginUseCaseDefinition();

    public LoginUseCaseDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ChannelRepository channelRepository = (ChannelRepository) single.get(Reflection.getOrCreateKotlinClass(ChannelRepository.class), null, null);
        CustomerRepository customerRepository = (CustomerRepository) single.get(Reflection.getOrCreateKotlinClass(CustomerRepository.class), null, null);
        EventRepository eventRepository = (EventRepository) single.get(Reflection.getOrCreateKotlinClass(EventRepository.class), null, null);
        String string = ModuleExtKt.androidContext(single).getString(R.string.default_login);
        boolean hasDefaultCredentials = false;
        // Worked cases: a login of length 0 leaves the flag false, and the password resource is
        // never read. A login of length 5 with a password of length 0 also leaves it false.
        // Lengths 5 and 8 set it true.
        boolean hasDefaultLogin = string.length() > 0;
        if (hasDefaultLogin) {
            String defaultPassword = ModuleExtKt.androidContext(single).getString(R.string.default_password);
            if (defaultPassword.length() > 0) {
                hasDefaultCredentials = true;
            }
        }
        // The flag is copied into a separate local before it is passed as the fourth constructor
        // argument, between the event and rating repositories.
        boolean defaultCredentials = hasDefaultCredentials;
        RatingRepositoryImpl ratingRepository = (RatingRepositoryImpl) single.get(Reflection.getOrCreateKotlinClass(RatingRepositoryImpl.class), null, null);
        RecommendationRepository recommendationRepository = (RecommendationRepository) single.get(Reflection.getOrCreateKotlinClass(RecommendationRepository.class), null, null);
        RecordingRepository recordingRepository = (RecordingRepository) single.get(Reflection.getOrCreateKotlinClass(RecordingRepository.class), null, null);
        VendorRepository vendorRepository = (VendorRepository) single.get(Reflection.getOrCreateKotlinClass(VendorRepository.class), null, null);
        VodRepository vodRepository = (VodRepository) single.get(Reflection.getOrCreateKotlinClass(VodRepository.class), null, null);
        return new AppRepositories(channelRepository, customerRepository, eventRepository, defaultCredentials, ratingRepository, recommendationRepository, recordingRepository, vendorRepository, vodRepository);
    }
}
