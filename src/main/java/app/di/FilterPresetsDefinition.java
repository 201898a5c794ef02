/*
 * Creates a TvGuideAdapter from six view holder factories, configured by one Boolean that the
 * caller passes as the first Koin parameter. The scope is not consulted.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import tvguide.adapter.ChannelFactory;
import tvguide.adapter.EventFactory;
import tvguide.adapter.NowViewHolderFactory;
import tvguide.adapter.TimeBackgroundFactory;
import tvguide.adapter.TimeLabelFactory;
import tvguide.adapter.TodayFactory;
import tvguide.adapter.TvGuideAdapter;
import org.koin.core.parameter.ParametersHolder;

public final class FilterPresetsDefinition extends Lambda<TvGuideAdapter> implements Function2<Scope, ParametersHolder, TvGuideAdapter> {
    public static final FilterPresetsDefinition INSTANCE = new FilterPresetsDefinition();

    public FilterPresetsDefinition() {
        super(2);
    }

    @Override
    public final TvGuideAdapter invoke(Scope factory, ParametersHolder it) {
        // The flag reaches only ChannelFactory and TodayFactory; the event, now, time background
        // and time label factories are built without it. A null element here throws a
        // NullPointerException on unboxing.
        boolean booleanValue = ((Boolean) it.elementAt(0, Reflection.getOrCreateKotlinClass(Boolean.class))).booleanValue();
        return new TvGuideAdapter(new ChannelFactory(booleanValue), new TodayFactory(booleanValue), new EventFactory(), new NowViewHolderFactory(), new TimeBackgroundFactory(), new TimeLabelFactory());
    }
}
