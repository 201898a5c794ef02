package app.screens;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import br.yplay.yplaytv.R;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.account.Screen;
import app.account.UserSession;
import analytics.AnalyticsProvider;
import compat.ContextCompat;
import app.detail.ProviderManager;
import functions.Function0;
import graphics.ColorFilterCache;
import internal.Lambda;
import internal.Reflection;
import intrinsics.Intrinsics;
import koin.KoinExtensions;
import lazy.Lazy;
import lazy.LazyImpl;
import lazyinit.LazyKt;
import tracking.ParamsBuilder;

import eu.obvano.data.model.Profile;
import eu.obvano.data.model.Provider;
import eu.obvano.tv.views.KeyInterceptFrameLayout;

/**
 * Base for guided-step screens. It logs a screen_view on resume and applies the app's action
 * styling.
 */
public abstract class BaseGuidedFragment extends androidx.leanback.app.f_2 {

    public static final int ZERO;

    public Long selectedId;

    public FirebaseAnalytics analytics;

    /**
     * This is removed from mView on pause, so it never runs after the fragment is paused.
     */
    public final androidx.appcompat.widget.e1_2 pendingRunnable = new androidx.appcompat.widget.e1_2(this, 19);

    public final boolean trackScreen;

    public final String screenClass;

    public final Lazy profileProvider;

    static {
        ZERO = 0;
    }

    public BaseGuidedFragment() {
        this.trackScreen = true;
        this.screenClass = getClass().getSimpleName();
        this.profileProvider = LazyKt.lazy(new ProfileLookup(this));
    }

    public abstract Screen getTrackedScreen();

    @Override
    public int R0() {
        return R.style.BaseGuidedStep2;
    }

    @Override
    public androidx.leanback.widget.b0_2 M0() {
        return new ThemedActionPresenter(y0());
    }

    @Override
    public final void o(androidx.leanback.widget.w_2 action) {
        // Records the id of the selected action, or null when no action is given.
        this.selectedId = action != null ? Long.valueOf(action.a) : null;
    }

    @Override
    public final void T(Bundle savedInstanceState) {
        super.T(savedInstanceState);
        this.analytics = AnalyticsProvider.analytics();
    }

    @Override
    public final void d0() {
        super.d0();
        // A missing analytics instance throws as an uninitialised property instead of silently
        // skipping the event.
        if (this.trackScreen) {
            FirebaseAnalytics firebaseAnalytics = this.analytics;
            if (firebaseAnalytics != null) {
                ParamsBuilder builder = new ParamsBuilder(9);
                builder.put("screen_name", getTrackedScreen().title);
                builder.put("screen_class", this.screenClass);
                Profile profile = ((UserSession) this.profileProvider.getValue()).getProfile();
                // profile_id is added only when a profile is signed in.
                if (profile != null) {
                    builder.putProfileId(Long.valueOf(profile.id).longValue());
                }
                firebaseAnalytics.logEvent("screen_view", (Bundle) builder.bundle);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
        }
    }

    @Override
    public void g0() {
        super.g0();
        View mView = this.mView;
        if (mView != null) {
            mView.removeCallbacks(this.pendingRunnable);
        }
    }

    public static class ThemedActionPresenter extends androidx.leanback.widget.b0_2 {
        public static final int DEFAULT;
        public final Context context;
        public final LazyImpl focusListener;

        static {
            DEFAULT = 0;
        }

        public static final class FocusListenerProvider extends Lambda implements Function0 {
            public static final FocusListenerProvider INSTANCE = new FocusListenerProvider();

            public FocusListenerProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return EditTextFocusListener.INSTANCE;
            }
        }

        public ThemedActionPresenter(Context context) {
            this.context = context;
            FocusListenerProvider provider = FocusListenerProvider.INSTANCE;
            this.focusListener = new LazyImpl<>(provider);
        }

        @Override
        public void h(androidx.leanback.widget.b0_2.e_2 viewHolder, androidx.leanback.widget.w_2 guidedAction) {
            super.h(viewHolder, guidedAction);
            TextView textView = viewHolder.w;
            if (textView != null) {
                // Bit 128 of the action's input flags selects password masking; any other value
                // clears the transformation.
                textView.setTransformationMethod((guidedAction.j & 128) == 128 ? new PasswordTransformationMethod() : null);
            }
        }

        @Override
        public final void g(androidx.leanback.widget.b0_2.e_2 viewHolder, boolean focused) {
            ImageView imageView = viewHolder != null ? viewHolder.A : null;
            int i10 = R.color.background;
            if (imageView != null) {
                // Focused icons use the background color so they contrast with the focused
                // highlight; unfocused ones use white.
                imageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, focused ? R.color.background : R.color.lb_tv_white)));
            }
            if (viewHolder != null) {
                TextView textView = viewHolder.x;
                if (textView != null) {
                    // viewHolder.A() keeps the text in the focused colors even when focus is gone.
                    textView.setTextColor(ContextCompat.getColor(this.context, (focused || viewHolder.A()) ? R.color.background : R.color.lb_tv_white));
                }
            }
            if (viewHolder != null) {
                TextView textView2 = viewHolder.w;
                if (textView2 != null) {
                    Context context = this.context;
                    if (!focused && !viewHolder.A()) {
                        i10 = R.color.lb_tv_white;
                    }
                    textView2.setTextColor(ContextCompat.getColor(context, i10));
                }
            }
        }

        @Override
        public final View i(LayoutInflater inflater, ViewGroup parent) {
            View view = super.i(inflater, parent);
            ((KeyInterceptFrameLayout) view.findViewById(R.id.guidedactions_root)).setOnKeyInterceptListener(TabKeyListener.INSTANCE);
            return view;
        }

        @Override
        public final androidx.leanback.widget.b0_2.e_2 j(ViewGroup parent) {
            androidx.leanback.widget.b0_2.e_2 viewHolder = super.j(parent);
            ProviderManager shared = ProviderManager.shared;
            Integer num = null;
            // ProviderManager.shared must be set before any action view holder is created.
            if (shared == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shared");
                throw null;
            }
            Provider value = (Provider) shared.provider.getValue();
            if (value != null) {
                num = value.color;
            }
            EditText editText = viewHolder.z();
            if (editText != null) {
                editText.setOnFocusChangeListener((View.OnFocusChangeListener) this.focusListener.getValue());
                if (num != null) {
                    editText.setBackgroundTintList(ColorStateList.valueOf(num));
                    // getTextCursorDrawable exists only from API 29, so older devices keep the
                    // default cursor color.
                    if (Build.VERSION.SDK_INT >= 29) {
                        Drawable textCursorDrawable = editText.getTextCursorDrawable();
                        if (textCursorDrawable != null) {
                            textCursorDrawable.setColorFilter(ColorFilterCache.get(num.intValue()));
                        }
                    }
                }
            }
            return viewHolder;
        }

        @Override
        public final int n() {
            return R.layout.guided_actions;
        }

        @Override
        public void l(androidx.leanback.widget.b0_2.e_2 viewHolder, boolean pressed, boolean focused) {
            super.l(viewHolder, pressed, focused);
            TextView textView = viewHolder.x;
            int i10 = R.color.background;
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.context, pressed ? R.color.background : R.color.lb_tv_white));
            }
            TextView textView2 = viewHolder.w;
            if (textView2 != null) {
                Context context = this.context;
                if (!pressed) {
                    i10 = R.color.lb_tv_white;
                }
                textView2.setTextColor(ContextCompat.getColor(context, i10));
            }
        }
    }

    public static final class ProfileLookup extends Lambda implements Function0 {
        public final ComponentCallbacks component;

        public ProfileLookup(ComponentCallbacks componentCallbacks) {
            super(0);
            this.component = componentCallbacks;
        }

        @Override
        public final Object invoke() {
            return KoinExtensions.scopeOf(this.component).get(Reflection.getOrCreateKotlinClass(UserSession.class), null, null);
        }
    }
}
