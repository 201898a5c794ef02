/*
 * Routes clicks on record buttons and on card action buttons, using an integer kind fixed at
 * construction to choose how the two stored objects are cast in onClick. For the detail header and
 * the full detail screen, it reads the record button's state at click time and sends either the
 * record or the remove-from-recordings action id to the row's DetailActionListener. For cards, it
 * passes the card to the presenter's onItemActionClicked. A null listener means the click has no
 * effect.
 */
package app.tv.presenters;

import android.view.View;

import app.detail.DetailActionListener;
import app.home.model.HomeCardModel;

import br.yplay.yplaytv.R;

import eu.obvano.tv.databinding.DetailBinding;
import eu.obvano.tv.databinding.DetailHeaderBinding;

public final class RecordingClickListener implements View.OnClickListener {
    /**
     * 0 is the header record button, with first a DetailHeaderBinding and second a ProgramRow; 1
     * is a card action, with a CardPresenterBase and a HomeCardModel; any other value is the
     * detail record button, with a DetailBinding and a RecordingsRow.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    DetailHeaderBinding binding = (DetailHeaderBinding) this.first;
                    ProgramRow programRow = (ProgramRow) this.second;
                    // State ordinal 0 starts recording, ordinal 2 removes the recording; other states do nothing
                    int ordinal = binding.buttonRecord.getState().ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 2) {
                            DetailActionListener listener = programRow.actionListener;
                            if (listener != null) {
                                listener.onAction(R.id.action_remove_from_recordings);
                            }
                        }
                    } else {
                        DetailActionListener listener = programRow.actionListener;
                        if (listener != null) {
                            listener.onAction(R.id.action_record);
                        }
                    }
                    return;
                }
            case 1:
                {
                    CardPresenterBase presenter = (CardPresenterBase) this.first;
                    Object card = this.second;
                    CardPresenterBase.Listener listener = presenter.listener;
                    if (listener != null) {
                        // The card click in ActionClickListener calls onItemClicked instead, so
                        // the two card buttons reach different callbacks.
                        listener.onItemActionClicked((HomeCardModel) card);
                    }
                    return;
                }
            default:
                {
                    DetailBinding binding = (DetailBinding) this.first;
                    RecordingsRow recordingsRow = (RecordingsRow) this.second;
                    // State ordinal 0 starts recording, ordinal 2 removes the recording; other states do nothing
                    int ordinal = binding.buttonRecord.getState().ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 2) {
                            DetailActionListener listener = recordingsRow.actionListener;
                            if (listener != null) {
                                listener.onAction(R.id.action_remove_from_recordings);
                            }
                        }
                    } else {
                        DetailActionListener listener = recordingsRow.actionListener;
                        if (listener != null) {
                            listener.onAction(R.id.action_record);
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Objects that do not match the given kind fail with ClassCastException only when the view is
     * clicked.
     */
    public RecordingClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
