/*
 * A Koin factory that builds a NextPlaybackItemsViewModel from two caller-supplied parameters, a
 * RecommendationRepository taken from the scope, and the Default dispatcher.
 */
package app.di;

import kotlinx.coroutines.Dispatchers;
import app.model.ItemType;
import app.repository.RecommendationRepository;
import app.viewmodel.NextPlaybackItemsViewModel;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ChannelDetailViewModelFactory extends Lambda implements Function2 {
    public static final ChannelDetailViewModelFactory INSTANCE = new ChannelDetailViewModelFactory();

    public ChannelDetailViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parametersHolder = (ParametersHolder) params;
        // Parameters are read by position: a Long at index 0 and an ItemType at index 1. A missing
        // or wrongly typed parameter fails inside elementAt. The Long is unboxed through Number,
        // so it must not be null.
        return new NextPlaybackItemsViewModel(((Number) parametersHolder.elementAt(0, Reflection.getOrCreateKotlinClass(Long.class))).longValue(), (ItemType) parametersHolder.elementAt(1, Reflection.getOrCreateKotlinClass(ItemType.class)), (RecommendationRepository) scope.get(Reflection.getOrCreateKotlinClass(RecommendationRepository.class), null, null), Dispatchers.getDefault());
    }
}
