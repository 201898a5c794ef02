/*
 * Handles item clicks for two screens, picked by kind. Kind 0 casts the fragment to the account
 * menu and maps each menu item type to a navigation route or a settings intent. Any other kind
 * fans the click out to every listener in the playback fragment's actionItems. Most account routes
 * go through getActivityScope(), and when that returns null the click is dropped. Login is the
 * exception: with no provider state it posts a fragment result on the nav host's child fragment
 * manager instead of navigating.
 */
package app.screens;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.navigation.NavController;

import app.account.menu.AppPreferencesItem;
import app.account.menu.FavoriteChannelsItem;
import app.account.menu.LinkItem;
import app.account.menu.LoginItem;
import app.account.menu.LogoutItem;
import app.account.menu.ProfilesItem;
import app.account.menu.SystemSettingsItem;
import app.detail.ProviderManager;
import app.navigation.LinkBuilder;
import br.yplay.yplaytv.R;
import eu.obvano.tv.fragments.AccountFragment;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class ItemClickRouter implements BaseOnItemViewClickedListener {
    public final int kind;
    public final Fragment fragment;

    public ItemClickRouter(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
        // Any kind other than 0 forwards the click to the playback fragment's listeners.
        if (this.kind != 0) {
            // The row is passed on only when it is a Row; any other row object reaches the
            // listeners as null.
            PlaybackBaseFragment playbackBaseFragment = (PlaybackBaseFragment) this.fragment;
            int i = PlaybackBaseFragment.DEFAULT_SURFACE_STATE;
            // Listeners run in list order, and each gets the same view holders and item.
            for (OnItemViewClickedListener listener : playbackBaseFragment.actionItems) {
                listener.onItemClicked(itemViewHolder, item, rowViewHolder, row instanceof Row ? (Row) row : null);
            }
            return;
        }
        AccountFragment accountFragment = (AccountFragment) this.fragment;
        int i2 = AccountFragment.defaultIndex;
        // The item types are tested in this order. An item matching none of them is ignored.
        if (item instanceof AppPreferencesItem) {
            NavController activityScope = accountFragment.getActivityScope();
            if (activityScope == null) {
                return;
            }
            activityScope.navigate("app_preferences", null, null);
        } else if (item instanceof ProfilesItem) {
            NavController activityScope2 = accountFragment.getActivityScope();
            if (activityScope2 == null) {
                return;
            }
            activityScope2.navigate("profile_selection?is_dismissable=true", null, null);
        } else if (item instanceof LinkItem) {
            // The first part is the path, the rest are query items.
            List routeParts = CollectionsKt.toMutableList(((LinkItem) item).routeParts);
            NavController activityScope3 = accountFragment.getActivityScope();
            if (activityScope3 == null) {
                return;
            }
            // remove(0) pops the path off the copy, so the item's own routeParts stay untouched.
            // For ["web", "a=1"], "web" becomes the path and ["a=1"] the query parts. An empty
            // list throws IndexOutOfBoundsException. The cast holds because Kotlin's toMutableList
            // returns an ArrayList.
            activityScope3.navigate(LinkBuilder.Companion.build((String) ((ArrayList) routeParts).remove(0), routeParts, 1), null, null);
        } else if (item instanceof FavoriteChannelsItem) {
            NavController activityScope4 = accountFragment.getActivityScope();
            if (activityScope4 == null) {
                return;
            }
            activityScope4.navigate("favorite_channels", null, null);
        } else if (item instanceof LoginItem) {
            ProviderManager providerManager = ProviderManager.instance;
            // With no provider state, login is requested through a fragment result instead of a
            // route.
            if (providerManager.providerState.getValue() == null) {
                Fragment navHostFragment = accountFragment.requireActivity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container_view);
                // Only listeners registered on the nav host's child fragment manager under this
                // key receive the result.
                navHostFragment.getChildFragmentManager().setFragmentResult("AccountFragment.onNavigateToLogin", Bundle.EMPTY);
            } else {
                NavController activityScope5 = accountFragment.getActivityScope();
                if (activityScope5 == null) {
                    return;
                }
                activityScope5.navigate("login?is_dismissable=true", null, null);
            }
        } else if (item instanceof LogoutItem) {
            NavController activityScope6 = accountFragment.getActivityScope();
            if (activityScope6 == null) {
                return;
            }
            activityScope6.navigate("logout_confirmation", null, null);
        } else if (item instanceof SystemSettingsItem) {
            String referrer = accountFragment.getString(R.string.settings_pin);
            // Both strings are constants compared case-insensitively, so every call takes the same
            // branch.
            if (StringsKt.contains("demoGooglePlayStore", "AtvLauncher", true)) {
                Intent intent = new Intent("android.settings.SETTINGS");
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP.
                intent.addFlags(67108864);
                accountFragment.startActivity(intent);
            } else if (referrer.length() == 4) {
                NavController activityScope8 = accountFragment.getActivityScope();
                if (activityScope8 == null) {
                    return;
                }
                activityScope8.navigate("system_settings_pin/" + referrer, null, null);
            } else {
                NavController activityScope7 = accountFragment.getActivityScope();
                if (activityScope7 == null) {
                    return;
                }
                activityScope7.navigate("system_settings", null, null);
            }
        }
    }
}
