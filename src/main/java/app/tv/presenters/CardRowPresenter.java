/*
 * Presents a horizontal row of cards whose focused card sits a fixed pixel distance from the row's
 * start and whose shadow overlay has rounded corners. The constructor resolves both pixel sizes
 * from resources once and installs an item alignment facet. createShadowOverlayOptions and
 * createRowViewHolder then read those stored fields each time Leanback builds a row, so changing a
 * field affects only rows created afterwards.
 */
package app.tv.presenters;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.ShadowOverlayHelper;
import androidx.leanback.widget.ItemAlignmentFacet;

import br.yplay.yplaytv.R;

import kotlin.jvm.internal.Intrinsics;

public final class CardRowPresenter extends ListRowPresenter {
    /**
     * Pixel distance of the focused item from the row start, read from the dimension resource id
     * passed to the constructor.
     */
    public int alignmentOffset;
    /**
     * Shadow overlay corner radius in pixels, taken from card_corner_radius.
     */
    public int cornerRadius;

    public CardRowPresenter(Context context, int alignmentOffsetRes) {
        Intrinsics.checkNotNullParameter(context, "context");
        Resources resources = context.getResources();
        this.alignmentOffset = resources.getDimensionPixelSize(alignmentOffsetRes);
        this.cornerRadius = resources.getDimensionPixelSize(R.dimen.card_corner_radius);
        // A default alignment definition is registered under ItemAlignmentFacet.class so the
        // enclosing vertical list can query it when aligning this row.
        ItemAlignmentFacet.ItemAlignmentDef alignmentDef = new ItemAlignmentFacet.ItemAlignmentDef();
        ItemAlignmentFacet alignment = new ItemAlignmentFacet();
        alignment.setAlignmentDefs(new ItemAlignmentFacet.ItemAlignmentDef[]{alignmentDef});
        setFacet(ItemAlignmentFacet.class, alignment);
    }

    @Override
    public final ShadowOverlayHelper.Options createShadowOverlayOptions() {
        ShadowOverlayHelper.Options options = new ShadowOverlayHelper.Options();
        options.roundedCornerRadius(this.cornerRadius);
        return options;
    }

    @Override
    public final RowPresenter.ViewHolder createRowViewHolder(ViewGroup parent) {
        ListRowPresenter.ViewHolder rowViewHolder;
        rowViewHolder = (ListRowPresenter.ViewHolder) super.createRowViewHolder(parent);
        // Keep the focused item at a fixed offset from the row's start
        rowViewHolder.getGridView().setWindowAlignment(0);
        // Window alignment 0 is WINDOW_ALIGN_NO_EDGE, so the offset holds even at the first and
        // last items instead of snapping to the row edges.
        rowViewHolder.getGridView().setWindowAlignmentOffset(this.alignmentOffset);
        // With both percents at 0 the alignment is purely absolute: the key line is
        // alignmentOffset pixels from the start, and each item aligns on its own start edge.
        rowViewHolder.getGridView().setWindowAlignmentOffsetPercent(0.0f);
        rowViewHolder.getGridView().setItemAlignmentOffsetPercent(0.0f);
        return rowViewHolder;
    }
}
