package app.tv.presenters;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.leanback.widget.Presenter;

import com.google.android.exoplayer2.PlaybackException;

import java.util.List;

import a1.PreviewPlaybackRunnable;
import app.home.model.HomeCardModel;
import app.tv.cards.ImageCardView;
import f4.PreviewInfoRunnable;
import ue.g1_2;
import ue.q1_2;

/**
 * Ad-style image card that can play a muted or looping video preview in place of the poster using
 * one shared player.
 */
public final class PreviewCardPresenter2 extends AdCardPresenter {

    public final com.google.android.exoplayer2.j_2 player;

    public PreviewCardPresenter2(com.google.android.exoplayer2.j_2 player) {
        this.player = player;
    }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // The base bind sets the poster and aspect ratio first; the preview wiring below only
        // applies to preview holders.
        super.onBindViewHolder(viewHolder, item);

        if (!(viewHolder instanceof PreviewViewHolder))
            return;

        if (!(item instanceof HomeCardModel))
            return;

        PreviewViewHolder vh = (PreviewViewHolder) viewHolder;
        com.google.android.exoplayer2.j_2 player = this.player;

        vh.mediaItemFactory = MediaItemFactory.INSTANCE;
        vh.player = player;
        // The start task is created per bind, so it always sees the item currently shown on this
        // card.
        vh.previewTask = new PreviewStartCoroutine(item, PreviewCardPresenter2.this, null);
        vh.cardView.setSelectedListener(vh.selectionListener);
    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        if (!(viewHolder instanceof PreviewViewHolder))
            return;

        PreviewViewHolder vh = (PreviewViewHolder) viewHolder;
        // The listener is cleared before stopping, so no selection event can restart the preview
        // while unbinding.
        vh.cardView.setSelectedListener(null);
        // back to 16:9
        vh.cardView.setPreviewAspectRatio(1.7777778F);

        vh.stopPreview();

        // Recycled holders drop the player and task, so a reused card never drives a preview meant
        // for another item.
        vh.mediaItemFactory = null;
        vh.player = null;
        vh.previewTask = null;
    }

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        ImageCardView cardView = new ImageCardView(parent.getContext());

        return new PreviewViewHolder(cardView);
    }

    public static final class PreviewViewHolder extends AdCardPresenter.AdViewHolder {
        public com.google.android.exoplayer2.j_2 player;

        public je.l_2<Object, com.google.android.exoplayer2.q_2> mediaItemFactory;

        public je.l_2<? super be.d_2<Object>, ? extends Object> previewTask;

        public boolean previewing;

        public q1_2 previewJob;

        public final PreviewInfoRunnable selectionListener;

        public final PreviewPlayerListener playerListener;

        public final PreviewPlaybackRunnable focusListener;

        public PreviewViewHolder(ImageCardView cardView) {
            super(cardView);
            this.selectionListener = new PreviewInfoRunnable(cardView, this, 11);
            this.playerListener = new PreviewCardPresenter2.PreviewViewHolder.PreviewPlayerListener(cardView, this);
            this.focusListener = new PreviewPlaybackRunnable(this, cardView, 18);
        }

        /**
         * Does nothing unless a preview is running, so it can be called repeatedly from unbind and
         * player callbacks.
         */
        public final void stopPreview() {
            if (this.previewing) {
                this.previewing = false;
                g1_2 previewJob = this.previewJob;
                if (previewJob != null)
                    previewJob.d(null);

                this.previewJob = null;

                com.google.android.exoplayer2.w_2 player = this.player;
                if (player != null) {
                    player.stop();
                    // The player is shared, so its surface is detached and this card's listener
                    // removed before another card uses it.
                    player.w(null);
                    player.t(this.playerListener);
                }

                this.cardView.setInPreviewMode(false);

                View surfaceView = this.cardView.getBinding().cardSurfaceView;

                surfaceView.setVisibility(View.GONE);

                // Fades the poster back in, reversing the fade-out started when playback began.
                this.cardView.getBinding().imageViewPoster.animate()
                        .alpha(1.0F)
                        .setInterpolator(new AccelerateInterpolator())
                        .start();
            }

        }


        public static final class PreviewPlayerListener implements com.google.android.exoplayer2.w_2.b_2 {

            public final ImageCardView cardView;
            public final PreviewViewHolder holder;

            @Override
            public void F(com.google.android.exoplayer2.e0_2 error) {
            }

            @Override
            public void G(boolean isLoading) {
            }

            @Override
            public void V(int state, boolean playWhenReady) {
            }

            @Override
            public void h(PlaybackException error) {
                // Any playback error ends the preview and restores the poster instead of showing a
                // broken surface.
                this.holder.stopPreview();
            }

            @Override
            public void J(com.google.android.exoplayer2.d0_2 timeline, int reason) {
            }

            @Override
            public void p0(boolean isPlaying) {
                // The poster only fades out once frames are actually playing, so no blank surface
                // is shown while buffering.
                if (isPlaying) {
                    this.cardView.setInPreviewMode(true);
                    this.cardView.getBinding().imageViewPoster.animate()
                            .alpha(0.0F)
                            .setInterpolator(new DecelerateInterpolator())
                            .start();
                }

            }

            @Override
            public void b(k6.o_2 videoSize) {
                // Width over height; 1920 by 1080 gives about 1.78.
                this.cardView.setPreviewAspectRatio((float) videoSize.a / (float) videoSize.c);
                this.cardView.getBinding().aspectRatioLayout.setAspectRatio((float) videoSize.a / (float) videoSize.c);
            }

            @Override
            public void L(int playbackState) {
                // idle or ended
                if (playbackState == 1 || playbackState == 4) {
                    this.holder.stopPreview();
                }

            }

            @Override
            public void c0(com.google.android.exoplayer2.q_2 mediaItem, int reason) {
            }

            @Override
            public void A(com.google.android.exoplayer2.w_2.c_2 oldPosition, com.google.android.exoplayer2.w_2.c_2 newPosition, int reason) {
            }

            @Override
            public void u(e5.a_2 event) {
            }

            @Override
            public void m(v5.c_2 event) {
            }

            @Override
            public void P(com.google.android.exoplayer2.r_2 trackGroups) {
            }

            @Override
            public void t(List list) {
            }

            @Override
            public void g() {
            }

            @Override
            public void r(boolean isLoading) {
            }

            @Override
            public void o() {
            }

            @Override
            public void q() {
            }

            @Override
            public void a0(int repeatMode) {
            }

            @Override
            public void i0(int windowIndex, int audiIndex) {
            }

            @Override
            public void g0(boolean playWhenReady, int state) {
            }

            @Override
            public void X(com.google.android.exoplayer2.audio.a_2 audio) {
            }

            @Override
            public void n0(PlaybackException error) {
            }

            @Override
            public void w() {
            }

            @Override
            public void B(int reason) {
            }

            @Override
            public void K(float value) {
            }

            @Override
            public void W(boolean playWhenReady, int state) {
            }

            @Override
            public void j0(com.google.android.exoplayer2.v_2 capabilities) {
            }

            @Override
            public void Z() {
            }

            @Override
            public void Q(f6.l_2 parameters) {
            }

            @Override
            public void H(com.google.android.exoplayer2.w_2.a_2 value) {
            }

            @Override
            public void N(com.google.android.exoplayer2.i_2 capabilities) {
            }

            public PreviewPlayerListener(ImageCardView a, PreviewViewHolder b) {
                this.cardView = a;
                this.holder = b;
            }
        }
    }

    /**
     * Turns a URL string into a media item flagged to use the cache data source; any other input
     * yields null.
     */
    public static final class MediaItemFactory extends ke.i_2 implements je.l_2 {
        public static final MediaItemFactory INSTANCE = new MediaItemFactory();

        public MediaItemFactory() {
            super(1);
        }

        @Override
        public final Object b(Object stream) {
            com.google.android.exoplayer2.q_2 mediaItem;
            if (stream instanceof String) {
                com.google.android.exoplayer2.q_2.c_2 builder = new com.google.android.exoplayer2.q_2.c_2();
                builder.d((String) stream);
                builder.j = "use_cache_data_source";
                mediaItem = builder.a();
            } else {
                mediaItem = null;
            }
            return mediaItem;
        }
    }

    @de.e_2(
            c = "eu.obvano.tv.presenters.HomeCardModelImagePresenterWithPreview$onBindViewHolder$2",
            f = "HomeCardModelImagePresenterWithPreview.kt",
            l = {},
            m = "invokeSuspend"
    )
    public static final class PreviewStartCoroutine extends de.h_2 implements je.l_2 {

        public final Object item;

        public final PreviewCardPresenter2 presenter;

        public PreviewStartCoroutine(Object var1, PreviewCardPresenter2 var2, be.d_2<? super PreviewStartCoroutine> var3) {
            super(1, (be.d_2) var3);
            this.item = var1;
            this.presenter = var2;
        }

        @Override
        public final Object u(Object result) {
            // Rethrows a failure carried in the resumed result before any work.
            ic.a_2.Q(result);
            Object item = this.item;
            String video = ((HomeCardModel) item).video;
            if (video != null) {
                PreviewCardPresenter2 presenter = this.presenter;

                // loop and mute the preview according to the card settings
                com.google.android.exoplayer2.w_2 player = presenter.player;
                // Looping and muting are applied to the shared player only when the item has a
                // video; the video URL, possibly null, is the result.
                player.z(((HomeCardModel) item).isVideoLoopEnabled ? 2 : 0);
                presenter.player.d(((HomeCardModel) item).isVideoMuted ? 0F : 1F);
            }

            return video;
        }

        @Override
        public final Object b(Object o) {
            be.d_2 completion = (be.d_2) o;
            return new PreviewCardPresenter2.PreviewStartCoroutine(this.item, this.presenter, completion).u(xd.j_2.a);
        }
    }
}
