/*
 * Rewrites the scheme, host and sometimes the port of each outgoing OkHttp request to an override
 * value, keeping the path, query and headers. The volatile field is read once per request, so a
 * host set from another thread takes effect at the next request.
 */
package app.player;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends requests to {@link #host} instead of their own host while it is set (the Widevine licence
 * proxy sets it before each licence call); with no host set requests pass unchanged.
 */
public final class OverrideHostInterceptor implements Interceptor {
    public volatile String host;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The field is copied into a local once, so a concurrent setHost cannot change the value
        // between the checks and the rewrite below.
        String override = this.host;
        if (override == null || override.isEmpty()) {
            return chain.proceed(request);
        }
        HttpUrl base = HttpUrl.parse(override.contains("://") ? override : request.url().scheme() + "://" + override);
        // An override that OkHttp cannot parse leaves the request as it came.
        if (base == null) {
            return chain.proceed(request);
        }
        HttpUrl.Builder url = request.url().newBuilder().scheme(base.scheme()).host(base.host());
        // A bare host keeps the request's own port unless the override names a non-default one.
        // For example, "h:8443" on an https request yields port 8443, while a bare "h" keeps the
        // original port. A value with "://" always applies its port.
        if (override.contains("://") || base.port() != HttpUrl.defaultPort(base.scheme())) {
            url.port(base.port());
        }
        return chain.proceed(request.newBuilder().url(url.build()).build());
    }
}
