/*
 * Maps each card's item type to a presenter, with one empty presenter for everything unmatched. It
 * also reports every presenter it can return, so a leanback adapter can set up its view types.
 */
package app.tv.presenters;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import app.home.model.HomeCardModel;
import app.model.ItemType;

import java.util.EnumMap;
import java.util.Map;

/**
 * Picks a card's presenter by the item type of the HomeCardModel it shows; the Koin module fills
 * {@link #presenters}. Items of other classes, or types with no presenter, get an empty presenter.
 */
public class ItemTypePresenterSelector extends PresenterSelector {
    public final Map<ItemType, Presenter> presenters = new EnumMap<>(ItemType.class);
    private final Presenter fallback = new EmptyPresenter();

    @Override
    public Presenter getPresenter(Object item) {
        if (item instanceof HomeCardModel) {
            ItemType itemType = ((HomeCardModel) item).itemType;
            Presenter presenter = itemType != null ? presenters.get(itemType) : null;
            if (presenter != null)
                return presenter;
        }
        return fallback;
    }

    @Override
    public Presenter[] getPresenters() {
        // The set drops a presenter that serves several types, so it counts once, and it keeps the
        // map's enum order. The fallback comes last.
        java.util.LinkedHashSet<Presenter> all = new java.util.LinkedHashSet<>(presenters.values());
        all.add(fallback);
        return all.toArray(new Presenter[0]);
    }
}
