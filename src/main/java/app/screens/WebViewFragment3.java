/*
 * Shows an embedded video page in a WebView. onViewCreated reads the id argument, builds the embed
 * URL, and enables DOM storage, JavaScript and playback without a user gesture. It also installs a
 * client that lets only URLs matching the embed pattern load. Each finished page load schedules
 * reloadRunnable, which passes the web view to WebViewTaps.tapCenter after 1000 ms, and onStop
 * cancels any pending run.
 */
package app.screens;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import app.account.Screen;
import br.yplay.yplaytv.R;
import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;
import eu.obvano.tv.databinding.FragmentWebviewBinding;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class WebViewFragment3 extends BaseAnalyticsFragment {
    public static final KProperty<Object>[] delegates;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(WebViewFragment3.class, "viewBinding", "getViewBinding()Leu/obvano/tv/databinding/FragmentWebviewBinding;", 0);
        // The reference is registered with Kotlin's reflection factory before it is stored as the
        // metadata that getViewBinding passes to the property.
        Reflection.property1(reference);
        properties[0] = reference;
        delegates = properties;
    }

    public final LifecycleViewBindingProperty viewBinding;
    public final Screen.PornhubWebViewScreen screenType;
    /**
     * Posted 1000 ms after each page finishes loading. onStop removes it, so it does not fire after
     * the fragment stops.
     */
    public final Runnable reloadRunnable;

    public WebViewFragment3() {
        this.viewBinding = (LifecycleViewBindingProperty) FragmentViewBindings.viewBindingFragment(this, new WebViewBinder());
        this.screenType = Screen.PornhubWebViewScreen.INSTANCE;
        // Reads the binding when it runs, so it must only run while the view exists.
        this.reloadRunnable = () -> WebViewTaps.tapCenter(getViewBinding().webView);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_webview, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        getViewBinding().webView.requestFocus();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStop() {
        super.onStop();
        // Removes runs of reloadRunnable still queued on the web view's handler.
        getViewBinding().webView.removeCallbacks(this.reloadRunnable);
    }

    @Override // androidx.fragment.app.Fragment
    @SuppressLint({"SetJavaScriptEnabled"})
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The argument is required; when the id is missing, checkNotNull throws before any URL is
        // built.
        String string = requireArguments().getString("pornhub_id");
        Intrinsics.checkNotNull(string);
        String url = "https://www.pornhub.com/embed/" + string;
        final WebView webView = getViewBinding().webView;
        Intrinsics.checkNotNullExpressionValue(webView, "viewBinding.webView");
        // Uses the app background color, so the web view matches the screen before the page
        // paints.
        webView.setBackgroundColor(ContextCompat.getColor(webView.getContext(), R.color.background));
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        WebSettings settings2 = webView.getSettings();
        settings2.setJavaScriptEnabled(true);
        WebSettings settings3 = webView.getSettings();
        // Lets the embedded media start without a tap or click.
        settings3.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient() {
            // Matches http or https, a subdomain made of word characters, and then the embed path
            // with a non-empty remainder. The URL built above, with its www subdomain, matches.
            public final Regex pattern = new Regex(
"(http|https)://(\\w+).pornhub.com/embed/([\\w\\W]+)");

            @Override // android.webkit.WebViewClient
            public final void onPageFinished(WebView view2, String url2) {
                Intrinsics.checkNotNullParameter(view2, "view");
                // Posted for every page that finishes loading, so several taps can be queued.
                view2.postDelayed(WebViewFragment3.this.reloadRunnable, 1000L);
            }

            @Override // android.webkit.WebViewClient
            public final boolean shouldOverrideUrlLoading(WebView view2, WebResourceRequest request) {
                Intrinsics.checkNotNullParameter(view2, "view");
                Intrinsics.checkNotNullParameter(request, "request");
                String uri = request.getUrl().toString();
                Intrinsics.checkNotNullExpressionValue(uri, "request.url.toString()");
                // Returning true stops WebView from loading the request. Any URL outside the
                // pattern is therefore not loaded, while matching URLs load normally.
                return !this.pattern.matches(uri);
            }

            @Override // android.webkit.WebViewClient
            public final boolean shouldOverrideUrlLoading(WebView view2, String url2) {
                Intrinsics.checkNotNullParameter(view2, "view");
                Intrinsics.checkNotNullParameter(url2, "url");
                return !this.pattern.matches(url2);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public final Screen getScreen() {
        return this.screenType;
    }

    /**
     * Resolves the binding through delegates[0]; it is only available while the view exists.
     */
    public final FragmentWebviewBinding getViewBinding() {
        return (FragmentWebviewBinding) this.viewBinding.getValue(this, delegates[0]);
    }
}
