package app.screens;

import delegates.ViewBindings;
import eu.obvano.tv.fragments.RecordingsFragment;
import functions.Function0;
import internal.Lambda;

/**
 * Returns the activity-scoped value for the fragment's host activity, or null while the fragment
 * is not attached to an activity.
 */
public final class ActivityProvider extends Lambda implements Function0 {
    public final RecordingsFragment fragment;

    public ActivityProvider(RecordingsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        androidx.fragment.app.q_2 activity = this.fragment.w();
        return activity != null ? ViewBindings.forActivity(activity) : null;
    }
}
