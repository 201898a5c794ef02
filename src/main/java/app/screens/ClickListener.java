/*
 * Routes view clicks to one of three targets chosen by the type passed at construction. Type 0
 * treats the target as a BasePinFragment and feeds it a digit. Type 1 treats it as a
 * PlaybackTimeoutFragment and navigates up. Any other value treats it as an EventPresenter and
 * reports the open-category action. The cast happens at click time, so a type that does not match
 * its target fails with ClassCastException only when the view is clicked.
 */
package app.screens;

import android.view.View;
import android.widget.Button;

import androidx.navigation.Navigation;

import app.tv.presenters.EventPresenter;

import br.yplay.yplaytv.R;

public final class ClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            case 0: {
                final var target = this.target;
                final BasePinFragment fragment = (BasePinFragment) target;
                // The digit is the button's label text; clicks from views that are not Buttons are
                // ignored.
                if (view instanceof Button) {
                    String digit = ((Button) view).getText().toString();
                    fragment.addDigit(digit);
                    return;
                }
                return;
            }
            case 1: {
                final var target = this.target;
                final PlaybackTimeoutFragment fragment = (PlaybackTimeoutFragment) target;
                Navigation.findNavController(fragment.requireActivity(), R.id.nav_host_fragment_container_view).navigateUp();
                return;
            }
            default: {
                var target = this.target;
                var presenter = (EventPresenter) target;
                var listener = presenter.stateProvider;
                if (listener != null) {
                    listener.onPositionChanged(R.id.action_open_category);
                    return;
                }
                return;
            }
        }
    }

    public ClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }
}
