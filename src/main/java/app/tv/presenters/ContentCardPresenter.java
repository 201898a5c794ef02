/*
 * Renders a full-width content card for a HomeCardModel: poster, channel logo, a date-and-duration
 * line, title, subtitle and up to three action buttons. Button visibility depends on item type,
 * locking, and whether the start time is past or future. onCreateViewHolder first fills the shared
 * date and time formats that onBindViewHolder then uses, so binding relies on creation having run
 * on this presenter. Clicks go to the public listener field, read at click time, so it can be set
 * after binding; while it is null, clicks do nothing. Unbinding leaves views untouched, and every
 * bind sets all texts, visibilities and click handlers again.
 */
package app.tv.presenters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.leanback.widget.Presenter;

import br.yplay.yplaytv.R;

import app.account.MediaUtilsKt;
import app.detail.DateFormatting;
import app.home.model.HomeCardModel;
import app.screens.ImageViewUtils;
import app.tv.cards.FullWidthCardView;
import eu.obvano.tv.databinding.ContentCardBinding;
import app.util.ListUtils;
import lang.ViewExtKt;
import domain.ImageActionType;
import app.model.ItemType;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public class ContentCardPresenter extends Presenter {

    /**
     * Callbacks for the three card buttons; each receives the item that was bound when its click
     * handler was set.
     */
    public interface ContentActionListener {
        void onPlayClick(HomeCardModel ContentItem);
        void onReminderClick(HomeCardModel ContentItem);
        void onShowInfoClick(HomeCardModel ContentItem);
    }

    /**
     * Created lazily by initFormats and shared by every card this presenter binds; it holds a
     * month-and-day pattern localized for the default locale.
     */
    public SimpleDateFormat dateFormat;
    /**
     * Time-of-day format following the device's 12- or 24-hour setting, taken from the first
     * context passed to initFormats.
     */
    public java.text.DateFormat timeFormat;

    public ContentActionListener listener;

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        initFormats(parent.getContext());

        FullWidthCardView cardView = new FullWidthCardView(parent.getContext());

        return new ContentViewHolder(cardView);
    }

    /**
     * Builds each format only while it is still null, so the repeated calls from
     * onCreateViewHolder keep the first values.
     */
    public final void initFormats(Context ctx) {
        if (dateFormat == null) {
            String bestDateTimePattern = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMMd");
            dateFormat = new SimpleDateFormat(bestDateTimePattern, Locale.getDefault());
        }

        if (timeFormat == null) {
            timeFormat = android.text.format.DateFormat.getTimeFormat(ctx);
        }
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        if (!(viewHolder instanceof ContentViewHolder))
            return;

        if (!(item instanceof HomeCardModel))
            return;

        HomeCardModel ContentItem = (HomeCardModel) item;

        ContentViewHolder vh = (ContentViewHolder) viewHolder;
        ContentCardBinding b = vh.cardView.getBinding();

        ImageView poster = b.imageViewPoster;
        ImageLoader posterLoader = ImageViewUtils.getImageLoader(poster, "fun ImageView.load(\n    \u2026ri, imageLoader, builder)");
        ImageRequest.Builder posterRequest = new ImageRequest.Builder(poster.getContext());
        posterRequest.data(ContentItem.image);
        posterRequest.target(poster);
        posterLoader.enqueue(posterRequest.build());

        ImageView logo = b.imageViewChannelLogo;
        // The size suffix is appended only to a non-null logo URL; a null logo is passed to the
        // request as null data.
        String logoUrl = ContentItem.channelLogo != null ? MediaUtilsKt.appendSize96(ContentItem.channelLogo) : null;
        ImageLoader logoLoader = ImageViewUtils.getImageLoader(logo, "fun ImageView.load(\n    \u2026ri, imageLoader, builder)");
        ImageRequest.Builder logoRequest = new ImageRequest.Builder(logo.getContext());
        logoRequest.data(logoUrl);
        logoLoader.enqueue(logoRequest.target(logo).build());

        // The logo is hidden when the URL is null or blank, so no empty slot
        // is left.
        b.imageViewChannelLogo.setVisibility(ContentItem.channelLogo != null && !StringsKt.isBlank(ContentItem.channelLogo) ? View.VISIBLE : View.GONE);

        {
            Context ctx = b.textViewDate.getContext();
            // Collects only the parts that exist, so the joined line has no dangling separator.
            // With a start and 3600 seconds it reads the day and time, then the separator, then 60
            // and the minutes label. With only one part it shows that part alone, and with neither
            // it is empty.
            ArrayList dateParts = new ArrayList<>();
            String date = null;
            if (ContentItem.start != null) {
                date = String.format("%s %s",
                        DateFormatting.Companion.formatDay(ctx, dateFormat, ContentItem.start),
                        timeFormat.format(ContentItem.start));
            }
            ListUtils.addIfNotNull(dateParts, date);
            String duration = null;
            if (ContentItem.duration != null) {
                // Duration is in seconds and is truncated to whole minutes, so 90 seconds shows as
                // 1.
                duration = String.format("%d%s",
                        TimeUnit.SECONDS.toMinutes(ContentItem.duration.longValue()),
                        ctx.getString(R.string.label_minutes_abbreviated));
            }
            ListUtils.addIfNotNull(dateParts, duration);
            // A limit of -1 means no truncation, so the "..." marker never appears.
            String dateDuration = CollectionsKt.joinToString(dateParts, " • ", "", "", -1, "...", null);

            b.textViewDate.setText(dateDuration);

            ViewExtKt.afterTextSet(b.textViewDate);
        }

        {
            // Image items get neither subtitle nor title; the null subtitle leaves the view empty,
            // so it is hidden below.
            String subtitle = null;
            if (ContentItem.itemType != ItemType.Image) {
                ArrayList subtitleParts = new ArrayList<>();
                ArrayList episodeParts = new ArrayList<>();
                ListUtils.addIfNotNull(episodeParts, ContentItem.subtitle);
                ListUtils.addIfNotNull(episodeParts,
                        ContentItem.episode != null && !StringsKt.isBlank(ContentItem.episode)
                                ? String.format("(%s)", ContentItem.episode) : null);
                // The episode group is always added, since joining an empty list gives an empty
                // string, not null. For subtitle "Pilot", episode "S1E1" and genres "Drama", the
                // result is "Pilot (S1E1) • Drama".
                ListUtils.addIfNotNull(subtitleParts, CollectionsKt.joinToString(episodeParts, " ", "", "", -1, "...", null));
                ListUtils.addIfNotNull(subtitleParts, ContentItem.genres);
                subtitle = CollectionsKt.joinToString(subtitleParts, " • ", "", "", -1, "...", null);
            }
            b.textViewSubtitle.setText(subtitle);

            // Visibility is decided from the text actually set, so an empty joined string hides
            // the view just as null does.
            b.textViewSubtitle.setVisibility(!TextUtils.isEmpty(b.textViewSubtitle.getText()) ? View.VISIBLE : View.GONE);

            b.textViewTitle.setText(ContentItem.itemType == ItemType.Image ? null : ContentItem.title);
        }

        // Bind buttons

        b.buttonPlay.setVisibility(shouldShowPlayButton(ContentItem) ? View.VISIBLE : View.GONE);
        // The lambda captures this bind's item, so a click reports the item shown now; rebinding
        // replaces the handler.
        b.buttonPlay.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPlayClick(ContentItem);
            }
        });


        // The reminder button shows its set state only when the item has a list entry that carries
        // a reminder.
        b.buttonReminder.setReminderSet(
                ContentItem.myListItem != null && ContentItem.myListItem.reminder != null);

        b.buttonReminder.setVisibility(shouldShowReminderButton(ContentItem) ? View.VISIBLE : View.GONE);
        b.buttonReminder.setOnClickListener(v -> {
            if (listener != null) {
                listener.onReminderClick(ContentItem);
            }
        });

        // A missing or empty custom label falls back to the standard show-info string.
        b.buttonShowInfo.setText(
                ContentItem.videoLabel == null || ContentItem.videoLabel.length() == 0
                        ? b.buttonShowInfo.getResources().getString(R.string.label_show_info)
                        : ContentItem.videoLabel
        );

        b.buttonShowInfo.setVisibility(shouldShowActionButton(ContentItem) ? View.VISIBLE : View.GONE);
        b.buttonShowInfo.setOnClickListener(v -> {
            if (listener != null) {
                listener.onShowInfoClick(ContentItem);
            }
        });
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }

    /**
     * Compares against the time of binding, so the choice does not change while the card stays
     * bound. TV and Recording items need a start already in the past, VOD items need to be
     * unlocked, and every other type gets no button.
     */
    private static boolean shouldShowPlayButton(HomeCardModel ContentItem) {
        Date now = new Date();
        switch (ContentItem.itemType) {
            case TV:
                return ContentItem.start != null && ContentItem.start.compareTo(now) < 0;
            case Recording:
                return ContentItem.start != null && ContentItem.start.compareTo(now) < 0;
            case VOD:
                return !ContentItem.isLocked;
        }

        return false;
    }

    /**
     * Offered only for items starting strictly after now; an item with no start, or one starting
     * now or earlier, gets no reminder.
     */
    private static boolean shouldShowReminderButton(HomeCardModel ContentItem) {
        Date now = new Date();
        return ContentItem.start != null && now.compareTo(ContentItem.start) < 0;
    }

    // images and videos only get the button when they link to a URL
    private static boolean shouldShowActionButton(HomeCardModel ContentItem) {
        // Items of type Youtube or Unknown never get the button, and any other type that is
        // neither image nor video always does.
        return ContentItem.itemType != ItemType.Youtube
                && ContentItem.itemType != ItemType.Unknown
                && (ContentItem.itemType != ItemType.Image && ContentItem.itemType != ItemType.Video
                || ContentItem.imageActionType == ImageActionType.Url
                && ContentItem.imageActionUrl != null && ContentItem.imageActionUrl.length() != 0);

    }

    public static class ContentViewHolder extends Presenter.ViewHolder {
        public final FullWidthCardView cardView;

        public ContentViewHolder(FullWidthCardView cardView) {
            super(cardView);
            this.cardView = cardView;
        }
    }

}
