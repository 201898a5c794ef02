/*
 * Holds a customer id, a CustomerService and an IO dispatcher, and keeps the last loaded customer
 * in cachedCustomer. fetch only drops that cached entry and loads nothing. getCustomer runs
 * CustomerFetchCoroutine on the IO dispatcher and suspends the caller until it returns.
 */
package app.repository;

import app.account.DataSource;
import app.api.CustomerService;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import eu.obvano.data.model.Customer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import app.model.CacheEntry;

public final class CustomerRepository implements DataSource {
    public CacheEntry<Customer> cachedCustomer;
    public final long customerId;
    public final CustomerService customerService;
    public final CoroutineDispatcher ioDispatcher;

    public CustomerRepository(long j, CustomerService customerService2,
                              CoroutineDispatcher ioDispatcher2) {
        Intrinsics.checkNotNullParameter(customerService2, "customerService");
        Intrinsics.checkNotNullParameter(ioDispatcher2, "ioDispatcher");
        this.customerId = j;
        this.customerService = customerService2;
        this.ioDispatcher = ioDispatcher2;
    }

    @Override
    public final Object fetch(Continuation<? super Unit> continuation) {
        // Returns Unit directly without suspending, since clearing a field needs no IO.
        this.cachedCustomer = null;
        return Unit.INSTANCE;
    }

    public static Object getCustomer(CustomerRepository customerRepository, Continuation continuation) {
        // withContext runs the block on ioDispatcher instead of the caller's thread and hands the
        // block's result back to the caller.
        return BuildersKt.withContext(customerRepository.ioDispatcher, new CustomerFetchCoroutine(customerRepository, false, null), continuation);
    }
}
