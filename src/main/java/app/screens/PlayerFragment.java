/*
 * Hosts video playback. In onCreate the fragment obtains a PlayerController from Koin, configured
 * from the logged-in vendor and the user's preferences. onViewCreated then wires that controller
 * into the embedded PlaybackFragment, an inner navigation graph, a back-press handler and several
 * coroutine observers. onStart chooses what to play: the controller's last item first, then saved
 * instance state, then the fragment arguments. It also arms a playback timeout on a main-thread
 * Handler. onStop stops playback and clears queued callbacks, and onDestroy tears the controller
 * down. Every lifecycle callback after onCreate reads playerController and throws if onCreate has
 * not set it.
 */
package app.screens;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentKt;
import androidx.preference.PreferenceManager;

import app.account.Screen;
import app.actions.ActionRunnable;
import eu.obvano.tv.databinding.FragmentPlayerBinding;
import app.detail.HandlerHolder;
import app.detail.PlaybackFragmentFactory;
import app.model.ItemType;
import app.model.PlayerType;
import app.navigation.NavGraphFactory;
import app.playback.WrappedPlayerAdapter;
import app.player.PlayerControl;
import app.player.PlayerController;
import app.viewmodel.AppViewModel;
import app.viewmodel.LoginState;
import app.viewmodel.PlayerViewModel;

import br.yplay.yplaytv.R;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import eu.obvano.data.model.Vendor;
import eu.obvano.tv.fragments.PlaybackFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

import timber.log.Timber;

import java.io.Serializable;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class PlayerFragment extends BaseAnalyticsFragment {
    /**
     * Holds the viewBinding property reference that getBinding passes to the binding delegate; it
     * is filled once by the static initializer.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    /**
     * Controller of the inner player navigation graph, set in onViewCreated and read by the back
     * handler and by PlaybackListener.onSchedule.
     */
    public NavController navController;
    /**
     * Child PlaybackFragment taken from playbackFragmentContainer during onViewCreated.
     */
    public PlaybackFragment playbackFragment;
    /**
     * Set in onCreate from the Koin scope; every read before then throws
     * UninitializedPropertyAccessException.
     */
    public PlayerController playerController;
    /**
     * Timeout in milliseconds, resolved in onCreate. With zero or a negative value,
     * scheduleTimeout only clears a pending run and queues nothing.
     */
    public long playbackTimeout;
    /**
     * Item id, type and end date restored from saved state in onCreate. onStart uses them only
     * when the controller has no last-loaded item and both id and type are non-null.
     */
    public Long playerId;
    public ItemType playerType;
    public Date playerUntil;
    /**
     * One instance is kept for the root view's focus-search hook, which is installed in
     * onViewCreated.
     */
    public final PlayerFragmentListener focusSearchListener = new PlayerFragmentListener(this);
    /**
     * Hides the remote-control channel number; posted once channel entry ends.
     */
    public final Runnable delayedAction = () -> getBinding().textViewRcuNumber.setVisibility(View.GONE);
    /**
     * Built on first use with an RcuNumberListener attached. onCreate sets its delayMillis to the
     * vendor's input delay, and onStop clears its handler.
     */
    public final Lazy playbackState;
    /**
     * A single instance, handed to PlaybackFragmentFactory so the fragments it builds can load
     * recordings, channels and VOD into playerController.
     */
    public final PlaybackListener playbackListener;
    /**
     * Posted on the main handler by scheduleTimeout; the same instance also serves as the token
     * removed before each reschedule.
     */
    public final ActionRunnable timeoutRunnable;
    /**
     * AppViewModel kept in the activity's store; onCreate reads its login state to find the
     * vendor.
     */
    public final ViewModelLazy playerViewModel$delegate;
    public final Lazy mainHandler$delegate;
    public final Lazy lazyService$delegate;
    public final Lazy preferences$delegate;
    public final LifecycleViewBindingProperty binding$delegate;
    /**
     * PlayerViewModel kept in this fragment's own store, handed to PlaybackFragment as its
     * playbackState.
     */
    public final ViewModelLazy navViewModel$delegate;
    /**
     * True until all three opened flags in preferences are set; computed once, at construction.
     */
    public boolean showTutorial;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl viewBindingReference = new PropertyReference1Impl(PlayerFragment.class, "viewBinding", "getViewBinding()Leu/obvano/tv/databinding/FragmentPlayerBinding;", 0);
        Reflection.property1(viewBindingReference);
        properties[0] = viewBindingReference;
        $$delegatedProperties = properties;
    }

    public PlayerFragment() {
        // Lazy, so the HandlerHolder and its listener are built only on first access; onCreate
        // reads it, so it exists by the end of onCreate.
        this.playbackState = LazyKt.lazy(() -> {
            HandlerHolder handler = new HandlerHolder(0L, 1, null);
            handler.listener = new RcuNumberListener(this);
            return handler;
        });
        this.playbackListener = new PlaybackListener(this);
        this.timeoutRunnable = new ActionRunnable(this, 14);
        RequireActivityProvider activityProvider = new RequireActivityProvider(this);
        Scope activityKoinScope = AndroidKoinScopeExtKt.getKoinScope(this);
        PlayerViewModelFactory playerViewModelFactory = new PlayerViewModelFactory(activityProvider, activityKoinScope);
        // The store supplier calls requireActivity, so AppViewModel is shared through the
        // activity's store. Both suppliers run only on the first getValue, which keeps
        // requireActivity out of construction, when the fragment is not yet attached.
        this.playerViewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AppViewModel.class), new ParentViewModelStoreProvider(activityProvider), this::getDefaultViewModelCreationExtras, playerViewModelFactory);
        // Each of these lazies resolves once, on first access; the service and preferences come
        // from this fragment's Koin scope.
        this.mainHandler$delegate = LazyKt.lazy(MainHandlerProvider.INSTANCE);
        this.lazyService$delegate = LazyKt.lazy(new LazyServiceProvider(this));
        this.preferences$delegate = LazyKt.lazy(new LazyPreferencesProvider(this));
        // ViewBindingFactory builds the binding from the fragment's view on first getBinding.
        this.binding$delegate = (LifecycleViewBindingProperty) FragmentViewBindings.viewBindingFragment(this, new ViewBindingFactory());
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        Scope scopeKoinScope = AndroidKoinScopeExtKt.getKoinScope(this);
        NavViewModelFactory navViewModelFactory = new NavViewModelFactory(fragmentProvider, scopeKoinScope);
        // Both the store supplier and the factory supplier start from this fragment, so this
        // PlayerViewModel lives in the fragment's own store rather than the activity's.
        this.navViewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PlayerViewModel.class), new NavViewModelStoreProvider(fragmentProvider), this::getDefaultViewModelCreationExtras, navViewModelFactory);
        // showTutorial is false only when the channels, events and TV-guide flags are all true.
        // For example, channels and events opened but the guide not gives true. Calling
        // getPreferences here performs the Koin lookup during construction.
        this.showTutorial = (getPreferences().getBoolean("tv_channels_opened", false) && getPreferences().getBoolean("tv_events_opened", false) && getPreferences().getBoolean("tv_tv_guide_opened", false)) ? false : true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires a logged-in user: any other LoginState leaves vendor null, and checkNotNull
        // then throws.
        LoginState state = (LoginState) ((AppViewModel) this.playerViewModel$delegate.getValue()).state.getValue();
        Vendor vendor = state instanceof LoginState.LoggedIn ? ((LoginState.LoggedIn) state).vendor : null;
        Intrinsics.checkNotNull(vendor);
        // The vendor's input delay becomes the delay used by the playbackState HandlerHolder.
        getPlaybackState().delayMillis = vendor.inputDelay;
        Context context = requireContext();
        String timeoutPreference = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_playback_timeout", null);
        Timber.Forest logger = Timber.Forest;
        logger.d("Preferences have playback timeout: %s", timeoutPreference);
        Long parsedTimeout;
        long timeoutMinutes;
        // A stored value that parses as a whole number wins; a missing or non-numeric value falls
        // back to the vendor default. Both are minutes, e.g. "30" becomes 1,800,000 ms, and "0"
        // leaves scheduleTimeout queuing nothing.
        if (timeoutPreference != null && (parsedTimeout = StringsKt.toLongOrNull(timeoutPreference)) != null) {
            timeoutMinutes = parsedTimeout;
        } else {
            timeoutMinutes = vendor.playbackTimeout;
        }
        long millis = TimeUnit.MINUTES.toMillis(timeoutMinutes);
        logger.d("Resolved playback timeout: %d", millis);
        this.playbackTimeout = millis;
        Context context2 = requireContext();
        String string = PreferenceManager.getDefaultSharedPreferences(context2).getString("pref_multicast_player", null);

        logger.d("Preferences have multicast player: %s", string);
        // Only the exact strings "exoplayer" and "native player" pick a player, since the hash
        // comparisons only pre-filter and equals decides. Anything else, including a missing
        // preference, stays null and falls back to the vendor's multicast player.
        PlayerType multicastPlayer = null;
        if (string != null) {
            int iHashCode = string.hashCode();
            if (iHashCode != -976962806) {
                if (iHashCode == -442556419 && string.equals("exoplayer")) {
                    multicastPlayer = PlayerType.ExoPlayer;
                }
            } else if (string.equals("native player")) {
                multicastPlayer = PlayerType.MediaPlayer;
            }
        }
        VendorLoader vendorLoader = new VendorLoader(multicastPlayer == null ? vendor.multicastPlayer : multicastPlayer, vendor);
        Scope scopeKoinScope = AndroidKoinScopeExtKt.getKoinScope(this);
        // VendorLoader is passed as the parameter source of the Koin lookup, carrying the chosen
        // player type and the vendor into the controller's construction.
        this.playerController = (PlayerController) scopeKoinScope.get(Reflection.getOrCreateKotlinClass(PlayerController.class), null, vendorLoader);
        // getLong gives 0 for a missing key, so an id of 0 or below counts as no saved item.
        this.playerId = (savedInstanceState == null || savedInstanceState.getLong("item_id") <= 0) ? null : Long.valueOf(savedInstanceState.getLong("item_id"));
        String typeName;
        // The saved type string must name an ItemType constant, or valueOf throws
        // IllegalArgumentException.
        this.playerType = (savedInstanceState == null || (typeName = savedInstanceState.getString("item_type")) == null) ? null : ItemType.valueOf(typeName);
        Serializable serializable = savedInstanceState != null ? savedInstanceState.getSerializable("date") : null;
        // A missing value, or any value under "date" that is not a Date, gives null.
        this.playerUntil = serializable instanceof Date ? (Date) serializable : null;
    }

    /**
     * Rearms the playback timeout. Removing the pending runnable first keeps at most one run
     * queued, so repeated calls push the deadline back instead of stacking runs.
     */
    public final void scheduleTimeout() {
        getHandler().removeCallbacks(this.timeoutRunnable);
        long timeout = this.playbackTimeout;
        if (timeout > 0L) {
            Timber.Forest.d("scheduling playback timeout in %s ms", timeout);
            getHandler().postDelayed(this.timeoutRunnable, this.playbackTimeout);
        }
    }

    /**
     * Tears the controller down in this order: stop playback, cancel the Job of the controller's
     * coroutine scope, cancel its timer, then release the player control.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        PlayerController playerController = this.playerController;
        if (playerController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerController");
            throw null;
        }
        playerController.stop();
        CoroutineScope scope = playerController.scope;
        Job job = scope.getCoroutineContext().get(Job.Key);
        // A controller scope without a Job cannot be cancelled, so this fails with
        // IllegalStateException.
        if (job == null) {
            throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + scope).toString());
        }
        job.cancel(null);
        playerController.timer.cancel();
        playerController.playerControl.release();
    }

    /**
     * Writes state only when the controller has both a last id and a type; otherwise nothing is
     * written, and onCreate later restores nulls. The keys match the ones onCreate reads: item_id,
     * item_type (written via toString) and date.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        PlayerController playerController = this.playerController;
        if (playerController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerController");
            throw null;
        }
        Long lastLoadedItemId = playerController.lastLoadedItemId;
        ItemType lastLoadedType = playerController.lastLoadedType;
        if (lastLoadedItemId == null || lastLoadedType == null) {
            return;
        }
        outState.putLong("item_id", lastLoadedItemId);
        outState.putString("item_type", lastLoadedType.toString());
        PlayerController playerController2 = this.playerController;
        if (playerController2 != null) {
            outState.putSerializable("date", playerController2.lastLoadedUntil);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("playerController");
            throw null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        PlayerController playerController = this.playerController;
        if (playerController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerController");
            throw null;
        }
        // Reload the last loaded item, else the one restored from the saved state, else the one from the arguments.
        Long lastLoadedItemId = playerController.lastLoadedItemId;
        ItemType lastLoadedType = playerController.lastLoadedType;
        boolean z4 = false;
        if (lastLoadedItemId != null && lastLoadedType != null) {
            // Trying the controller's own last item first means a stop followed by a start of the
            // same fragment reloads what was playing.
            PlayerController.load(playerController, lastLoadedItemId, lastLoadedType, playerController.lastLoadedUntil, false, false, true, 15, 24);
            z4 = true;
        }
        if (!z4) {
            Long l4 = this.playerId;
            ItemType itemType = this.playerType;
            // Saved-state path, taken only when both id and type were restored in onCreate.
            if (l4 != null && itemType != null) {
                PlayerController playerController3 = this.playerController;
                if (playerController3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playerController");
                    throw null;
                }
                PlayerController.load(playerController3, l4, itemType, this.playerUntil, false, false, false, 15, 56);
            } else {
                // Falls back to the arguments. item_type is required, and checkNotNull throws when
                // it is absent; a missing item_id reads as 0 and a missing ignore_follow as false.
                Bundle extras2 = requireArguments();
                long j4 = extras2.getLong("item_id");
                String string = extras2.getString("item_type");
                Intrinsics.checkNotNull(string);
                ItemType itemType2;
                // The short names "tv", "vod" and "recording" map to Channel, VOD and Recording.
                // Any other string must be an exact ItemType constant name, e.g. "TV" goes to
                // valueOf and throws unless such a constant exists.
                switch (string.hashCode()) {
                    case 3714:
                        if (string.equals("tv")) {
                            itemType2 = ItemType.Channel;
                            break;
                        }
                        itemType2 = ItemType.valueOf(string);
                        break;
                    case 116939:
                        if (string.equals("vod")) {
                            itemType2 = ItemType.VOD;
                            break;
                        }
                        itemType2 = ItemType.valueOf(string);
                        break;
                    case 993558001:
                        if (string.equals("recording")) {
                            itemType2 = ItemType.Recording;
                            break;
                        }
                        itemType2 = ItemType.valueOf(string);
                        break;
                    default:
                        itemType2 = ItemType.valueOf(string);
                        break;
                }
                Serializable serializable = extras2.getSerializable("date");
                Date date2 = (serializable instanceof Date) ? (Date) serializable : null;
                boolean z5 = extras2.getBoolean("ignore_follow");
                PlayerController playerController2 = this.playerController;
                if (playerController2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playerController");
                    throw null;
                }
                PlayerController.load(playerController2, j4, itemType2, date2, z5, false, false, 0, 112);
            }
        }
        // The timeout is armed on every start, after a load has been requested.
        scheduleTimeout();
    }

    /**
     * Stops playback and removes everything queued on the fragment's main Handler and on the
     * playbackState handler, including the timeout, so nothing fires while stopped; onStart
     * reloads and reschedules.
     */
    @Override
    public final void onStop() {
        super.onStop();
        PlayerController playerController = this.playerController;
        if (playerController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerController");
            throw null;
        }
        playerController.stop();
        getHandler().removeCallbacksAndMessages(null);
        getPlaybackState().getHandler().removeCallbacksAndMessages(null);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The container's fragment must be a PlaybackFragment; a null result trips the
        // uninitialized check immediately.
        PlaybackFragment fragment = (PlaybackFragment) ((FragmentContainerView) view.findViewById(R.id.playbackFragmentContainer)).getFragment();
        this.playbackFragment = fragment;
        if (fragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playbackFragment");
            throw null;
        }
        PlayerController playerController = this.playerController;
        if (playerController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerController");
            throw null;
        }
        // The playback fragment receives this fragment's controller and the fragment-scoped
        // PlayerViewModel, so both act on the same playback state.
        fragment.playbackViewModel = playerController;
        fragment.playbackState = (PlayerViewModel) this.navViewModel$delegate.getValue();
        PlaybackFragment playbackFragment2 = this.playbackFragment;
        if (playbackFragment2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playbackFragment");
            throw null;
        }
        playbackFragment2.setPlayerListener(new PlaybackCallbacks(this));
        playbackFragment2.actionsClickListeners.add(new ItemClickDispatcher(this, 2));
        // The inner graph is built in code and set on the NavHost in playerNavHostFragment. That
        // NavHost is required, and checkNotNull throws if it is missing.
        Fragment navHostFragment = getChildFragmentManager().findFragmentById(R.id.playerNavHostFragment);
        Intrinsics.checkNotNull(navHostFragment);
        NavController playerNavController = FragmentKt.findNavController(navHostFragment);
        playerNavController.setGraph(NavGraphFactory.createGraph(playerNavController), null);
        Fragment navHostFragment2 = getChildFragmentManager().findFragmentById(R.id.playerNavHostFragment);
        Intrinsics.checkNotNull(navHostFragment2);
        // PIN results posted by fragments inside the inner NavHost reach a new
        // PlayerFragmentListener registered against this fragment's lifecycle.
        navHostFragment2.getChildFragmentManager().setFragmentResultListener("BasePinFragment.onPinCorrect", this, new PlayerFragmentListener(this));
        playerNavController.addOnDestinationChangedListener(new DestinationChangedListener(this));
        this.navController = playerNavController;
        PlaybackFragment playbackFragment3 = this.playbackFragment;
        if (playbackFragment3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playbackFragment");
            throw null;
        }
        // The playback fragment receives the inner NavController in its mediaController field.
        playbackFragment3.mediaController = playerNavController;
        FragmentManager fragmentManager = getChildFragmentManager();
        PlayerController playerController2 = this.playerController;
        if (playerController2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerController");
            throw null;
        }
        PlayerControl playerControl = playerController2.playerControl;
        WrappedPlayerAdapter playerAdapter = new WrappedPlayerAdapter(playerControl);
        PlaybackListener listener = this.playbackListener;
        // The child fragment manager's factory passes the wrapped player control and the shared
        // playbackListener to the fragments it creates from now on.
        fragmentManager.setFragmentFactory(new PlaybackFragmentFactory(playerAdapter, listener));
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        // Back handling is bound to the view lifecycle. It first pops the inner graph. If nothing
        // could be popped, the playback fragment gets the event; if it handled it, all three
        // opened flags are stored, so later instances start with showTutorial false. Otherwise the
        // activity's main graph is popped to leave the player.
        OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, getViewLifecycleOwner(), true, callback -> {
            NavController controller = this.navController;
            if (controller == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            if (!controller.popBackStack()) {
                PlaybackFragment currentPlaybackFragment = this.playbackFragment;
                if (currentPlaybackFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playbackFragment");
                    throw null;
                }
                if (currentPlaybackFragment.handleBackPressed()) {
                    getPreferences().edit().putBoolean("tv_channels_opened", true).putBoolean("tv_events_opened", true)
                            .putBoolean("tv_tv_guide_opened", true).apply();
                } else {
                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_container_view).popBackStack();
                }
            }
            return Unit.INSTANCE;
        });
        getBinding().rootView.setOnFocusSearchListener(this.focusSearchListener);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // The state and event collectors run in the view's lifecycle scope and are cancelled when
        // the view is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewStateObserver(this, null));
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewEventObserver(this, null));
        getBinding().rootView.setOnKeyInterceptListener(new KeyInterceptListener(this, 1));
        // These two run in the fragment's own lifecycle scope and are suspended whenever the
        // fragment drops below STARTED.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(
new StartedStateObserver(this, null));
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(
new StartedEventObserver(this, null));
    }

    @Override
    public final Screen getScreen() {
        return Screen.PlayerScreen.INSTANCE;
    }

    /**
     * One lazily created main-looper Handler; the same instance must be used for posting and
     * removing, because removals only affect messages sent through that Handler.
     */
    public final Handler getHandler() {
        return (Handler) this.mainHandler$delegate.getValue();
    }

    public final HandlerHolder getPlaybackState() {
        return (HandlerHolder) this.playbackState.getValue();
    }

    public final SharedPreferences getPreferences() {
        return (SharedPreferences) this.preferences$delegate.getValue();
    }

    /**
     * The binding needs the fragment's view, since ViewBindingFactory calls requireView, which
     * throws when there is no view.
     */
    public final FragmentPlayerBinding getBinding() {
        return (FragmentPlayerBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated without attaching to the parent; onViewCreated then looks up the two fragment
        // containers in this layout.
        return layoutInflater.inflate(R.layout.fragment_player, viewGroup, false);
    }
}
