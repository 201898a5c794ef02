/*
 * Tells a list differ how to compare Profile items: identity comes from the id field, content from
 * full equality, through one shared stateless instance.
 */
package app.detail;

import eu.obvano.data.model.Profile;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

public final class ProfileDiffCallback extends DiffUtil.ItemCallback {
    public static final ProfileDiffCallback INSTANCE = new ProfileDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Intrinsics.areEqual((Profile) oldItem, (Profile) newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        Profile oldProfile = (Profile) oldItem;
        Profile newProfile = (Profile) newItem;
        // Profiles with equal ids count as one item that moved or changed.
        return oldProfile.id == newProfile.id;
    }
}
