/*
 * OkHttp interceptor that turns middleware errors into exceptions. A response with HTTP 418 has
 * its body parsed as a status envelope through Moshi. Any status other than 1 is thrown as the
 * exception that MwException.Factory.fromStatus builds from the status and message.
 */
package app.net;

import okhttp3.Interceptor;
import okhttp3.Response;

import eu.obvano.data.network.exceptions.MwException;
import eu.obvano.data.network.model.MwStatusEnvelope;

import java.io.IOException;

import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

public final class MwErrorInterceptor implements Interceptor {
    public final Moshi moshi;

    public MwErrorInterceptor(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.moshi = moshi;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response proceed = chain.proceed(chain.request());
        // The middleware reports errors with HTTP 418 and a status envelope
        if (proceed.code() == 418) {
            MwStatusEnvelope mwStatusEnvelope = (MwStatusEnvelope) this.moshi.adapter(MwStatusEnvelope.class).fromJson(proceed.body().source());
            // Only a null envelope fails the boxed check, since status is a primitive int; a 418
            // whose status is 1 is returned as it came.
            if ((mwStatusEnvelope != null ? Integer.valueOf(mwStatusEnvelope.status) : null) != null && mwStatusEnvelope.status != 1) {
                throw MwException.Factory.fromStatus(mwStatusEnvelope.status, String.valueOf(mwStatusEnvelope.message));
            }
        }
        return proceed;
    }
}
