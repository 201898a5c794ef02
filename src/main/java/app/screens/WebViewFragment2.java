/*
 * Plays an embedded video page in a WebView. The id argument is appended to a fixed embed URL, and
 * JavaScript, DOM storage and media playback without a user gesture are enabled.
 * EmbedWebViewClient refuses every later navigation. Playback is nudged by delayedAction, which
 * taps the centre of the WebView. It is posted 7 s after each page finish and moved to 1 s after
 * the page first logs a can-play event. Both clients remove the shared Runnable before posting it,
 * which keeps at most one tap queued, and onStop removes any tap still pending.
 */
package app.screens;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.account.Screen;
import br.yplay.yplaytv.R;
import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;
import eu.obvano.tv.databinding.FragmentWebviewBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class WebViewFragment2 extends BaseAnalyticsFragment {

    /**
     * Holds the raw property reference; index 0 is the key passed to the binding delegate.
     */
    public static final KProperty<Object>[] properties;

    public final LifecycleViewBindingProperty viewBinding = (LifecycleViewBindingProperty) FragmentViewBindings.viewBindingFragment(this, new BindingFactory());

    public final Screen.XVideosWebViewScreen screen = Screen.XVideosWebViewScreen.INSTANCE;
    /**
     * The same Runnable instance is used for every post and removal, so one removeCallbacks
     * cancels a tap posted by either client.
     */
    public final Runnable delayedAction = () -> WebViewTaps.tapCenter(getViewBinding().webView);

    static {
        PropertyReference1Impl reference = new PropertyReference1Impl(WebViewFragment2.class, "viewBinding", "getViewBinding()Leu/obvano/tv/databinding/FragmentWebviewBinding;", 0);
        Reflection.property1(reference);
        properties = new KProperty[]{reference};
    }

    @Override
    public final Screen getScreen() {
        return this.screen;
    }

    public final FragmentWebviewBinding getViewBinding() {
        return (FragmentWebviewBinding) this.viewBinding.getValue(this, properties[0]);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_webview, viewGroup, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Giving the WebView focus sends remote key events to the page.
        getViewBinding().webView.requestFocus();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cancels a pending tap. The binding is still readable here because onStop runs before the
        // view is destroyed.
        getViewBinding().webView.removeCallbacks(this.delayedAction);
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        String string = requireArguments().getString("xvideos_id");
        // A missing id throws NullPointerException here, so no URL without an id is ever loaded.
        Intrinsics.checkNotNull(string);
        String url = "https://www.xvideos.com/embedframe/" + string;
        WebView webView = getViewBinding().webView;
        Intrinsics.checkNotNullExpressionValue(webView, "viewBinding.webView");
        webView.setBackgroundColor(ContextCompat.getColor(webView.getContext(), R.color.background));
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Lets the page start media without a user gesture. delayedAction still taps the page
        // afterwards.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new VideoEventChromeClient(webView, this));
        webView.setWebViewClient(new EmbedWebViewClient(webView, this));
        webView.loadUrl(url);
    }

    public static final class EmbedWebViewClient extends WebViewClient {
        public final WebView webView;
        public final WebViewFragment2 fragment;

        public EmbedWebViewClient(WebView webView, WebViewFragment2 webViewFragment2) {
            super();
            this.webView = webView;
            this.fragment = webViewFragment2;
        }

        // Navigation away from the embedded page is blocked.
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(request, "request");
            // Returning true keeps the WebView on the current page for every link or redirect the
            // page starts. The initial loadUrl call does not go through this method.
            return true;
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            return true;
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            Intrinsics.checkNotNullParameter(view, "view");
            // Removing the tap first means repeated finishes leave a single tap. For example, two
            // finishes 3 s apart leave one tap, 7 s after the second.
            this.webView.removeCallbacks(this.fragment.delayedAction);
            this.webView.postDelayed(this.fragment.delayedAction, 7000L);
        }
    }

    public static final class VideoEventChromeClient extends WebChromeClient {
        public final WebView webView;
        public final WebViewFragment2 fragment;
        /**
         * Makes sure the 1 s reschedule happens only for the first matching console message.
         */
        public boolean canPlayReported;

        public VideoEventChromeClient(WebView webView, WebViewFragment2 webViewFragment2) {
            super();
            this.webView = webView;
            this.fragment = webViewFragment2;
        }

        @Override
        public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            Intrinsics.checkNotNullParameter(consoleMessage, "consoleMessage");
            String message = consoleMessage.message();
            // Case-sensitive substring match on the page's console output, because the ignoreCase
            // argument is false.
            if (!this.canPlayReported && message != null && StringsKt.contains(message, "VideoEvent: Can Play at 0", false)) {
                this.canPlayReported = true;
                this.webView.removeCallbacks(this.fragment.delayedAction);
                // Replaces a pending 7 s tap with one due 1 s from now. A later onPageFinished can
                // still push it back to 7 s.
                this.webView.postDelayed(this.fragment.delayedAction, 1000L);
            }
            // After the check, the message is passed on to the default handling.
            return super.onConsoleMessage(consoleMessage);
        }
    }

    public static final class BindingFactory extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object o) {
            Fragment fragment = (Fragment) o;
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            // bind looks the views up in the inflated root. requireView throws if this runs before
            // the view exists.
            return FragmentWebviewBinding.bind(fragment.requireView());

        }

        public BindingFactory() {
            super(1);
        }
    }
}
