/*
 * Binds the detail header shown for an event from a DetailContentState. It decides which action
 * buttons appear, loads the channel logo and rating images, builds the actors, directors, genre,
 * date and subtitle lines, and attaches the button click handlers. isLiveMode, fixed at
 * construction, hides the play button and forces the play-from-beginning button to show. The date
 * and time formats are created lazily in onCreateViewHolder and read during binding, so a holder
 * must be created before any bind. stateProvider is assigned from outside and handed out as the
 * receiver of header actions.
 */
package app.tv.presenters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import app.account.MediaUtilsKt;

import br.yplay.yplaytv.R;

import app.tv.cards.DetailHeaderView;

import eu.obvano.tv.databinding.DetailHeaderBinding;

import app.detail.DateFormatting;
import app.detail.DetailContentState;
import app.detail.OnPositionListener;

import eu.obvano.tv.views.OpenCategoryButton;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.util.BuildersKt;
import app.util.LanguageCodes;

import model.PlaybackState;

import app.screens.ClickListener;
import app.screens.ImageViewUtils;
import screens.ViewClickListener;
import coil.ImageLoader;
import coil.request.ImageRequest;

public final class EventPresenter extends ProgramRow {

    /**
     * When true, the play button stays hidden and play-from-beginning is always shown, whatever
     * the state says.
     */
    public final boolean isLiveMode;
    /**
     * Built once in onCreateViewHolder from the default locale's best month-and-day pattern and
     * reused for every later holder; null before that.
     */
    public SimpleDateFormat dateFormat;
    /**
     * Built once from the context of the first parent and shared by all holders.
     */
    public DateFormat timeFormat;
    /**
     * May be null until assigned; actionReceiver returns it as is.
     */
    public OnPositionListener stateProvider;

    public EventPresenter(boolean isLiveMode) {
        this.isLiveMode = isLiveMode;
    }

    /** The header buttons' actions (see ProgramRow) go to the state provider. */
    @Override
    protected final OnPositionListener actionReceiver() {
        return stateProvider;
    }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        if (viewHolder instanceof EventCardViewHolder) {
            if (item instanceof DetailContentState) {
                EventCardViewHolder eventCardViewHolder = (EventCardViewHolder) viewHolder;
                DetailHeaderBinding binding = eventCardViewHolder.cardView.getBinding();
                // The actors and directors labels are read from this context.
                Context context = binding.rootView.getContext();
                View buttonMyList = binding.buttonMyList;
                Intrinsics.checkNotNullExpressionValue(buttonMyList, "buttonMyList");
                DetailContentState detailContentState = (DetailContentState) item;
                buttonMyList.setVisibility(detailContentState.isMyListButtonVisible ? 0 : 8);
                binding.buttonMyList.setState(detailContentState.myListButtonState);
                OpenCategoryButton openCategoryButton = binding.buttonOpenCategory;
                String categoryName = detailContentState.categoryName;
                // Without a category name the button falls back to the generic label. It is shown
                // only when categoryId is set, so a name alone does not reveal it.
                openCategoryButton.setText(categoryName == null ? openCategoryButton.getResources().getString(R.string.label_go_to_category_detail) : categoryName);
                View buttonOpenCategory = binding.buttonOpenCategory;
                Intrinsics.checkNotNullExpressionValue(buttonOpenCategory, "buttonOpenCategory");
                buttonOpenCategory.setVisibility(detailContentState.categoryId != null ? 0 : 8);
                binding.buttonPlay.setState(detailContentState.playButtonState);
                View buttonPlay = binding.buttonPlay;
                Intrinsics.checkNotNullExpressionValue(buttonPlay, "buttonPlay");
                // Play is visible only outside live mode, when the state is not Idle and play is
                // enabled. For example, a resumable state with play disabled hides it.
                buttonPlay.setVisibility((!this.isLiveMode && !Intrinsics.areEqual(detailContentState.playButtonState, PlaybackState.PlaybackStateIdle.INSTANCE) && detailContentState.isPlayButtonEnabled) ? 0 : 8);
                View buttonPlayFromBeginning = binding.buttonPlayFromBeginning;
                Intrinsics.checkNotNullExpressionValue(buttonPlayFromBeginning, "buttonPlayFromBeginning");
                boolean playFromBeginningVisible;
                // Outside live mode, the restart button needs both a resumable state with a
                // non-null position and an enabled play button. An Idle state, for example, hides
                // it.
                if (!this.isLiveMode) {
                    PlaybackState playButtonState = detailContentState.playButtonState;
                    Intrinsics.checkNotNullParameter(playButtonState, "<this>");
                    // Only a resumable state carries a position to restart from
                    playFromBeginningVisible = (playButtonState instanceof PlaybackState.PlaybackStateResumable ? ((PlaybackState.PlaybackStateResumable) playButtonState).position : null) != null && detailContentState.isPlayButtonEnabled;
                } else {
                    playFromBeginningVisible = true;
                }
                buttonPlayFromBeginning.setVisibility(playFromBeginningVisible ? 0 : 8);
                binding.buttonRecord.setState(detailContentState.recordingButtonState);
                View buttonRecord = binding.buttonRecord;
                Intrinsics.checkNotNullExpressionValue(buttonRecord, "buttonRecord");
                buttonRecord.setVisibility(detailContentState.isRecordingButtonVisible ? 0 : 8);
                View imageViewImdb = binding.imageViewImdb;
                Intrinsics.checkNotNullExpressionValue(imageViewImdb, "imageViewImdb");
                imageViewImdb.setVisibility(detailContentState.imdbRating != null ? 0 : 8);
                ImageView imageViewChannelLogo = binding.imageViewChannelLogo;
                Intrinsics.checkNotNullExpressionValue(imageViewChannelLogo, "imageViewChannelLogo");
                String channelLogo = detailContentState.channelLogo;
                // Images are requested at the 96 size here, not the 160 used in the channel lists.
                // A null logo or rating gives null request data.
                String channelLogoUrl = channelLogo != null ? MediaUtilsKt.appendSize96(channelLogo) : null;
                ImageLoader imageLoader = ImageViewUtils.getImageLoader(imageViewChannelLogo, "fun ImageView.load(\n    \u2026ri, imageLoader, builder)");
                Context context2 = imageViewChannelLogo.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                ImageRequest.Builder builder = new ImageRequest.Builder(context2);
                builder.data(channelLogoUrl);
                imageLoader.enqueue(builder.target(imageViewChannelLogo).build());
                View imageViewChannelLogo2 = binding.imageViewChannelLogo;
                Intrinsics.checkNotNullExpressionValue(imageViewChannelLogo2, "imageViewChannelLogo");
                String channelLogo2 = detailContentState.channelLogo;
                // Visible only for a non-blank logo. Null, empty or whitespace-only yields 0,
                // which maps to View.GONE; any other logo yields 1, which maps to View.VISIBLE.
                imageViewChannelLogo2.setVisibility(((channelLogo2 == null || StringsKt.isBlank(channelLogo2)) ? 0 : 1) != 0 ? 0 : 8);
                View imageViewImdb2 = binding.imageViewImdb;
                Intrinsics.checkNotNullExpressionValue(imageViewImdb2, "imageViewImdb");
                imageViewImdb2.setVisibility(detailContentState.imdbRating != null ? 0 : 8);
                ImageView imageViewRating = binding.imageViewRating;
                Intrinsics.checkNotNullExpressionValue(imageViewRating, "imageViewRating");
                String rating = detailContentState.rating;
                String ratingUrl = rating != null ? MediaUtilsKt.appendSize96(rating) : null;
                ImageLoader imageLoader2 = ImageViewUtils.getImageLoader(imageViewRating, "fun ImageView.load(\n    \u2026ri, imageLoader, builder)");
                Context context3 = imageViewRating.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "context");
                ImageRequest.Builder builder2 = new ImageRequest.Builder(context3);
                builder2.data(ratingUrl);
                imageLoader2.enqueue(builder2.target(imageViewRating).build());
                View imageViewRating2 = binding.imageViewRating;
                Intrinsics.checkNotNullExpressionValue(imageViewRating2, "imageViewRating");
                // The rating image's visibility tracks only whether rating is non-null, so an
                // empty rating string still shows the view.
                imageViewRating2.setVisibility(detailContentState.rating != null ? 0 : 8);
                TextView textViewActors = binding.textViewActors;
                Intrinsics.checkNotNullExpressionValue(context, "context");
                String actors = detailContentState.actors;
                String str = null;
                // Blank actors are treated like null, so the label never appears without names.
                // For example, "A, B" becomes the label_actors text followed by ": A, B".
                if (actors != null) {
                    String str2 = (String) null;
                    if (!StringsKt.isBlank(actors)) {
                        str2 = actors;
                    }
                    if (str2 != null) {
                        String string = context.getString(R.string.label_actors);
                        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.label_actors)");
                        str = string + ": " + str2;
                    }
                }
                // Text is set before hideIfEmpty so that helper sees the final content. A null
                // here also clears text left from a previous item in a recycled header.
                textViewActors.setText(str);
                TextView textViewActors2 = binding.textViewActors;
                Intrinsics.checkNotNullExpressionValue(textViewActors2, "textViewActors");
                BuildersKt.hideIfEmpty(textViewActors2);
                TextView textViewDirectors = binding.textViewDirectors;
                String directors = detailContentState.directors;
                String str3 = null;
                // Same rule as actors: null or blank directors give no line.
                if (directors != null) {
                    String str4 = (String) null;
                    if (!StringsKt.isBlank(directors)) {
                        str4 = directors;
                    }
                    if (str4 != null) {
                        String string2 = context.getString(R.string.label_directors);
                        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.label_directors)");
                        str3 = string2 + ": " + str4;
                    }
                }
                textViewDirectors.setText(str3);
                TextView textViewDirectors2 = binding.textViewDirectors;
                Intrinsics.checkNotNullExpressionValue(textViewDirectors2, "textViewDirectors");
                BuildersKt.hideIfEmpty(textViewDirectors2);
                TextView textViewGenres = binding.textViewGenres;
                // Genres, origin and release date are joined with a bullet separator. The limit of
                // -1 means no truncation, so the "..." marker is not used.
                ArrayList arrayList = new ArrayList();
                LanguageCodes.addIfNotNull(arrayList, detailContentState.genres);
                LanguageCodes.addIfNotNull(arrayList, detailContentState.origin);
                LanguageCodes.addIfNotNull(arrayList, detailContentState.released);
                String joinToString = CollectionsKt.joinToString(arrayList, " \u2022 ", "", "", -1, "...", null);
                // A blank join result becomes null before it is set on the view.
                if (StringsKt.isBlank(joinToString)) {
                    joinToString = null;
                }
                textViewGenres.setText(joinToString);
                TextView textViewGenres2 = binding.textViewGenres;
                Intrinsics.checkNotNullExpressionValue(textViewGenres2, "textViewGenres");
                BuildersKt.hideIfEmpty(textViewGenres2);
                TextView textViewDate = binding.textViewDate;
                Context context4 = textViewDate.getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "textViewDate.context");
                ArrayList arrayList2 = new ArrayList();
                Date start = detailContentState.start;
                String str5 = null;
                String durationText = null;
                // The date part is the formatter's day label and the time, joined by a space.
                // Without a start there is no date part.
                if (start != null) {
                    DateFormatting.DateLabelFormatter dateLabelFormatter = DateFormatting.formatter;
                    SimpleDateFormat simpleDateFormat = this.dateFormat;
                    if (simpleDateFormat == null) {
                        // Reached only if a bind happens before onCreateViewHolder has created the
                        // format.
                        Intrinsics.throwUninitializedPropertyAccessException("dateFormat");
                        throw null;
                    }
                    String formatDay = dateLabelFormatter.formatDay(context4, simpleDateFormat, start);
                    DateFormat dateFormat = this.timeFormat;
                    if (dateFormat != null) {
                        str5 = String.format("%s %s", formatDay, dateFormat.format(start));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("timeFormat");
                        throw null;
                    }
                }
                LanguageCodes.addIfNotNull(arrayList2, str5);
                Number duration = detailContentState.duration;
                if (duration != null) {
                    // Duration is in milliseconds and toMinutes truncates: 5,400,000 ms gives 90
                    // and 119,999 ms gives 1. The abbreviated minutes label is then appended with
                    // no space.
                    durationText = String.format("%d%s", Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(duration.longValue())), context4.getString(R.string.label_minutes_abbreviated));
                }
                LanguageCodes.addIfNotNull(arrayList2, durationText);
                // Unlike the genre line, a blank result is not turned into null here before
                // hideIfEmpty runs.
                textViewDate.setText(CollectionsKt.joinToString(arrayList2, " \u2022 ", "", "", -1, "...", null));
                TextView textViewDate2 = binding.textViewDate;
                Intrinsics.checkNotNullExpressionValue(textViewDate2, "textViewDate");
                BuildersKt.hideIfEmpty(textViewDate2);
                binding.textViewDescription.setText(detailContentState.desc);
                TextView textViewImdb = binding.textViewImdb;
                Float imdbRating = detailContentState.imdbRating;
                // One decimal in the default locale, so 8.0f gives "8.0/10"; no rating gives null.
                String b10 = imdbRating != null ? String.format("%.1f/10", imdbRating) : null;
                textViewImdb.setText(b10);
                TextView textViewImdb2 = binding.textViewImdb;
                Intrinsics.checkNotNullExpressionValue(textViewImdb2, "textViewImdb");
                BuildersKt.hideIfEmpty(textViewImdb2);
                TextView textViewSubtitle = binding.textViewSubtitle;
                ArrayList arrayList3 = new ArrayList();
                LanguageCodes.addIfNotNull(arrayList3, detailContentState.subtitle);
                String episode = detailContentState.episode;
                // The episode is wrapped in parentheses and joined to the subtitle with a space.
                // Subtitle "Pilot" and episode "S1E1" give "Pilot (S1E1)", and a blank episode
                // adds nothing.
                LanguageCodes.addIfNotNull(arrayList3, (episode == null || StringsKt.isBlank(episode)) ? null : String.format("(%s)", detailContentState.episode));
                textViewSubtitle.setText(CollectionsKt.joinToString(arrayList3, " ", "", "", -1, "...", null));
                TextView textViewSubtitle2 = binding.textViewSubtitle;
                Intrinsics.checkNotNullExpressionValue(textViewSubtitle2, "textViewSubtitle");
                BuildersKt.hideIfEmpty(textViewSubtitle2);
                binding.textViewTitle.setText(detailContentState.title);
                // Listeners are replaced on every bind, because setOnClickListener keeps only the
                // last one. A recycled header therefore always acts on the item it currently
                // shows. Only the play listener receives the item itself.
                binding.buttonOpenCategory.setOnClickListener(new ClickListener(this, 2));
                binding.buttonPlay.setOnClickListener(new ActionClickListener(this, item, 0));
                binding.buttonPlayFromBeginning.setOnClickListener(new ViewClickListener(this, 1));
                binding.buttonRecord.setOnClickListener(new RecordClickListener(binding, this, 0));
                binding.buttonMyList.setOnClickListener(new ActionClickListener(binding, this));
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
        // The formats are presenter-wide state, so they are built only on the first create and
        // kept.
        if (this.dateFormat == null) {
            this.dateFormat = new SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMMd"), Locale.getDefault());
        }
        if (this.timeFormat == null) {
            this.timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        }
        Context context2 = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "parent.context");
        return new EventCardViewHolder(new DetailHeaderView(context2));
    }

    /**
     * Keeps the typed header view so binding can reach its view binding directly.
     */
    public static final class EventCardViewHolder extends Presenter.ViewHolder {
        public final DetailHeaderView cardView;

        public EventCardViewHolder(DetailHeaderView detailHeaderView) {
            super(detailHeaderView);
            this.cardView = detailHeaderView;
            View buttonBuy = detailHeaderView.getBinding().buttonBuy;
            Intrinsics.checkNotNullExpressionValue(buttonBuy, "cardView.binding.buttonBuy");
            // The buy button is hidden once here and onBindViewHolder never touches it, so it
            // stays gone for the holder's whole life.
            buttonBuy.setVisibility(8);
        }
    }
}
