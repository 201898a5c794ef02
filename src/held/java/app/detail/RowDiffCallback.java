package app.detail;

import androidx.leanback.widget.l1_2;
import androidx.leanback.widget.m0_2;
import androidx.leanback.widget.q0_2;

public final class RowDiffCallback extends androidx.recyclerview.widget.m_2.e_2 {
    public static final RowDiffCallback INSTANCE = new RowDiffCallback();

    @Override
    public final boolean a(Object oldItem, Object newItem) {
        boolean same = false;
        l1_2 n1 = (l1_2)oldItem;
        l1_2 n2 = (l1_2)newItem;
        androidx.leanback.widget.e0_2 oldHeader = n1.a;
        androidx.leanback.widget.e0_2 headerItem;
        // A missing header on either side counts as different.
        if (oldHeader != null && (headerItem = n2.a) != null && a9.f_2.a((String)oldHeader.b, (String)headerItem.b)) {
            same = true;
        }
        else {
            same = false;
        }
        if (n1 instanceof m0_2 && n2 instanceof m0_2) {
            q0_2 adapter = ((m0_2)n1).b;
            q0_2 adapter2 = ((m0_2)n2).b;
            if (adapter instanceof androidx.leanback.widget.c_2 && adapter2 instanceof androidx.leanback.widget.c_2) {
                same = a9.f_2.a(((androidx.leanback.widget.c_2)adapter).l(), ((androidx.leanback.widget.c_2)adapter2).l());
            }
        }
        return same;
    }

    @Override
    public final boolean b(Object oldItem, Object newItem) {
        l1_2 n1 = (l1_2)oldItem;
        l1_2 n2 = (l1_2)newItem;
        return a9.f_2.a(ke.s_2.a(n1.getClass()), ke.s_2.a(n2.getClass())) && n1.a() == n2.a();
    }
}
