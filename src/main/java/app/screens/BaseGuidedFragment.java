/*
 * Base for leanback guided-step screens. It supplies the BaseGuidedStep2 theme and a
 * ThemedActionPresenter stylist that recolours each action row by focus and edit state, tints
 * editable titles with the current provider colour, and masks password inputs.
 * onGuidedActionFocused records the id of the last focused action so that pendingRunnable can move
 * the selection back to it. On every resume the fragment logs a screen_view analytics event with
 * the subclass's tracked screen title, its class name and, when a profile is active, the profile
 * id from a lazily resolved UserSession. Subclasses only supply getTrackedScreen.
 */
package app.screens;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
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

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.content.ContextCompat;
import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;

import br.yplay.yplaytv.R;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.analytics.ktx.ParametersBuilder;
import com.google.firebase.ktx.Firebase;

import app.account.Screen;
import app.account.UserSession;
import app.detail.ProviderManager;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.java.KoinJavaComponent;

import eu.obvano.data.model.Profile;
import eu.obvano.data.model.Provider;
import eu.obvano.tv.views.KeyInterceptFrameLayout;

public abstract class BaseGuidedFragment extends GuidedStepSupportFragment {

    public static final int ZERO;

    /**
     * Id of the last action passed to onGuidedActionFocused, or null if that callback last
     * received no action. pendingRunnable reads it.
     */
    public Long selectedId;

    /**
     * Assigned in onCreate. onResume throws UninitializedPropertyAccessException if it is still
     * null, so tracking depends on onCreate having run first.
     */
    public FirebaseAnalytics analytics;

    /**
     * This is removed from mView on stop, so it never runs after the fragment is stopped.
     * It moves the selection back to the action focused last (selectedId), if there is one.
     */
    public final Runnable pendingRunnable = new Runnable() {
        @Override
        public final void run() {
            Long id = BaseGuidedFragment.this.selectedId;
            if (id != null) {
                // findActionPositionById looks the stored id up again, so the selection lands on
                // the same action even if the list order changed since it was focused.
                BaseGuidedFragment.this.setSelectedActionPosition(BaseGuidedFragment.this.findActionPositionById(id.longValue()));
            }
        }
    };

    /**
     * Only the constructor sets this final field, and it sets it to true, so onResume's tracking
     * branch always runs here.
     */
    public final boolean trackScreen;

    /**
     * Runtime simple name of the concrete subclass, not of this base class. For example, a
     * subclass named PinFragment yields "PinFragment", which is sent as screen_class.
     */
    public final String screenClass;

    /**
     * Koin resolves UserSession on the first getValue and the result is reused after that. Only
     * onResume reads it, so no lookup happens before the first resume.
     */
    public final Lazy profileProvider;

    static {
        ZERO = 0;
    }

    public BaseGuidedFragment() {
        this.trackScreen = true;
        this.screenClass = getClass().getSimpleName();
        this.profileProvider = LazyKt.lazy(new ProfileLookup(this));
    }

    /**
     * Its title becomes the screen_name parameter each time the fragment resumes.
     */
    public abstract Screen getTrackedScreen();

    /** Set once the fragment is first attached; see getContext. */
    private boolean attached;

    /**
     * Leanback 1.0.0, the one served, asks for the stylists in GuidedStepSupportFragment's constructor, before the
     * fragment is attached, while the screens' stylists read requireContext() there (as later leanback versions
     * allow). Until the fragment is first attached, its context is the application's: the stylists only read
     * colours, drawables and the package name from it.
     */
    @Override
    public Context getContext() {
        Context context = super.getContext();
        return context == null && !attached ? KoinJavaComponent.get(Context.class) : context;
    }

    @Override
    public void onAttach(Context context) {
        // This is set before super.onAttach, so once the fragment has been attached, getContext
        // never falls back again. After a detach it returns whatever super.getContext gives, which
        // may be null.
        attached = true;
        super.onAttach(context);
    }

    @Override
    public int onProvideTheme() {
        return R.style.BaseGuidedStep2;
    }

    @Override
    public GuidedActionsStylist onCreateActionsStylist() {
        // requireContext goes through the getContext override, so this works even when leanback
        // asks for the stylist before attach.
        return new ThemedActionPresenter(requireContext());
    }

    @Override
    public final void onGuidedActionFocused(GuidedAction action) {
        // Focus reported with no action clears the id, and pendingRunnable then leaves the
        // selection where it is.
        this.selectedId = action != null ? Long.valueOf(action.getId()) : null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before onResume, which reads the field and throws if it is unset.
        this.analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.trackScreen) {
            FirebaseAnalytics firebaseAnalytics = this.analytics;
            if (firebaseAnalytics != null) {
                ParametersBuilder builder = new ParametersBuilder();
                builder.param("screen_name", getTrackedScreen().title);
                builder.param("screen_class", this.screenClass);
                // The first call triggers the Koin lookup. With no current profile, the event is
                // still logged, just without profile_id.
                Profile profile = ((UserSession) this.profileProvider.getValue()).getProfile();
                if (profile != null) {
                    builder.param("profile_id", Long.valueOf(profile.id).longValue());
                }
                firebaseAnalytics.logEvent("screen_view", builder.getBundle());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        View mView = this.getView();
        if (mView != null) {
            // Cancels any pending post of pendingRunnable on this view. When there is no view,
            // nothing can be queued on it.
            mView.removeCallbacks(this.pendingRunnable);
        }
    }

    /**
     * Action-row stylist. A row that is focused or being edited uses the background colour for its
     * text and icon, and every other row uses lb_tv_white.
     */
    public static class ThemedActionPresenter extends GuidedActionsStylist {
        public static final int DEFAULT;
        public final Context context;
        /**
         * Lazily yields the shared EditTextFocusListener, which puts the caret at the end when an
         * editable title gains focus.
         */
        public final Lazy focusListener;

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
            this.focusListener = LazyKt.lazy(provider);
        }

        @Override
        public void onBindViewHolder(GuidedActionsStylist.ViewHolder viewHolder, GuidedAction guidedAction) {
            super.onBindViewHolder(viewHolder, guidedAction);
            TextView textView = viewHolder.getTitleView();
            if (textView != null) {
                // The row is masked when bit 128 (0x80) of the input type is set. For example,
                // TYPE_CLASS_TEXT|TYPE_TEXT_VARIATION_PASSWORD is 0x81, and 0x81 & 128 is 128, so
                // the title shows dots. Setting null on other rows clears a mask left over when a
                // recycled view was bound to a password action.
                textView.setTransformationMethod((guidedAction.getInputType() & 128) == 128 ? new PasswordTransformationMethod() : null);
            }
        }

        @Override
        public final void onAnimateItemFocused(GuidedActionsStylist.ViewHolder viewHolder, boolean focused) {
            // The icon follows focus only. The description and title below also stay in the
            // focused colour while the row is being edited.
            ImageView imageView = viewHolder != null ? viewHolder.getIconView() : null;
            // Starts as the focused colour and switches to lb_tv_white only when the row is
            // neither focused nor in editing.
            int i10 = R.color.background;
            if (imageView != null) {
                imageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, focused ? R.color.background : R.color.lb_tv_white)));
            }
            if (viewHolder != null) {
                TextView textView = viewHolder.getDescriptionView();
                if (textView != null) {
                    // viewHolder.isInEditing() keeps the text in the focused colors even when focus is gone.
                    textView.setTextColor(ContextCompat.getColor(this.context, (focused || viewHolder.isInEditing()) ? R.color.background : R.color.lb_tv_white));
                }
            }
            if (viewHolder != null) {
                TextView textView2 = viewHolder.getTitleView();
                if (textView2 != null) {
                    Context context = this.context;
                    if (!focused && !viewHolder.isInEditing()) {
                        i10 = R.color.lb_tv_white;
                    }
                    textView2.setTextColor(ContextCompat.getColor(context, i10));
                }
            }
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup parent) {
            View view = super.onCreateView(inflater, parent);
            ((KeyInterceptFrameLayout) view.findViewById(R.id.guidedactions_root)).setOnKeyInterceptListener(TabKeyListener.INSTANCE);
            return view;
        }

        @Override
        public final GuidedActionsStylist.ViewHolder onCreateViewHolder(ViewGroup parent) {
            GuidedActionsStylist.ViewHolder viewHolder = super.onCreateViewHolder(parent);
            // ProviderManager.shared must be initialised before any action row is created, or this
            // throws UninitializedPropertyAccessException.
            ProviderManager shared = ProviderManager.shared;
            Integer num = null;
            if (shared == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shared");
                throw null;
            }
            // With no current provider, or a provider without a colour, num stays null and the
            // edit field keeps its default tints.
            Provider value = (Provider) shared.provider.getValue();
            if (value != null) {
                num = value.color;
            }
            EditText editText = viewHolder.getEditableTitleView();
            if (editText != null) {
                // Every editable title created by this stylist shares the same listener instance.
                editText.setOnFocusChangeListener((View.OnFocusChangeListener) this.focusListener.getValue());
                if (num != null) {
                    editText.setBackgroundTintList(ColorStateList.valueOf(num));
                    // getTextCursorDrawable exists only from API 29, so on older devices the
                    // cursor keeps its default colour.
                    if (Build.VERSION.SDK_INT >= 29) {
                        Drawable textCursorDrawable = editText.getTextCursorDrawable();
                        if (textCursorDrawable != null) {
                            // SRC_IN keeps the cursor's shape and replaces its colour with the
                            // provider colour.
                            textCursorDrawable.setColorFilter(AppCompatDrawableManager.getPorterDuffColorFilter(num.intValue(), PorterDuff.Mode.SRC_IN));
                        }
                    }
                }
            }
            return viewHolder;
        }

        @Override
        public final int onProvideLayoutId() {
            return R.layout.guided_actions;
        }

        @Override
        public void onEditingModeChange(GuidedActionsStylist.ViewHolder viewHolder, boolean pressed, boolean focused) {
            super.onEditingModeChange(viewHolder, pressed, focused);
            TextView textView = viewHolder.getDescriptionView();
            int i10 = R.color.background;
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.context, pressed ? R.color.background : R.color.lb_tv_white));
            }
            TextView textView2 = viewHolder.getTitleView();
            if (textView2 != null) {
                Context context = this.context;
                if (!pressed) {
                    i10 = R.color.lb_tv_white;
                }
                textView2.setTextColor(ContextCompat.getColor(context, i10));
            }
        }
    }

    /**
     * Function0 for LazyKt.lazy that fetches UserSession from the Koin scope of the component it
     * was given, which is the fragment in this file.
     */
    public static final class ProfileLookup extends Lambda implements Function0 {
        public final ComponentCallbacks component;

        public ProfileLookup(ComponentCallbacks componentCallbacks) {
            super(0);
            this.component = componentCallbacks;
        }

        @Override
        public final Object invoke() {
            return AndroidKoinScopeExtKt.getKoinScope(this.component).get(Reflection.getOrCreateKotlinClass(UserSession.class), null, null);
        }
    }
}
