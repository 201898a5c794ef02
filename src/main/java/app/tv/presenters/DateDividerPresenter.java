/*
 * Renders a text-only divider that heads a group of notifications by date. onCreateViewHolder
 * inflates a layout whose root is itself the TextView, so the binding receives one view as both
 * root and label. onBindViewHolder maps the divider's dateGroup to one of four string resources.
 */
package app.tv.presenters;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import br.yplay.yplaytv.R;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import app.home.model.ListEntry;

import eu.obvano.tv.databinding.CardNotificationDateDividerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DateDividerPresenter extends Presenter {

    public static final class DateDividerViewHolder extends Presenter.ViewHolder {
        public final CardNotificationDateDividerBinding binding;

        public DateDividerViewHolder(CardNotificationDateDividerBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        int labelRes;
        // A mismatched holder or item is skipped silently, leaving whatever text the view last
        // showed.
        if ((viewHolder instanceof DateDividerViewHolder) && (item instanceof ListEntry.DateDivider)) {
            CardNotificationDateDividerBinding binding = ((DateDividerViewHolder) viewHolder).binding;
            Resources resources = binding.rootView.getResources();
            TextView textView = (TextView) binding.textViewDate;
            // The date group is stored as an int; its ordinal selects the label
            switch (((ListEntry.DateDivider) item).dateGroup - 1) {
                // dateGroup 1 maps to case 0 (system notifications), 2 to today, 3 to yesterday
                // and 4 to before; for example, dateGroup 3 becomes case 2 and shows the yesterday
                // label.
                case 0:
                    labelRes = R.string.label_system_notifications;
                    break;
                case 1:
                    labelRes = R.string.label_today;
                    break;
                case 2:
                    labelRes = R.string.label_yesterday;
                    break;
                case 3:
                    labelRes = R.string.label_before;
                    break;
                default:
                    // Any dateGroup outside 1 to 4 throws here, during binding.
                    throw new NoWhenBranchMatchedException();
            }
            textView.setText(resources.getString(labelRes));
        }
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_notification_date_divider, parent, false);
        Objects.requireNonNull(inflate, "rootView");
        // The root cast succeeds only while the layout's root element is a TextView; the same
        // object is then passed twice, as root and as date label.
        TextView textView = (TextView) inflate;
        return new DateDividerViewHolder(new CardNotificationDateDividerBinding(textView, textView));
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }
}
