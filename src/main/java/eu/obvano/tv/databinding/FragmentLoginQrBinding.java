/*
 * Maps the QR login layout onto typed view fields: the QR image, a progress bar, the qrContent
 * ConstraintLayout and the code text. inflate builds the tree and passes it to bind, which checks
 * five ids in a fixed order and throws with the first absent one. The public constructor also
 * fills qrImage and codeText, which point at the same image and text views as imageViewQrCode and
 * textViewCode.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import br.yplay.yplaytv.R;
import eu.obvano.tv.views.ProviderTintedProgressBar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding of {@code res/layout/fragment_login_qr.xml}, written as view binding generates it.
 *
 * The constructor takes the views in the order of the caller (LoginQrFragment.BindingFactory),
 * which passes no root; the root is the progress bar's parent.
 */
public final class FragmentLoginQrBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the root given to bind only while the progress bar is that root's
   * direct child.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewQrCode;

  @NonNull
  public final ProviderTintedProgressBar progressBar;

  @NonNull
  public final ConstraintLayout qrContent;

  @NonNull
  public final TextView textViewCode;

  /** The QR image under the name the bind-UI code reads (imageViewQrCode). */
  @NonNull
  public final ImageView qrImage;

  /** The code text under the name the bind-UI code reads (textViewCode). */
  @NonNull
  public final TextView codeText;

  /**
   * Callers can build the binding from four views without bind; the progress bar must have a
   * FrameLayout parent or the cast throws ClassCastException.
   */
  public FragmentLoginQrBinding(@NonNull ImageView imageViewQrCode, @NonNull ProviderTintedProgressBar progressBar, @NonNull ConstraintLayout qrContent, @NonNull TextView textViewCode) {
    // The caller passes no root: the layout holds progressBar directly under its root.
    this.rootView = (FrameLayout) progressBar.getParent();
    this.imageViewQrCode = imageViewQrCode;
    this.progressBar = progressBar;
    this.qrContent = qrContent;
    this.textViewCode = textViewCode;
    // These are plain reference copies, so the alias fields and the originals always hold the same
    // objects; changing a view through either name changes it for both.
    this.qrImage = imageViewQrCode;
    this.codeText = textViewCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params; the addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginQrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewQrCode;
      ImageView imageViewQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQrCode == null) {
        break missingId;
      }

      // linearLayoutMessage must exist but is kept in no field.
      id = R.id.linearLayoutMessage;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProviderTintedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.qrContent;
      ConstraintLayout qrContent = ViewBindings.findChildViewById(rootView, id);
      if (qrContent == null) {
        break missingId;
      }

      id = R.id.textViewCode;
      TextView textViewCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewCode == null) {
        break missingId;
      }

      return new FragmentLoginQrBinding(imageViewQrCode, progressBar, qrContent, textViewCode);
    }
    // Only a break reaches here, with id holding the lookup that failed; it becomes its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
