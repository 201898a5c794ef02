/*
 * Routes clicks from TV detail and card views to the matching listener callback, with one listener
 * class serving several buttons chosen by an integer action code. The code fixed at construction
 * picks a branch in onClick. That branch casts owner and payload to the types it expects, reads
 * the button or play state at click time, and then forwards either a resource action id to the
 * row's DetailActionListener or a card to the presenter's listener. When the target listener is
 * null the click is dropped.
 */
package app.tv.presenters;

import android.view.View;

import app.data.Access;
import app.detail.DetailActionListener;
import app.detail.DetailContentState;
import app.home.model.HomeCardModel;

import br.yplay.yplaytv.R;

import eu.obvano.tv.databinding.DetailBinding;
import eu.obvano.tv.databinding.DetailHeaderBinding;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 is play or buy on a ProgramRow, 1 is the My List toggle from a
     * DetailHeaderBinding, and 2 is a card click on a CardPresenterBase; any other value is the My
     * List toggle from a DetailBinding and a RecordingsRow.
     */
    public final int action;
    public final Object payload;
    public final Object owner;

    /**
     * Owner and payload must match the types the chosen action casts to, or onClick throws
     * ClassCastException; nothing is checked here.
     */
    public ActionClickListener(Object owner, Object payload, int action) {
        this.action = action;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                {
                    ProgramRow programRow = (ProgramRow) this.owner;
                    Object state = this.payload;
                    DetailActionListener listener = programRow.actionListener;
                    if (listener != null) {
                        // The choice is made on each click, so a play state that becomes
                        // purchasable after binding sends action_buy without rebinding.
                        listener.onAction(Access.of(((DetailContentState) state).playButtonState) instanceof Access.Purchasable ? R.id.action_buy : R.id.action_play);
                    }
                    return;
                }
            case 1:
                {
                    DetailHeaderBinding binding = (DetailHeaderBinding) this.payload;
                    ProgramRow programRow = (ProgramRow) this.owner;
                    // State ordinal 0 adds to My List, ordinal 2 removes; other states do nothing
                    int ordinal = binding.buttonMyList.getState().ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 2) {
                            DetailActionListener listener = programRow.actionListener;
                            if (listener != null) {
                                listener.onAction(R.id.action_remove_from_my_list);
                            }
                        }
                    } else {
                        DetailActionListener listener = programRow.actionListener;
                        if (listener != null) {
                            listener.onAction(R.id.action_add_to_my_list);
                        }
                    }
                    return;
                }
            case 2:
                {
                    CardPresenterBase presenter = (CardPresenterBase) this.owner;
                    Object card = this.payload;
                    CardPresenterBase.Listener listener = presenter.listener;
                    if (listener != null) {
                        listener.onItemClicked((HomeCardModel) card);
                    }
                    return;
                }
            default:
                {
                    // Owner and payload swap roles compared with case 1: the binding arrives as
                    // owner and the row as payload.
                    DetailBinding binding = (DetailBinding) this.owner;
                    RecordingsRow recordingsRow = (RecordingsRow) this.payload;
                    // State ordinal 0 adds to My List, ordinal 2 removes; other states do nothing
                    int ordinal = binding.buttonMyList.getState().ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 2) {
                            DetailActionListener listener = recordingsRow.actionListener;
                            if (listener != null) {
                                listener.onAction(R.id.action_remove_from_my_list);
                            }
                        }
                    } else {
                        DetailActionListener listener = recordingsRow.actionListener;
                        if (listener != null) {
                            listener.onAction(R.id.action_add_to_my_list);
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Shortcut for the My List button in the program header, equal to the three-argument
     * constructor called with (programRow, binding, 1).
     */
    public ActionClickListener(DetailHeaderBinding binding, ProgramRow programRow) {
        this.action = 1;
        this.payload = binding;
        this.owner = programRow;
    }
}
