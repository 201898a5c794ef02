package app.tv.presenters;

/**
 * The image card of a home row when no preview player is at hand: the plain ad card, which shows
 * the image and never a video preview.
 */
public final class EmptyPlayerPresenter extends AdCardPresenter {
}
