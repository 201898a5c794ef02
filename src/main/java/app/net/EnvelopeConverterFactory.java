/*
 * Retrofit converter factory that strips a middleware envelope from every response body. For each
 * requested body type it gets the next converter for the envelope parameterized by that type. The
 * returned converter decodes the envelope and hands back only its data field. It claims every
 * response type, so each endpoint served through it must reply with an envelope.
 */
package app.net;

import okhttp3.ResponseBody;

import eu.obvano.data.network.model.MwResponseEnvelope;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import com.squareup.moshi.Types;

import kotlin.jvm.internal.Intrinsics;

public final class EnvelopeConverterFactory extends Converter.Factory {
    /** Unwraps the data payload from a middleware response envelope. */
    public static final class EnvelopeConverter<T> implements Converter<ResponseBody, T> {
        /**
         * Converter for the whole envelope; when it is null, convert returns null.
         */
        public final Converter<ResponseBody, MwResponseEnvelope<T>> delegate;

        public EnvelopeConverter(Converter<ResponseBody, MwResponseEnvelope<T>> converter) {
            this.delegate = converter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            MwResponseEnvelope<T> convert;
            Intrinsics.checkNotNullParameter(value, "value");
            Converter<ResponseBody, MwResponseEnvelope<T>> converter = this.delegate;
            T t = null;
            // Null comes back when there is no delegate or the delegate decodes to null; otherwise
            // the result is the envelope's data, which may itself be null.
            if (converter != null && (convert = converter.convert(value)) != null) {
                t = convert.data;
            }
            return t;
        }
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Passing this factory as the skip-past point makes Retrofit search only the factories
        // after it, so this factory is not picked again for the envelope type; a request for
        // List<Profile> becomes a lookup for MwResponseEnvelope<List<Profile>>.
        Converter<ResponseBody, MwResponseEnvelope<Object>> nextResponseBodyConverter = retrofit.nextResponseBodyConverter(this, Types.newParameterizedType(MwResponseEnvelope.class, type), annotations);
        return new EnvelopeConverter<>(nextResponseBodyConverter);
    }
}
