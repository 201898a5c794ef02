/*
 * Shows a scrollable TV guide grid: its data comes from a fragment-scoped GuideViewModel and its
 * cells from a TvGuideAdapter, both supplied through Koin. The channel_id, date and is_in_player
 * arguments are read lazily, so they must be in place before first use. is_in_player feeds the
 * adapter's Koin parameters and also changes the layout manager, padding and background.
 * onViewCreated wires the recycler view and starts the binding coroutines; onDestroyView detaches
 * the adapter and layout manager so the lazily held objects can serve the next view.
 * selectedPosition, selectedOffset and scrollPending carry a pending scroll target into
 * scrollToSelection.
 */
package app.screens;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import tvguide.adapter.TvGuideAdapter;
import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;
import app.account.Screen;
import eu.obvano.tv.databinding.FragmentTvguideBinding;
import app.viewmodel.GuideViewModel;

import eu.obvano.tv.presenters.tvguide.TvGuideLayoutManager;
import eu.obvano.tv.views.TvGuideRecyclerView;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.parameter.ParametersHolderKt;
import org.koin.core.scope.Scope;

public final class TvGuideFragment extends BaseAnalyticsFragment implements TvGuideStartedJobs {
    /**
     * Holds the reflective reference for the viewBinding property. getBinding() hands element 0 to
     * the binding delegate.
     */
    public static final KProperty<Object>[] bindingProperties;
    public final Lazy preferences;
    private final Lazy presenter;
    private final ViewModelLazy viewModel;
    private final LifecycleViewBindingProperty binding;
    private final Lazy channelId;
    public final Lazy<Date> date;
    public final Lazy isInPlayer;
    public final Lazy layoutManager;
    /**
     * Index passed to scrollToCell, or -1 when nothing is saved.
     */
    public int selectedPosition;
    /**
     * Offset for scrollToCell, or -1. scrollToSelection scrolls to the exact cell only when both
     * this and selectedPosition are set.
     */
    public int selectedOffset;
    /**
     * When false, the next exact-cell scroll is skipped and the flag is set back to true.
     */
    public boolean scrollPending;
    public long lastUpdateTime;
    public long lastRefreshTime;
    public final Screen.TvGuideScreen screen;

    static {
        // Property metadata handed to the view binding delegate
        KProperty[] properties = {
                new PropertyReference1Impl(TvGuideFragment.class, "viewBinding", "getViewBinding()Leu/obvano/tv/databinding/FragmentTvguideBinding;", 0)
        };
        Reflection.property1((PropertyReference1Impl) properties[0]);
        bindingProperties = properties;
    }

    public TvGuideFragment() {
        // Builds the adapter's Koin parameters: a single value, isInPlayer(), read when the
        // presenter is first created, which happens in onViewCreated.
        final class ParametersSupplier extends Lambda implements Function0 {
            ParametersSupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Object[] objects = new Object[1];
                objects[0] = TvGuideFragment.this.isInPlayer();
                return ParametersHolderKt.parametersOf(objects);
            }
        }
        ParametersSupplier parametersSupplier = new ParametersSupplier();
        presenter = LazyKt.lazy(new TvGuideFragment$PresenterProvider(this, parametersSupplier));
        final class ChannelIdSupplier extends Lambda implements Function0 {
            ChannelIdSupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // requireArguments() throws IllegalStateException when the fragment has no
                // arguments, so each argument lazy here needs them set before its first read.
                return TvGuideFragment.this.requireArguments().getLong("channel_id");
            }
        }
        ChannelIdSupplier channelIdSupplier = new ChannelIdSupplier();
        channelId = LazyKt.lazy(channelIdSupplier);
        final class DateSupplier extends Lambda implements Function0 {
            DateSupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Serializable serializable = TvGuideFragment.this.requireArguments().getSerializable("date");
                // A missing key, or a value of another type, gives null rather than a
                // ClassCastException.
                return serializable instanceof Date ? (Date) serializable : null;
            }
        }
        DateSupplier dateSupplier = new DateSupplier();
        date = LazyKt.lazy(dateSupplier);
        final class IsInPlayerSupplier extends Lambda implements Function0 {
            IsInPlayerSupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return TvGuideFragment.this.requireArguments().getBoolean("is_in_player");
            }
        }
        IsInPlayerSupplier isInPlayerSupplier = new IsInPlayerSupplier();
        isInPlayer = LazyKt.lazy(isInPlayerSupplier);
        final class LayoutManagerSupplier extends Lambda implements Function0 {
            LayoutManagerSupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Because of requireContext(), the first read must happen while the fragment is
                // attached; onViewCreated is the first reader.
                return new TvGuideLayoutManager(TvGuideFragment.this.requireContext(), !TvGuideFragment.this.isInPlayer());
            }
        }
        LayoutManagerSupplier layoutManagerSupplier = new LayoutManagerSupplier();
        layoutManager = LazyKt.lazy(layoutManagerSupplier);
        preferences = LazyKt.lazy(new TvGuideFragment$PreferencesProvider(this));
        // TvGuideFragment$BindingFactory builds the binding on demand from the current view, so
        // getBinding() works only while a view exists.
        binding = (LifecycleViewBindingProperty) FragmentViewBindings.viewBindingFragment(this, new TvGuideFragment$BindingFactory());
        // The fragment is both the store owner and, through its Koin scope, the source of the
        // factory, so the view model is kept in the fragment's store and outlives each view.
        TvGuideFragment$FragmentProvider fragmentProvider = new TvGuideFragment$FragmentProvider(this);
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(this);
        TvGuideFragment$ViewModelProvider viewModelProvider = new TvGuideFragment$ViewModelProvider(fragmentProvider, scope);
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GuideViewModel.class), new TvGuideFragment$ViewModelStoreProvider(fragmentProvider), this::getDefaultViewModelCreationExtras, viewModelProvider);
        // -1 in both fields means no saved cell. scrollPending starts true so the first exact-cell
        // request is honoured.
        selectedPosition = -1;
        selectedOffset = -1;
        scrollPending = true;
        screen = Screen.TvGuideScreen.INSTANCE;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(br.yplay.yplaytv.R.layout.fragment_tvguide, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Inside the player, the root gets padding from the in-TV margin dimensions on all four
        // sides, plus a transparent background.
        if (isInPlayer()) {
            int horizontalMargin = getResources().getDimensionPixelSize(br.yplay.yplaytv.R.dimen.tv_guide_in_tv_margin_horizontal);
            int verticalMargin = getResources().getDimensionPixelSize(br.yplay.yplaytv.R.dimen.tv_guide_in_tv_margin_vertical);
            getBinding().root.setPaddingRelative(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
            view.setBackgroundResource(br.yplay.yplaytv.R.color.background_transparent);
        }

        TvGuideRecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setAdapter(getPresenter());
        recyclerView.setLayoutManager((TvGuideLayoutManager) layoutManager.getValue());
        requireContext();
        TvGuideRecyclerView.GuideItemDecoration decoration = new TvGuideRecyclerView.GuideItemDecoration();
        recyclerView.addItemDecoration(decoration);
        // launchWhenStarted runs each block only while the lifecycle is at least STARTED and
        // suspends it below that. All eight collectors use the fragment's lifecycle scope, not the
        // view's.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted((scope, continuation) -> TvGuideBindUiJob.INSTANCE.bindUi(this, continuation));
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new TvGuideBindingJob(this, null));
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new TvGuideBindUi(this, null));
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new TvGuideBindUi2(this, null));
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new TvGuideProgressBindUiCollector(this, null));
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new TvGuideBindUi3(this, null));
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new TvGuideBindUiCoroutine(this, null));
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new TvGuideBindUi8Coroutine(this, null));
        // A refresh starts only when the state holds no data yet, so a new view over a view model
        // that already has data does not fetch again.
        if (((GuideViewModel.State) viewModelOf(this).getState()).getModel().data == null) {
            LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new TvGuideRefreshCoroutine(this, null));
        }

        getPresenter().callback = new listeners.Callback(this);
        ((TvGuideLayoutManager) layoutManager.getValue()).scrollListener = new TvGuideScrollListener(this);
        getBinding().root.setOnChildFocusListener(new TvGuideFocusListener(this));
        getBinding().root.setOnKeyInterceptListener(new FragmentKeyListener(this, 2));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The adapter and layout manager come from fragment-level lazies and outlive the view.
        // RecyclerView rejects a LayoutManager still attached to another RecyclerView, so both are
        // detached here so the next view can reuse them.
        TvGuideRecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setAdapter(null);
        recyclerView.setLayoutManager(null);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Each start in player mode writes tv_tv_guide_opened = true with apply(), which saves
        // asynchronously.
        if (isInPlayer()) {
            ((SharedPreferences) preferences.getValue()).edit().putBoolean("tv_tv_guide_opened", true).apply();
        }
    }

    @Override
    public final Screen getScreen() {
        return screen;
    }

    /**
     * Scrolls the grid according to the saved selection, choosing one of three cases. Every case
     * posts clearSelection() to the view's queue, so the saved values are forgotten only after the
     * work already queued on the main thread.
     */
    public static final void scrollToSelection(TvGuideFragment tvGuideFragment) {
        int pos = tvGuideFragment.selectedPosition;
        if (pos != -1 && tvGuideFragment.selectedOffset != -1) {
            // With scrollPending false, the scroll is skipped once and the flag is re-armed, so
            // the following call scrolls again.
            if (tvGuideFragment.scrollPending) {
                tvGuideFragment.getBinding().recyclerView.scrollToCell(tvGuideFragment.selectedPosition, tvGuideFragment.selectedOffset);
            } else {
                tvGuideFragment.scrollPending = true;
            }

            tvGuideFragment.getBinding().recyclerView.post(tvGuideFragment::clearSelection);
        } else if (pos != -1) {
            Objects.requireNonNull(tvGuideFragment.getPresenter());
            // Only a position is known, so the grid scrolls to three rows above it: a saved 10
            // gives scrollToCellInRow(7).
            pos -= 3;

            tvGuideFragment.getBinding().recyclerView.scrollToCellInRow(pos);

            tvGuideFragment.getBinding().recyclerView.post(tvGuideFragment::clearSelection);
        } else {
            TvGuideRecyclerView recyclerView = tvGuideFragment.getBinding().recyclerView;
            // Does nothing before an adapter is set, or after onDestroyView() has cleared it.

            if (recyclerView.getAdapter() != null) {
                // With no saved target, the focused child's row decides: row 5 scrolls to row 2.
                // With no focused child, the grid goes to row 0.
                View minSelectedView = recyclerView.getFocusedChild();
                if (minSelectedView == null) {
                    recyclerView.scrollToCellInRow(0);
                } else {
                    // The row comes from the child's GuideLayoutParams, so the child must carry
                    // that type or the cast fails.
                    int row = ((TvGuideRecyclerView.GuideLayoutParams) minSelectedView.getLayoutParams()).row;
                    Objects.requireNonNull(recyclerView.getAdapter());
                    recyclerView.scrollToCellInRow(row - 3);
                }
            }

            tvGuideFragment.getBinding().recyclerView.post(tvGuideFragment::clearSelection);
        }

    }

    public final TvGuideAdapter getPresenter() {
        return (TvGuideAdapter) this.presenter.getValue();
    }

    public final FragmentTvguideBinding getBinding() {
        // bindingProperties[0] is the viewBinding property metadata that the delegate expects.
        return (FragmentTvguideBinding) this.binding.getValue(this, bindingProperties[0]);
    }

    public static final GuideViewModel viewModelOf(TvGuideFragment tvGuideFragment) {
        return (GuideViewModel) tvGuideFragment.viewModel.getValue();
    }

    public final boolean isInPlayer() {
        // Unboxes the lazy Boolean read from is_in_player, which is false when the key is absent.
        return (Boolean) this.isInPlayer.getValue();
    }

    /**
     * Forgets the saved cell once a scroll to it has been laid out (or skipped), so a later data
     * update keeps the focus where the user moved it.
     */
    public final void clearSelection() {
        selectedPosition = -1;
        selectedOffset = -1;
    }

    /** The view model, for the Kotlin bind code ({@code viewModel}). */
    public final GuideViewModel getViewModel() {
        return viewModelOf(this);
    }

    public static final GuideViewModel getViewModel(TvGuideFragment tvGuideFragment) {
        return viewModelOf(tvGuideFragment);
    }

    public final GuideViewModel viewModelOf() {
        return viewModelOf(this);
    }

    /** The same as {@link #getBinding()} (the name of the binding property). */
    public final FragmentTvguideBinding getViewBinding() {
        return getBinding();
    }

    /** The channel the guide opens on; 0 when none was given. */
    public final long getChannelId() {
        return (Long) this.channelId.getValue();
    }

    public final void scrollToSelection() {
        scrollToSelection(this);
    }

    /**
     * False when the next scroll to the saved cell is to be skipped (the focus is still on it); see
     * {@link #scrollPending}.
     */
    public final boolean isRunning() {
        return scrollPending;
    }

    public final void setRunning(boolean running) {
        // setRunning(false) makes scrollToSelection skip its next exact-cell scroll, and that call
        // sets the flag back to true.
        scrollPending = running;
    }
}
