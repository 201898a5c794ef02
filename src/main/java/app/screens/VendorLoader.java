package app.screens;

import eu.obvano.data.model.Vendor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.model.PlayerType;

import org.koin.core.parameter.ParametersHolderKt;

/**
 * The Koin parameters of PlayerController (playerType, bufferMs): the player type held in
 * repository, and the vendor's input delay as the buffer in milliseconds.
 */
public final class VendorLoader extends Lambda implements Function0 {
    public final PlayerType repository;
    public final Vendor vendor;

    @Override
    public final Object invoke() {
        return ParametersHolderKt.parametersOf(this.repository, Long.valueOf(this.vendor.inputDelay));
    }

    public VendorLoader(PlayerType repository, Vendor vendor) {
        super(0);
        this.repository = repository;
        this.vendor = vendor;
    }
}
