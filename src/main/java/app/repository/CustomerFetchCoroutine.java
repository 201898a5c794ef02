/*
 * Runs FindCustomerContinuationKt.find as a coroutine body driven by a two-state label. State 0
 * starts the call, and state 1 receives the resumed result. Each invoke goes through create, which
 * copies the repository and the flag into a fresh instance, so repeated invocations never share
 * label state.
 */
package app.repository;

import eu.obvano.data.model.Customer;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The body of CustomerRepository.getCustomer: finds the customer (from the cache unless
 * forceRefresh), see FindCustomerContinuationKt.find.
 */
public final class CustomerFetchCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Customer>, Object> {
    public final CustomerRepository repository;
    public final boolean forceRefresh;
    public int label;

    public CustomerFetchCoroutine(CustomerRepository repository, boolean forceRefresh, Continuation<? super CustomerFetchCoroutine> continuation) {
        // An arity of 2 matches Function2: a scope plus a continuation.
        super(2, (Continuation) continuation);
        this.repository = repository;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CustomerFetchCoroutine(this.repository, this.forceRefresh, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Customer> continuation) {
        return ((CustomerFetchCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                // A failed result passed in at the start is rethrown here.
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                // label is set to 1 before the call, so if find suspends, the resume lands in case
                // 1.
                Object customer = FindCustomerContinuationKt.find(this.repository, this.forceRefresh, this);
                // The suspension marker is returned unchanged. Otherwise the customer is the
                // immediate result.
                return customer == suspended ? suspended : customer;
            case 1:
                ResultKt.throwOnFailure(obj);
                // obj is the customer that find resumed with. A failure was rethrown on the line
                // above.
                return obj;
            default:
                // Reached only for a label other than 0 or 1, which this class never sets.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
