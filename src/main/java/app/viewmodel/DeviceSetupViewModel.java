/*
 * Holds the state of a device setup screen that logs in by MAC address. The constructor formats
 * the MAC address into the first State. The only action, Start, runs
 * MacLoginFetchCoroutineKt.fetchMacLogin, and reduce folds each mutation it emits into a new
 * State. A mutation can record an error, the logged-in flag or a phone number. StateViewModel
 * turns these states into a StateFlow, while the separate events shared flow, read through
 * getLoggedIn, carries one-off values that no collector sees again later.
 */
package app.viewmodel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import app.repository.SmsRepository;
import app.repository.VendorRepository;

public final class DeviceSetupViewModel extends StateViewModel<DeviceSetupViewModel.Action, DeviceSetupViewModel.Mutation, DeviceSetupViewModel.State> {
    /**
     * The address exactly as passed in, without the colons added to the displayed text; may be
     * null.
     */
    public final String macAddress;
    public final SmsRepository smsRepository;
    public final VendorRepository vendorRepository;
    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * value, and a value emitted while nobody collects is dropped.
     */
    public final MutableSharedFlow<Object> sharedEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    /**
     * The same object as sharedEvents, so a value emitted into either one reaches collectors of
     * getLoggedIn.
     */
    public final MutableSharedFlow<Object> events;
    
    /**
     * Example: "a1b2c3d4e5f6" is chunked into six pairs and joined as "a1:b2:c3:d4:e5:f6". An
     * odd-length "abc" gives "ab:c", and a null address leaves the text null. A limit of -1 means
     * no truncation, so the "..." marker is never added.
     */
    public DeviceSetupViewModel(final String macAddress, final SmsRepository smsRepository, final VendorRepository vendorRepository, final CoroutineDispatcher defaultDispatcher) {
        // The raw MAC address is shown as colon-separated pairs of characters
        super(new State(macAddress != null ? CollectionsKt.joinToString(StringsKt.chunked(macAddress, 2), ":", "", "", -1, "...", null) : null), defaultDispatcher);
        this.macAddress = macAddress;
        this.smsRepository = smsRepository;
        this.vendorRepository = vendorRepository;
        this.events = this.sharedEvents;
    }

    /** The session token of each successful MAC login (the login screen passes it on). */
    @SuppressWarnings("unchecked")
    public final Flow<String> getLoggedIn() {
        // The cast is unchecked, so only Strings should be emitted into events; any other value
        // fails with ClassCastException in a collector that reads it as a String.
        return (Flow<String>) (Flow<?>) this.events;
    }

    /**
     * Start is the only action; any other Action subclass throws NoWhenBranchMatchedException. The
     * returned flow is cold, so fetchMacLogin runs only when StateViewModel's pipeline collects
     * it, once for each Start sent. It receives the collector for its mutations and this view
     * model.
     */
    @Override
    public Flow<Mutation> toMutations(final Action action) {
        if (!(action instanceof Action.Start)) {
            throw new NoWhenBranchMatchedException();
        }
        return FlowKt.flow((collector, continuation) -> MacLoginFetchCoroutineKt.fetchMacLogin((FlowCollector<Mutation>) collector, this, continuation));
    }
    
    /**
     * Builds a new State for each mutation and leaves the old one unchanged; an unknown Mutation
     * subclass throws NoWhenBranchMatchedException. Each case passes State.copy a mask whose set
     * bits keep the old field, so the arguments under those bits are ignored.
     */
    @Override
    public State reduce(final Mutation mutation, final State state) {
        if (mutation instanceof Mutation.SetError) {
            // 28 = 0x4|0x8|0x10 keeps isLoggedIn, the MAC text and phone, stores the throwable and
            // makes the error text visible.
            return State.copy(state, ((Mutation.SetError)mutation).throwable, true, false, null, 28);
        }
        if (mutation instanceof Mutation.LoggedIn) {
            // 27 = 0x1|0x2|0x8|0x10 keeps the error, its visibility, the MAC text and phone, so
            // only isLoggedIn changes, to true; an earlier error stays shown.
            return State.copy(state, null, false, true, null, 27);
        }
        if (mutation instanceof Mutation.SetPhone) {
            // 15 = 0x1|0x2|0x4|0x8 keeps every field except phone, which takes the new value, null
            // included.
            return State.copy(state, null, false, false, ((Mutation.SetPhone)mutation).phone, 15);
        }
        throw new NoWhenBranchMatchedException();
    }
    
    /**
     * Start is a singleton, so every Start sent is the same instance.
     */
    public abstract static class Action
    {
        public static final class Start extends Action
        {
            public static final Start INSTANCE;
            
            static {
                INSTANCE = new Start();
            }
        }
    }
    
    /**
     * Values emitted by the login flow and folded in by reduce; LoggedIn carries no data and is a
     * singleton.
     */
    public abstract static class Mutation
    {
        public static final class LoggedIn extends Mutation
        {
            public static final LoggedIn INSTANCE;
            
            static {
                INSTANCE = new LoggedIn();
            }
        }
        
        public static final class SetError extends Mutation
        {
            public final Throwable throwable;
            
            public SetError(final Throwable throwable) {
                this.throwable = throwable;
            }
            
            @Override
            public String toString() {
                final StringBuilder sb = new StringBuilder();
                sb.append("SetError(throwable=");
                sb.append(this.throwable);
                sb.append(')');
                return sb.toString();
            }
            
            /**
             * Two SetErrors match only when their throwables are equal. Throwable itself keeps
             * identity equality, so two separate failures with the same message still differ.
             */
            @Override
            public boolean equals(final Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof SetError)) {
                    return false;
                }
                final SetError setError = (SetError)o;
                return Intrinsics.areEqual(this.throwable, setError.throwable);
            }
            
            @Override
            public int hashCode() {
                return this.throwable.hashCode();
            }
        }
        
        public static final class SetPhone extends Mutation
        {
            /**
             * May be null; equals and hashCode both handle a null phone.
             */
            public final String phone;
            
            public SetPhone(final String phone) {
                this.phone = phone;
            }
            
            @Override
            public String toString() {
                final StringBuilder sb = new StringBuilder();
                sb.append("SetPhone(phone=");
                sb.append(this.phone);
                sb.append(')');
                return sb.toString();
            }
            
            @Override
            public boolean equals(final Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof SetPhone)) {
                    return false;
                }
                final SetPhone setPhone = (SetPhone)o;
                return Intrinsics.areEqual((Object)this.phone, (Object)setPhone.phone);
            }
            
            @Override
            public int hashCode() {
                final String phone = this.phone;
                // A null phone hashes to 0, which agrees with areEqual treating two nulls as
                // equal.
                return phone == null ? 0 : phone.hashCode();
            }
        }
    }
    
    /**
     * An immutable snapshot that the screen renders. Its equals matters because StateViewModel
     * drops a State equal to the one before it, so a mutation that changes nothing produces no
     * update.
     */
    public static final class State
    {
        public final Throwable error;
        public final boolean isErrorTextViewVisible;
        public final boolean isLoggedIn;
        public final String macAddressTextViewText;
        public final String phone;
        
        /**
         * The starting state: no error, error text hidden, not logged in and no phone yet.
         */
        public State(final String macAddressTextViewText) {
            this.error = null;
            this.isErrorTextViewVisible = false;
            this.isLoggedIn = false;
            this.macAddressTextViewText = macAddressTextViewText;
            this.phone = null;
        }
        
        public State(final Throwable error, final boolean isErrorTextViewVisible, final boolean isLoggedIn, final String macAddressTextViewText, final String phone) {
            this.error = error;
            this.isErrorTextViewVisible = isErrorTextViewVisible;
            this.isLoggedIn = isLoggedIn;
            this.macAddressTextViewText = macAddressTextViewText;
            this.phone = phone;
        }

        /** The vendor's phone number to call for the login, or null while unknown. */
        public String getPhoneText() {
            return this.phone;
        }
        
        // Each set bit of the mask keeps the current value of the matching field
        public static State copy(final State state, Throwable error, boolean isErrorTextViewVisible, boolean isLoggedIn, String phone, final int mask) {
            // Bits: 0x1 error, 0x2 isErrorTextViewVisible, 0x4 isLoggedIn, 0x8
            // macAddressTextViewText, 0x10 phone.
            if ((mask & 0x1) != 0x0) {
                error = state.error;
            }
            if ((mask & 0x2) != 0x0) {
                isErrorTextViewVisible = state.isErrorTextViewVisible;
            }
            if ((mask & 0x4) != 0x0) {
                isLoggedIn = state.isLoggedIn;
            }
            // No parameter supplies the MAC text, so without bit 0x8 the copy's text is null;
            // every mask used in reduce sets that bit.
            String macAddressTextViewText = null;
            if ((mask & 0x8) != 0x0) {
                macAddressTextViewText = state.macAddressTextViewText;
            }
            if ((mask & 0x10) != 0x0) {
                phone = state.phone;
            }
            return new State(error, isErrorTextViewVisible, isLoggedIn, macAddressTextViewText, phone);
        }
        
        /**
         * The same instance is equal at once. Otherwise another State matches only when all five
         * fields are equal, with a null field equal to null. Breaking out of mismatch returns
         * false; breaking out of matched returns true.
         */
        @Override
        public boolean equals(final Object o) {
        matched:
            while (true) {
                mismatch: {
                    if (this != o) {
                        if (!(o instanceof State)) {
                            break mismatch;
                        }
                        final State state = (State)o;
                        if (!Intrinsics.areEqual(this.error, state.error)) {
                            break mismatch;
                        }
                        if (this.isErrorTextViewVisible != state.isErrorTextViewVisible) {
                            break mismatch;
                        }
                        if (this.isLoggedIn != state.isLoggedIn) {
                            break mismatch;
                        }
                        if (!Intrinsics.areEqual((Object)this.macAddressTextViewText, (Object)state.macAddressTextViewText)) {
                            break mismatch;
                        }
                        if (Intrinsics.areEqual((Object)this.phone, (Object)state.phone)) {
                            break matched;
                        }
                        break mismatch;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }
        
        @Override
        public int hashCode() {
            // Folds the same five fields as equals with the multiplier 31, counting nulls as 0 and
            // booleans as 1 or 0, so equal States hash alike. Example: with every field null or
            // false, each step gives 0 and the result is 0.
            final Throwable error = this.error;
            int hashCode = (error == null ? 0 : error.hashCode()) * 31;
            hashCode = (hashCode + (this.isErrorTextViewVisible ? 1 : 0)) * 31;
            hashCode = (hashCode + (this.isLoggedIn ? 1 : 0)) * 31;
            final String macAddressTextViewText = this.macAddressTextViewText;
            hashCode = (hashCode + (macAddressTextViewText == null ? 0 : macAddressTextViewText.hashCode())) * 31;
            final String phone = this.phone;
            return hashCode + (phone == null ? 0 : phone.hashCode());
        }
        
        /**
         * Lists all five fields, for example State(error=null, isErrorTextViewVisible=false,
         * isLoggedIn=false, macAddressTextViewText=a1:b2, phone=null).
         */
        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append("State(error=");
            sb.append(this.error);
            sb.append(", isErrorTextViewVisible=");
            sb.append(this.isErrorTextViewVisible);
            sb.append(", isLoggedIn=");
            sb.append(this.isLoggedIn);
            sb.append(", macAddressTextViewText=");
            sb.append(this.macAddressTextViewText);
            sb.append(", phone=");
            sb.append(this.phone);
            sb.append(')');
            return sb.toString();
        }
    }
}
