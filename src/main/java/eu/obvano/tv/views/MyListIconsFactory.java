/*
 * Lazy initializer for MyListButton's icon map. It holds drawables for Add and Remove only, so
 * lookups for Adding or Removing return null and those states show no icon.
 */
package eu.obvano.tv.views;

import android.content.Context;

import br.yplay.yplaytv.R;

import androidx.core.content.ContextCompat;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.repository.ListAction;

public final class MyListIconsFactory extends Lambda implements Function0 {
    public final Context context;

    public MyListIconsFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // A HashMap is used because MyListButton casts the lazy value to HashMap.
        HashMap map = new HashMap();
        Context context = this.context;
        map.put(ListAction.Add, ContextCompat.getDrawable(context, R.drawable.ic_add_to_my_list));
        map.put(ListAction.Remove, ContextCompat.getDrawable(context, R.drawable.ic_remove_from_my_list));
        return map;
    }
}
