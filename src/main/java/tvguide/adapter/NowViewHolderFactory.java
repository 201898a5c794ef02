/*
 * Produces the "now" marker cell by inflating its layout. Binding does nothing because the marker
 * carries no data, and the adapter recognises these holders by NowViewHolder's class.
 */
package tvguide.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.yplay.yplaytv.R;

public final class NowViewHolderFactory implements ViewHolderFactory<Object> {

    @Override
    public TvGuideViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_tvguide_now, parent, false);
        return new NowViewHolder(view);
    }

    /**
     * Left empty, and the adapter's onBindViewHolder never calls it.
     */
    @Override
    public void bindViewHolder(TvGuideViewHolder holder, Object item) {
    }

    @Override
    public Class<? extends TvGuideViewHolder> getViewHolderClass() {
        return NowViewHolder.class;
    }

    public static final class NowViewHolder extends TvGuideViewHolder {

        public NowViewHolder(View itemView) {
            super(itemView);

        }
    }
}
