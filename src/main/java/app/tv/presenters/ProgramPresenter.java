/*
 * Binds program-guide rows. Each TvEventCard, in a ProgramViewHolder, shows a CardModel's title,
 * playable and recordable icons, a start-to-end time line and a now-playing label. The time format
 * is built lazily in onCreateViewHolder and shared by all rows, so a holder must be created before
 * binding. The Expirable provider from the constructor is read on every bind. Its getExpiry value
 * is compared with the row's eventId to pick the now-playing row.
 */
package app.tv.presenters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import br.yplay.yplaytv.R;

import app.tv.cards.TvEventCard;

import eu.obvano.tv.databinding.ProgramItemBinding;

import app.detail.Expirable;

import java.text.DateFormat;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import app.home.model.CardModel;

public final class ProgramPresenter extends Presenter {

    /**
     * Read on every bind, so rows show a new value only after they are bound again.
     */
    public final Expirable eventIdProvider;
    /**
     * Null until the first onCreateViewHolder; a bind before that throws instead of formatting.
     */
    public DateFormat timeFormat;

    public ProgramPresenter(Expirable currentEventIdProvider) {
        super();
        Intrinsics.checkNotNullParameter(currentEventIdProvider, "currentEventIdProvider");
        this.eventIdProvider = currentEventIdProvider;
    }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        if (viewHolder instanceof ProgramViewHolder) {
            if (item instanceof CardModel) {
                ProgramItemBinding binding = ((ProgramViewHolder) viewHolder).programView.getBinding();
                Context context = binding.rootView.getContext();
                View imageViewIsPlayable = binding.imageViewIsPlayable;
                Intrinsics.checkNotNullExpressionValue(imageViewIsPlayable, "imageViewIsPlayable");
                // Each icon maps true to View.VISIBLE (0) and false to View.GONE (8), so a missing
                // icon leaves no gap.
                imageViewIsPlayable.setVisibility(((CardModel) item).isPlayable ? 0 : 8);
                View imageViewIsRecordable = binding.imageViewIsRecordable;
                Intrinsics.checkNotNullExpressionValue(imageViewIsRecordable, "imageViewIsRecordable");
                imageViewIsRecordable.setVisibility(((CardModel) item).isRecordable ? 0 : 8);
                binding.textViewTitle.setText(((CardModel) item).title);
                TextView textViewTime = binding.textViewTime;
                Object[] objArr = new Object[3];
                DateFormat dateFormat = this.timeFormat;
                if (dateFormat == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timeFormat");
                    throw null;
                }
                // start and end use the same short time format and are joined around the label_to
                // string with single spaces, for example 20:00, then the label, then 21:30.
                objArr[0] = dateFormat.format(((CardModel) item).start);
                objArr[1] = context.getString(R.string.label_to);
                DateFormat dateFormat2 = this.timeFormat;
                if (dateFormat2 != null) {
                    objArr[2] = dateFormat2.format(((CardModel) item).end);
                    String format = String.format("%s %s %s", Arrays.copyOf(objArr, 3));
                    Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
                    textViewTime.setText(format);
                    View textViewNowPlaying = binding.textViewNowPlaying;
                    Intrinsics.checkNotNullExpressionValue(textViewNowPlaying, "textViewNowPlaying");
                    long j3 = ((CardModel) item).eventId;
                    Long expiry = this.eventIdProvider.getExpiry();
                    // Shown only when getExpiry is non-null and equals this row's eventId. A value
                    // of 7 shows it on the row with eventId 7, and a null value hides it on every
                    // row.
                    textViewNowPlaying.setVisibility(((expiry != null && j3 == expiry.longValue()) ? 1 : 0) != 0 ? 0 : 8);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("timeFormat");
                throw null;
            }
        }
    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Created from the first parent's context and reused; later holders do not rebuild it.
        if (this.timeFormat == null) {
            DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
            Intrinsics.checkNotNullExpressionValue(timeFormat, "getTimeFormat(context)");
            this.timeFormat = timeFormat;
        }
        Context context2 = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "parent.context");
        return new ProgramViewHolder(new TvEventCard(context2));
    }

    /**
     * Keeps the typed card so binding can reach its view binding directly.
     */
    public static final class ProgramViewHolder extends Presenter.ViewHolder {
        public final TvEventCard programView;

        public ProgramViewHolder(TvEventCard programView) {
            super(programView);
            this.programView = programView;
        }
    }
}
