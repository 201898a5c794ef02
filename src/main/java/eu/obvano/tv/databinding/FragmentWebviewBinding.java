/*
 * Wraps a layout whose only view is its WebView root, so bind performs no child lookup and just
 * null-checks and casts the root.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import br.yplay.yplaytv.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding of {@code res/layout/fragment_webview.xml}, written as view binding generates it.
 *
 * The root is the web view itself (id webView).
 */
public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  public final WebView webView;

  private FragmentWebviewBinding(@NonNull WebView webView) {
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return webView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the WebView itself is returned even when a parent is given.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // A cast accepts null, so without this check a null rootView would yield a binding whose
    // webView is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a WebView.
    WebView webView = (WebView) rootView;
    return new FragmentWebviewBinding(webView);
  }
}
