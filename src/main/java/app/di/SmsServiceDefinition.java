/*
 * Creates the SmsApi implementation from the Retrofit instance registered under the Sms qualifier.
 */
package app.di;

import app.api.SmsApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;
import org.koin.core.qualifier.QualifierKt;

public final class SmsServiceDefinition extends Lambda implements Function2 {
    public static final SmsServiceDefinition INSTANCE = new SmsServiceDefinition();
    /** The same definition under the name the module builder reads. */
    public static final SmsServiceDefinition instance = INSTANCE;

    public SmsServiceDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        // A Retrofit definition named Sms must exist in the scope. The proxy returned by
        // Retrofit.create sends its calls through that instance's base URL, client and converters.
        return ((Retrofit) single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), QualifierKt.named("Sms"), null)).create(SmsApi.class);
    }
}
