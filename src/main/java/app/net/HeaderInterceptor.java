/*
 * OkHttp interceptor that rebuilds each outgoing request with client headers. Device type,
 * language, OS version and app version go on every request. The bearer token and profile id from
 * UserSession are added too, unless the path belongs to vendor onboarding or vendor data. Constant
 * header values are encoded once in the constructor, while language and session values are read
 * per request, so a change of locale or login applies to the next call.
 */
package app.net;

import android.os.Build;

import app.account.MediaUtilsKt;
import app.account.UserSession;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import eu.obvano.data.model.Profile;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderInterceptor implements Interceptor {
    public final UserSession sessionManager;
    public final String deviceType;
    public final String version;
    public final String osVersion;

    public HeaderInterceptor(UserSession sessionManager) {
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        this.sessionManager = sessionManager;
        // Encoded once here because these values do not change while the process runs; the headers
        // below receive them as they are.
        this.version = MediaUtilsKt.encodeBase64("2.5.15");
        this.deviceType = MediaUtilsKt.encodeBase64("android tv");
        this.osVersion = MediaUtilsKt.encodeBase64(String.valueOf(Build.VERSION.SDK_INT));
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        List<String> pathSegments = chain.request().url().pathSegments();
        // Vendor onboarding and vendor data requests are sent without session headers
        boolean withSession = true;
        // containsAll checks membership only, not order or adjacency: both
        // /api/onboarding/getVendorOnboarding and /getVendorOnboarding/x/onboarding skip the
        // session headers.
        if (pathSegments.containsAll(CollectionsKt.listOf(new String[]{"onboarding", "getVendorOnboarding"}))
                || pathSegments.containsAll(CollectionsKt.listOf(new String[]{"vendor", "getData"}))) {
            withSession = false;
        }
        if (withSession) {
            String token = this.sessionManager.getToken();
            // Each session header is added only when its value exists, so a request without a
            // login or profile simply lacks that header.
            if (token != null) {
                builder.addHeader("Authorization", "Bearer " + token);
            }
            Profile profile = this.sessionManager.getProfile();
            if (profile != null) {
                builder.addHeader("profilesId", MediaUtilsKt.encodeBase64(String.valueOf(profile.id)));
            }
        }
        builder.addHeader("devicesType", this.deviceType);
        // Read at request time so that a locale change takes effect on the next call.
        String iSO3Language = Locale.getDefault().getISO3Language();
        Intrinsics.checkNotNullExpressionValue(iSO3Language, "getDefault().isO3Language");
        builder.addHeader("language", MediaUtilsKt.encodeBase64(iSO3Language));
        builder.addHeader("osVersion", this.osVersion);
        builder.addHeader("version", this.version);
        return chain.proceed(builder.build());
    }
}
