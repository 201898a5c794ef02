package app.screens;

import eu.obvano.data.model.Vendor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.repository.VendorRepository;

import vendors.Vendors;

/**
 * Loads the vendor from the repository by the id of the vendor it was given, each time it is
 * invoked.
 */
public final class VendorLoader extends Lambda implements Function0 {
    public final VendorRepository repository;
    public final Vendor vendor;

    @Override
    public final Object invoke() {
        return Vendors.loadVendor(this.repository, this.vendor.id);
    }

    public VendorLoader(VendorRepository repository, Vendor vendor) {
        super(0);
        this.repository = repository;
        this.vendor = vendor;
    }
}
