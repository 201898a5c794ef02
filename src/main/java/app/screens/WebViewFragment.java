package app.screens;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import androidx.navigation.fragment.NavHostFragment;

import app.account.Screen;
import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;
import eu.obvano.tv.databinding.FragmentWebviewBinding;

import java.net.URISyntaxException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class WebViewFragment extends BaseAnalyticsFragment {
    /**
     * Property descriptor passed to the binding delegate's getValue; index 0 is its only entry.
     */
    public static final KProperty<Object>[] delegatedProperties;
    /**
     * Binds through BindingFactory, which calls requireView, so reading it before the view exists
     * throws IllegalStateException.
     */
    public final LifecycleViewBindingProperty binding = (LifecycleViewBindingProperty) FragmentViewBindings.viewBindingFragment(this, new BindingFactory());
    public final Screen.WebViewScreen screen = Screen.WebViewScreen.INSTANCE;

    static {
        delegatedProperties = new KProperty[]{
                new PropertyReference1Impl(WebViewFragment.class, "viewBinding", "getViewBinding()Leu/obvano/tv/databinding/FragmentWebviewBinding;", 0)
        };
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(br.yplay.yplaytv.R.layout.fragment_webview, container, false);
    }


    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        String url = requireArguments().getString("url");
        // url is required, and a missing argument throws NullPointerException here; close_url may
        // be absent.
        Intrinsics.checkNotNull(url);
        String closeUrl = requireArguments().getString("close_url");
        WebView webView = ((FragmentWebviewBinding) binding.getValue(this, delegatedProperties[0])).webView;
        Intrinsics.checkNotNullExpressionValue(webView, "viewBinding.webView");
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Lets the page start media without a user gesture.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Installed before loadUrl, so redirects from the first page already pass through the
        // close_url check.
        webView.setWebViewClient(new CloseUrlWebViewClient(closeUrl, this));
        webView.loadUrl(url);
    }


    @Override
    public final void onStart() {
        // After the base start the WebView takes focus, so remote key presses reach the page each
        // time the fragment starts.
        super.onStart();
        ((FragmentWebviewBinding) binding.getValue(this, delegatedProperties[0])).webView.requestFocus();
    }


    @Override
    public final Screen getScreen() {
        return this.screen;
    }

    public static final class CloseUrlWebViewClient extends WebViewClient {
        public final String closeUrl;
        public final WebViewFragment fragment;

        // Before API 24 the request-based overload is not called, so this one does the same work there.
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            // On API 24 and above, false lets the WebView load normally here, because the
            // request-based overload makes the checks.
            if (Build.VERSION.SDK_INT >= 24) {
                return false;
            } else {
                String target = this.closeUrl;
                // The match is a case-sensitive substring test, so a closeUrl of "/done" matches
                // any url containing that text, query string or not; with a null closeUrl the page
                // never closes itself.
                if (target != null && StringsKt.contains(url, target, false)) {
                    WebViewFragment owner = this.fragment;
                    Bundle result = Bundle.EMPTY;
                    Intrinsics.checkNotNullExpressionValue(result, "EMPTY");
                    // Posts the empty result, then leaves this screen; returning true keeps the
                    // WebView from loading the close page.
                    FragmentKt.setFragmentResult(owner, "WebViewFragment.OnRedirectToCloseUrl", result);
                    NavHostFragment.findNavController(this.fragment).popBackStack();
                    return true;
                } else {
                    if (StringsKt.startsWith(url, "intent://", false)) {
                        Intent intent;
                        try {
                            // An unparsable intent URI is rethrown here, whereas the request-based
                            // overload treats it as having no fallback.
                            intent = Intent.parseUri(url, 1);
                        } catch (URISyntaxException e) {
                            throw sneakyThrow(e);
                        }
                        // Without a fallback, the link falls through to the default WebViewClient
                        // handling.
                        target = intent != null ? intent.getStringExtra("browser_fallback_url") : null;
                        if (target != null) {
                            view.loadUrl(target);
                            return true;
                        }
                    }

                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(request, "request");
            String requestUrl = request.getUrl().toString();
            Intrinsics.checkNotNullExpressionValue(requestUrl, "request.url.toString()");
            String target = this.closeUrl;
            // Same close test as the string overload: a case-sensitive substring of the full
            // request url.
            if (target != null && StringsKt.contains(requestUrl, target, false)) {
                WebViewFragment owner = this.fragment;
                Bundle result = Bundle.EMPTY;
                Intrinsics.checkNotNullExpressionValue(result, "EMPTY");
                FragmentKt.setFragmentResult(owner, "WebViewFragment.OnRedirectToCloseUrl", result);
                NavHostFragment.findNavController(this.fragment).popBackStack();
                return true;
            } else {
                if (StringsKt.startsWith(requestUrl, "intent://", false)) {
                    Intent intent;
                    try {
                        intent = Intent.parseUri(requestUrl, 1);
                    } catch (URISyntaxException e) {
                        // A malformed intent URI is treated as having no fallback, so the default
                        // handling below takes over.
                        intent = null;
                    }
                    target = intent != null ? intent.getStringExtra("browser_fallback_url") : null;
                    if (target != null) {
                        view.loadUrl(target);
                        return true;
                    }
                }

                return super.shouldOverrideUrlLoading(view, request);
            }
        }

        public CloseUrlWebViewClient(String closeUrl, WebViewFragment fragment) {
            super();
            this.closeUrl = closeUrl;
            this.fragment = fragment;
        }

        // Rethrows a checked exception without wrapping it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }


    public static final class BindingFactory extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object obj) {
            Fragment fragment = (Fragment) obj;
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            // Binds the already inflated fragment view; requireView throws if the fragment has no
            // view yet.
            return FragmentWebviewBinding.bind(fragment.requireView());

        }

        public BindingFactory() {
            super(1);
        }
    }
}
