/*
 * Detail-screen button whose icon and text follow a ListAction state. The titles and icons come
 * from two lazily built maps. setState stores the state and redraws through applyState, while
 * applyState alone redraws without changing the stored state. The button starts in Add.
 */
package eu.obvano.tv.views;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import br.yplay.yplaytv.R;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.repository.ListAction;

public final class MyListButton extends DetailsActionButton {
    public final Lazy icons;
    public final Lazy titles;
    public ListAction state;

    /**
     * Builds the text map from the outer button's resources, covering Add, Adding, Remove and
     * Removing.
     */
    final class MyListTitlesFactory extends Lambda implements Function0 {
        MyListTitlesFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            HashMap map = new HashMap();
            MyListButton myListButton = MyListButton.this;
            map.put(ListAction.Add, myListButton.getResources().getString(R.string.label_event_add_my_list));
            map.put(ListAction.Adding, myListButton.getResources().getString(R.string.label_adding));
            map.put(ListAction.Remove, myListButton.getResources().getString(R.string.label_event_remove_from_my_list));
            map.put(ListAction.Removing, myListButton.getResources().getString(R.string.label_removing));
            return map;
        }
    }

    public MyListButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        this.icons = LazyKt.lazy(new MyListIconsFactory(context));
        this.titles = LazyKt.lazy(new MyListTitlesFactory());
        this.state = ListAction.Add;
        // Calling applyState here builds both lazy maps during construction, after the parent
        // constructor has made resources available.
        applyState(ListAction.Add);
    }

    private final HashMap<ListAction, Drawable> getIcons() {
        return (HashMap) this.icons.getValue();
    }

    private final HashMap<ListAction, String> getTitles() {
        return (HashMap) this.titles.getValue();
    }

    public final void applyState(ListAction listAction) {
        // The icon map has entries only for Add and Remove, so Adding and Removing get a null
        // start drawable and show text alone.
        setCompoundDrawablesRelativeWithIntrinsicBounds(getIcons().get(listAction), (Drawable) null, (Drawable) null, (Drawable) null);
        // A state missing from the title map yields null, which TextView shows as empty text.
        setText(getTitles().get(listAction));
    }

    public final ListAction getState() {
        return this.state;
    }

    public final void setState(ListAction listAction) {
        Intrinsics.checkNotNullParameter(listAction, "value");
        this.state = listAction;
        applyState(listAction);
    }
}
