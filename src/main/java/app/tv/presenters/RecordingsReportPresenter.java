/*
 * Shows a RecordingsReport as a ring, a percent label, and the remaining and total minutes in a
 * Leanback row. onCreateViewHolder inflates the layout, looks up each required child and wraps
 * them in a RecordingsReportBinding that the holder keeps, so onBindViewHolder only writes values
 * into views already found. Items that are not a RecordingsReport are ignored at bind time, and
 * unbinding does nothing.
 */
package app.tv.presenters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;
import androidx.viewbinding.ViewBindings;

import app.model.RecordingsReport;
import app.tv.cards.ProgressRingView;
import app.util.MathUtils;

import br.yplay.yplaytv.R;

import eu.obvano.tv.views.ProviderTintedCircleProgressView;

import eu.obvano.tv.databinding.RecordingsReportBinding;

import java.util.Arrays;

public final class RecordingsReportPresenter extends Presenter {

    /**
     * Holds the binding created once per view, so rebinding does no view lookups.
     */
    public static final class RecordingsReportViewHolder extends Presenter.ViewHolder {
        public final RecordingsReportBinding binding;

        public RecordingsReportViewHolder(RecordingsReportBinding recordingsReportBinding) {
            super(recordingsReportBinding.rootView);
            this.binding = recordingsReportBinding;
        }
    }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        if ((viewHolder instanceof RecordingsReportViewHolder) && (item instanceof RecordingsReport)) {
            RecordingsReportBinding binding = ((RecordingsReportViewHolder) viewHolder).binding;
            Context context = binding.rootView.getContext();
            ProgressRingView progressRingView = binding.progressView;
            RecordingsReport recordingsReport = (RecordingsReport) item;
            // The ring gets the raw progress; the percent label scales it by 100 first, so a
            // progress of 0.5 gives 50 before roundPercent.
            progressRingView.setProgress(recordingsReport.progress);
            TextView textView = binding.textViewPercent;
            // The %% prints a literal percent sign, and the Arrays.copyOf call only copies the
            // argument array without changing the output.
            String format = String.format("%s%%", Arrays.copyOf(new Object[]{Integer.valueOf(MathUtils.roundPercent(recordingsReport.progress * 100))}, 1));
            textView.setText(format);
            TextView textView2 = binding.textViewRemaining;
            // The text is the localized label, a colon and the minute count, so a remainingMinutes
            // of 45 ends in ": 45 min"; only the label comes from resources, so "min" is not
            // translated.
            String format2 = String.format("%s: %d min", Arrays.copyOf(new Object[]{context.getString(R.string.label_remaining), Integer.valueOf(recordingsReport.remainingMinutes)}, 2));
            textView2.setText(format2);
            TextView textView3 = binding.textViewTotal;
            String format3 = String.format("%s: %d min", Arrays.copyOf(new Object[]{context.getString(R.string.label_total), Integer.valueOf(recordingsReport.totalMinutes)}, 2));
            textView3.setText(format3);
        }
    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // attachToRoot is false so the row container adds the view itself; the root is later cast
        // to LinearLayout, so the layout's top element must be one.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_recordings_report, viewGroup, false);
        // Tracks the view id being looked up so the error names the one that is missing
        int missingId = R.id.progress_view;
        // Each lookup runs only if the previous one succeeded, and missingId is advanced before
        // it, so missingId names the first child not found.
        ProviderTintedCircleProgressView providerTintedCircleProgressView = (ProviderTintedCircleProgressView) ViewBindings.findChildViewById(inflate, R.id.progress_view);
        if (providerTintedCircleProgressView != null) {
            missingId = R.id.text_view_percent;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_view_percent);
            if (textView != null) {
                missingId = R.id.text_view_remaining;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_view_remaining);
                if (textView2 != null) {
                    missingId = R.id.text_view_total;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_view_total);
                    if (textView3 != null) {
                        LinearLayout linearLayout = (LinearLayout) inflate;
                        RecordingsReportBinding recordingsReportBinding = new RecordingsReportBinding(linearLayout, providerTintedCircleProgressView, textView, textView2, textView3);
                        return new RecordingsReportViewHolder(recordingsReportBinding);
                    }
                }
            }
        }
        // Reached only when a required child is missing; getResourceName turns the id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
