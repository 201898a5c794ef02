/*
 * Bundles the app's content repositories and one boolean flag into a single immutable holder, so
 * they can be passed around as one value. Each field is public and final, so the references are
 * fixed once the constructor returns. The constructor rejects a null for any of the eight
 * repository arguments before it stores anything.
 */
package app.detail;

import app.repository.ChannelRepository;
import app.repository.CustomerRepository;
import app.repository.EventRepository;
import app.repository.RatingRepositoryImpl;
import app.repository.RecommendationRepository;
import app.repository.RecordingRepository;
import app.repository.VendorRepository;
import app.repository.VodRepository;
import kotlin.jvm.internal.Intrinsics;

public final class AppRepositories {
    public final ChannelRepository channelRepository;
    public final CustomerRepository customerRepository;
    public final EventRepository eventRepository;
    public final boolean enabled;
    public final RatingRepositoryImpl ratingRepository;
    public final RecommendationRepository recommendationRepository;
    public final RecordingRepository recordingRepository;
    public final VendorRepository vendorRepository;
    public final VodRepository vodRepository;

    /**
     * Every repository argument is null-checked first, and the constructor throws on the first
     * null it finds, so no half-filled instance can exist. The boolean is not checked because a
     * primitive can't be null.
     */
    public AppRepositories(ChannelRepository channelRepository, CustomerRepository customerRepository, EventRepository eventRepository, boolean enabled, RatingRepositoryImpl ratingRepository, RecommendationRepository recommendationRepository, RecordingRepository recordingRepository, VendorRepository vendorRepository, VodRepository vodRepository) {
        Intrinsics.checkNotNullParameter(channelRepository, "channelRepository");
        Intrinsics.checkNotNullParameter(customerRepository, "customerRepository");
        Intrinsics.checkNotNullParameter(eventRepository, "eventRepository");
        Intrinsics.checkNotNullParameter(ratingRepository, "ratingRepository");
        Intrinsics.checkNotNullParameter(recommendationRepository, "recommendationRepository");
        Intrinsics.checkNotNullParameter(recordingRepository, "recordingRepository");
        Intrinsics.checkNotNullParameter(vendorRepository, "vendorRepository");
        Intrinsics.checkNotNullParameter(vodRepository, "vodRepository");
        // Assignment only happens after all eight checks have passed, so a caller that catches the
        // exception never gets back an object with some fields unset.
        this.channelRepository = channelRepository;
        this.customerRepository = customerRepository;
        this.eventRepository = eventRepository;
        this.enabled = enabled;
        this.ratingRepository = ratingRepository;
        this.recommendationRepository = recommendationRepository;
        this.recordingRepository = recordingRepository;
        this.vendorRepository = vendorRepository;
        this.vodRepository = vodRepository;
    }
}
