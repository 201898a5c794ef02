/*
 * OkHttp interceptor that reads every response body as a status envelope, whatever the HTTP code,
 * and throws an SmsException subtype when the status is not 1. It parses a peeked copy, so a
 * response that passes keeps its body for later converters. Errors with a fixed status use shared
 * singletons, while the validation and unknown cases carry the server message.
 */
package app.net;

import okhttp3.Interceptor;
import okhttp3.Response;

import eu.obvano.data.network.exceptions.SmsException;
import eu.obvano.data.network.model.MwStatusEnvelope;

import java.io.IOException;

import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

public final class SmsErrorInterceptor implements Interceptor {
    public final Moshi moshi;

    public SmsErrorInterceptor(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.moshi = moshi;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response proceed = chain.proceed(chain.request());
        // peekBody copies up to the given byte count without consuming the original source;
        // Long.MAX_VALUE means the whole body is buffered in memory.
        MwStatusEnvelope mwStatusEnvelope = (MwStatusEnvelope) this.moshi.adapter(MwStatusEnvelope.class).fromJson(proceed.peekBody(Long.MAX_VALUE).source());
        // Any status other than 1 is mapped to the matching SMS error
        if ((mwStatusEnvelope != null ? Integer.valueOf(mwStatusEnvelope.status) : null) != null && mwStatusEnvelope.status != 1) {
            // A null envelope or a status of 1 skips this block, and the response is returned as
            // it came.
            int status = mwStatusEnvelope.status;
            // String.valueOf turns a null message into the text "null" rather than failing.
            String message = String.valueOf(mwStatusEnvelope.message);
            SmsException unknown;
            // Among the mapped codes, only 104 and 14006 keep the message. For example, 14001
            // always yields IncorrectLoginPassword whatever the message says, and an unlisted code
            // such as 500 becomes Unknown carrying both status and message.
            switch (status) {
                case 104:
                    unknown = new SmsException.CustomerUpdateValidation(message);
                    break;
                case 14000:
                    unknown = SmsException.DuplicateLogin.INSTANCE;
                    break;
                case 14001:
                    unknown = SmsException.IncorrectLoginPassword.INSTANCE;
                    break;
                case 14003:
                    unknown = SmsException.UnknownRegistrationToken.INSTANCE;
                    break;
                case 14004:
                    unknown = SmsException.UnknownLogin.INSTANCE;
                    break;
                case 14005:
                    unknown = SmsException.UnknownLostPasswordToken.INSTANCE;
                    break;
                case 14006:
                    unknown = new SmsException.Validation(message);
                    break;
                case 14007:
                    unknown = SmsException.UnknownPortal.INSTANCE;
                    break;
                case 14008:
                    unknown = SmsException.InvalidPasswordFormat.INSTANCE;
                    break;
                case 14009:
                    unknown = SmsException.DuplicateUserPortalAccess.INSTANCE;
                    break;
                case 14010:
                    unknown = SmsException.InvalidPinFormat.INSTANCE;
                    break;
                case 14011:
                    unknown = SmsException.UnknownError.INSTANCE;
                    break;
                case 14012:
                    unknown = SmsException.UnknownDevice.INSTANCE;
                    break;
                case 14013:
                    unknown = SmsException.UnknownErrorTryAgain.INSTANCE;
                    break;
                default:
                    unknown = new SmsException.Unknown(status, message);
                    break;
            }
            // Thrown from the interceptor, so the call fails with this exception instead of
            // delivering the response.
            throw unknown;
        }
        return proceed;
    }
}
