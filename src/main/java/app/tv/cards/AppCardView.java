/*
 * Builds a focusable leanback card from the card_app layout: an app logo inside a clipped
 * container, with the app name underneath. The constructor requires four child views and throws a
 * NullPointerException naming the first one it cannot find. The name starts hidden, and the
 * setSelected override shows it only while the card is selected.
 */
package app.tv.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.yplay.yplaytv.R;

import eu.obvano.tv.databinding.AppCardBinding;
import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;

public final class AppCardView extends androidx.leanback.widget.BaseCardView {
    public final AppCardBinding binding;

    public AppCardView(Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.card_app, this, false);
        addView(root);
        // i always holds the ID about to be looked up, so the exception below names the first view
        // that was not found.
        int i = R.id.imageViewAppLogo;
        ImageView imageViewAppLogo = (ImageView) ViewBindings.findChildViewById(root, R.id.imageViewAppLogo);
        if (imageViewAppLogo != null) {
            i = R.id.logoContainer;
            FrameLayout logoContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.logoContainer);
            if (logoContainer != null) {
                i = R.id.logoDimmerView;
                View logoDimmerView = ViewBindings.findChildViewById(root, R.id.logoDimmerView);
                if (logoDimmerView != null) {
                    i = R.id.textViewAppName;
                    TextView textViewAppName = (TextView) ViewBindings.findChildViewById(root, R.id.textViewAppName);
                    if (textViewAppName != null) {
                        LinearLayout rootLayout = (LinearLayout)root;
                        AppCardBinding b = new AppCardBinding(imageViewAppLogo, logoContainer, textViewAppName);

                        // Clipping the container to its outline keeps the logo inside the
                        // container's shape.
                        logoContainer.setClipToOutline(true);
                        this.binding = b;
                        this.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                        setFocusable(true);
                        setForeground(null);
                        // Starts INVISIBLE (4) rather than GONE, so the name keeps its space and
                        // selecting the card does not shift the logo.
                        textViewAppName.setVisibility(4);
                        return;
                    }
                }
            }
        }

        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // VISIBLE (0) while selected and INVISIBLE (4) otherwise, matching the starting state set
        // in the constructor.
        this.binding.textViewAppName.setVisibility((selected ? 0 : 4));
    }

    public final AppCardBinding getBinding() {
        return this.binding;
    }
}
