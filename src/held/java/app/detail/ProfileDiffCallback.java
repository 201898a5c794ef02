package app.detail;

import eu.obvano.data.model.Profile;

public final class ProfileDiffCallback extends androidx.recyclerview.widget.m_2.e_2 {
    public static final ProfileDiffCallback INSTANCE = new ProfileDiffCallback();

    /**
     * Contents match only when the two profiles are equal as a whole.
     */
    @Override
    public final boolean a(Object oldItem, Object newItem) {
        return a9.f_2.a((Profile) oldItem, (Profile) newItem);
    }

    @Override
    public final boolean b(Object oldItem, Object newItem) {
        Profile oldProfile = (Profile) oldItem;
        Profile newProfile = (Profile) newItem;
        return oldProfile.id == newProfile.id;
    }
}
