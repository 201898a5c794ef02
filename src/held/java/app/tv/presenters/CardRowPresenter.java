package app.tv.presenters;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.ShadowOverlayHelper;
import androidx.leanback.widget.i0_2;

import br.yplay.yplaytv.R;

import a9.f_2;

/**
 * Row presenter that pins the focused card at a fixed pixel offset and rounds card shadows.
 */
public final class CardRowPresenter extends ListRowPresenter {
    public int alignmentOffset;
    public int cornerRadius;

    /**
     * alignmentOffsetRes is a dimension resource, converted once to pixels here.
     */
    public CardRowPresenter(Context context, int alignmentOffsetRes) {
        f_2.f(context, "context");
        Resources resources = context.getResources();
        this.alignmentOffset = resources.getDimensionPixelSize(alignmentOffsetRes);
        this.cornerRadius = resources.getDimensionPixelSize(R.dimen.card_corner_radius);
        i0_2.a_2 alignmentDef = new i0_2.a_2();
        i0_2 alignment = new i0_2();
        alignment.a(new i0_2.a_2[]{alignmentDef});
        h(alignment);
    }

    @Override
    public final ShadowOverlayHelper.Options createShadowOverlayOptions() {
        ShadowOverlayHelper.Options options = new ShadowOverlayHelper.Options();
        options.a = this.cornerRadius;
        return options;
    }

    @Override
    public final RowPresenter.ViewHolder createRowViewHolder(ViewGroup parent) {
        ListRowPresenter.ViewHolder rowViewHolder;
        rowViewHolder = (ListRowPresenter.ViewHolder) super.createRowViewHolder(parent);
        // Keep the focused item at a fixed offset from the row's start
        rowViewHolder.p.setWindowAlignment(0);
        rowViewHolder.p.setWindowAlignmentOffset(this.alignmentOffset);
        // Zero percent makes the offset purely the fixed pixel value, measured from the row's
        // start edge.
        rowViewHolder.p.setWindowAlignmentOffsetPercent(0.0f);
        // Aligns each item by its own start edge, so the offset applies to the card's left side.
        rowViewHolder.p.setItemAlignmentOffsetPercent(0.0f);
        return rowViewHolder;
    }
}
