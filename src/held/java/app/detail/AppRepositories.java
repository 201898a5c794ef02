package app.detail;

import app.repository.ChannelRepository;
import app.repository.CustomerRepository;
import app.repository.EventRepository;
import app.repository.RatingRepositoryImpl;
import app.repository.RecommendationRepository;
import repository.RecordingRepository;
import repository.VendorRepository;
import repository.VodRepository;

/**
 * Groups the repositories used together by this package, plus one boolean flag, into a single
 * immutable holder.
 */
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
     * Every repository must be non-null; each check runs before any field is assigned. The
     * primitive enabled flag needs no check. Parameter order follows the field declarations, so
     * callers that pass arguments by position must keep that order if fields are added or moved.
     */
    public AppRepositories(ChannelRepository channelRepository, CustomerRepository customerRepository, EventRepository eventRepository, boolean enabled, RatingRepositoryImpl ratingRepository, RecommendationRepository recommendationRepository, RecordingRepository recordingRepository, VendorRepository vendorRepository, VodRepository vodRepository) {
        a9.f_2.f(channelRepository, "channelRepository");
        a9.f_2.f(customerRepository, "customerRepository");
        a9.f_2.f(eventRepository, "eventRepository");
        a9.f_2.f(ratingRepository, "ratingRepository");
        a9.f_2.f(recommendationRepository, "recommendationRepository");
        a9.f_2.f(recordingRepository, "recordingRepository");
        a9.f_2.f(vendorRepository, "vendorRepository");
        a9.f_2.f(vodRepository, "vodRepository");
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
