/*
 * Maps the Google login layout onto typed view fields: a progress bar, the error, user code and
 * verification URL texts, and the LinearLayout panels viewInstructions and viewFinishInMobile.
 * inflate builds the tree and hands it to bind, which checks seven ids in a fixed order and throws
 * with the first absent one. The public constructor takes the six kept views, and three getters
 * expose the texts under other names.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import br.yplay.yplaytv.R;
import eu.obvano.tv.views.ProviderTintedProgressBar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding of {@code res/layout/fragment_login_google.xml}, written as view binding generates it.
 *
 * The constructor takes the views in the order of the caller (LoginBindingFactory),
 * which passes no root; the root is the progress bar's parent.
 */
public final class FragmentLoginGoogleBinding implements ViewBinding {
  /**
   * Taken in the constructor rather than from bind, so getRoot matches the root given to bind only
   * while the progress bar sits directly under it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProviderTintedProgressBar progressBar;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewUserCode;

  @NonNull
  public final TextView textViewVerificationUrl;

  @NonNull
  public final LinearLayout viewFinishInMobile;

  @NonNull
  public final LinearLayout viewInstructions;

  /**
   * Callers may build the binding directly from six views, skipping bind; the progress bar needs a
   * FrameLayout parent or the cast throws ClassCastException.
   */
  public FragmentLoginGoogleBinding(@NonNull ProviderTintedProgressBar progressBar, @NonNull TextView textViewError, @NonNull TextView textViewUserCode, @NonNull TextView textViewVerificationUrl, @NonNull LinearLayout viewFinishInMobile, @NonNull LinearLayout viewInstructions) {
    // The caller passes no root: the layout holds progressBar directly under its root.
    this.rootView = (FrameLayout) progressBar.getParent();
    this.progressBar = progressBar;
    this.textViewError = textViewError;
    this.textViewUserCode = textViewUserCode;
    this.textViewVerificationUrl = textViewVerificationUrl;
    this.viewFinishInMobile = viewFinishInMobile;
    this.viewInstructions = viewInstructions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; the manual addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginGoogleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block with id left on the view just tried,
    // which the message after the block names.
    missingId: {
      // The logo must exist but is kept in no field; as the first check, its absence is reported
      // before any other.
      id = R.id.image_view_google_logo;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProviderTintedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_view_error;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.text_view_user_code;
      TextView textViewUserCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserCode == null) {
        break missingId;
      }

      id = R.id.text_view_verification_url;
      TextView textViewVerificationUrl = ViewBindings.findChildViewById(rootView, id);
      if (textViewVerificationUrl == null) {
        break missingId;
      }

      id = R.id.view_finish_in_mobile;
      LinearLayout viewFinishInMobile = ViewBindings.findChildViewById(rootView, id);
      if (viewFinishInMobile == null) {
        break missingId;
      }

      id = R.id.view_instructions;
      LinearLayout viewInstructions = ViewBindings.findChildViewById(rootView, id);
      if (viewInstructions == null) {
        break missingId;
      }

      // rootView from bind is not handed on; the constructor derives the root from progressBar
      // instead.
      return new FragmentLoginGoogleBinding(progressBar, textViewError, textViewUserCode, textViewVerificationUrl, viewFinishInMobile, viewInstructions);
    }
    // Only a break reaches here; the int id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** Alias of {@link #textViewError}, the name the screen code reads. */
  @NonNull
  public TextView getErrorText() {
    return textViewError;
  }

  /** Alias of {@link #textViewUserCode}, the name the screen code reads. */
  @NonNull
  public TextView getSecondEnterCodeText() {
    return textViewUserCode;
  }

  /** Alias of {@link #textViewVerificationUrl}, the name the screen code reads. */
  @NonNull
  public TextView getFirstGoToText() {
    return textViewVerificationUrl;
  }
}
