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

import app.account.Screen;
import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;
import databinding.FragmentWebviewBinding;

import java.net.URISyntaxException;

/**
 * Shows the URL from the "url" argument and leaves the screen when navigation reaches "close_url".
 */
public final class WebViewFragment extends BaseAnalyticsFragment {
    public static final qe.f_2<Object>[] delegatedProperties;
    public final LifecycleViewBindingProperty binding = (LifecycleViewBindingProperty) d.a_2.f(this, new BindingFactory());
    public final Screen.WebViewScreen screen = Screen.WebViewScreen.INSTANCE;

    static {
        delegatedProperties = new qe.f_2[]{
                new ke.m_2(WebViewFragment.class, "getViewBinding()Leu/obvano/tv/databinding/FragmentWebviewBinding;")
        };
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        a9.f_2.f(inflater, "inflater");
        return inflater.inflate(br.yplay.yplaytv.R.layout.fragment_webview, container, false);
    }


    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        a9.f_2.f(view, "view");
        String url = x0().getString("url");
        // The "url" argument is required and this fails fast when it is missing; close_url may be
        // absent, and then no close redirect is detected.
        a9.f_2.c(url);
        String closeUrl = x0().getString("close_url");
        WebView webView = ((FragmentWebviewBinding) binding.getValue(this, delegatedProperties[0])).webView;
        a9.f_2.e(webView, "viewBinding.webView");
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new CloseUrlWebViewClient(closeUrl, this));
        webView.loadUrl(url);
    }


    @Override
    public final void f0() {
        super.f0();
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
            a9.f_2.f(view, "view");
            a9.f_2.f(url, "url");
            if (Build.VERSION.SDK_INT >= 24) {
                // From API 24 on, WebView calls the request-based overload, so this one defers to
                // avoid handling the same navigation twice.
                return false;
            } else {
                String target = this.closeUrl;
                if (target != null && se.o_2.b0(url, target, false)) {
                    WebViewFragment owner = this.fragment;
                    Bundle result = Bundle.EMPTY;
                    a9.f_2.e(result, "EMPTY");
                    // The result is sent to listeners before popping the back stack, so they
                    // receive it even though the fragment is leaving.
                    v9.a_2.h(owner, "WebViewFragment.OnRedirectToCloseUrl", result);
                    // Popping the back stack closes this screen. Returning true stops the WebView
                    // from loading the close URL.
                    androidx.activity.m_2.h(this.fragment).q();
                    return true;
                } else {
                    if (se.k_2.Z(url, "intent://", false)) {
                        Intent intent;
                        try {
                            intent = Intent.parseUri(url, 1);
                        } catch (URISyntaxException e) {
                            throw sneakyThrow(e);
                        }
                        target = intent != null ? intent.getStringExtra("browser_fallback_url") : null;
                        // With no browser_fallback_url, the intent URL falls through to default
                        // handling.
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
            a9.f_2.f(view, "view");
            a9.f_2.f(request, "request");
            String requestUrl = request.getUrl().toString();
            a9.f_2.e(requestUrl, "request.url.toString()");
            String target = this.closeUrl;
            if (target != null && se.o_2.b0(requestUrl, target, false)) {
                WebViewFragment owner = this.fragment;
                Bundle result = Bundle.EMPTY;
                a9.f_2.e(result, "EMPTY");
                v9.a_2.h(owner, "WebViewFragment.OnRedirectToCloseUrl", result);
                androidx.activity.m_2.h(this.fragment).q();
                return true;
            } else {
                if (se.k_2.Z(requestUrl, "intent://", false)) {
                    Intent intent;
                    try {
                        intent = Intent.parseUri(requestUrl, 1);
                    } catch (URISyntaxException e) {
                        throw sneakyThrow(e);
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


    /**
     * Binds the view binding to the fragment's root view; used through the lifecycle-scoped
     * delegate declared above.
     */
    public static final class BindingFactory extends ke.i_2 implements je.l_2 {
        @Override
        public final Object b(Object obj) {
            Fragment fragment = (Fragment) obj;
            a9.f_2.f(fragment, "fragment");
            return FragmentWebviewBinding.bind(fragment.z0());
        }

        public BindingFactory() {
            super(1);
        }
    }
}
