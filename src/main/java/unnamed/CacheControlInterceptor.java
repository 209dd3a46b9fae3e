/*
 * Network interceptor that rewrites Cache-Control on GET requests depending on network
 * availability. It stamps every response with a max-age taken from ServiceFactory, so the OkHttp
 * cache keeps responses for that long.
 */
package unnamed;

import android.content.Context;

import de.minenor.picallycalendar.utils.NetworkUtils;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class CacheControlInterceptor implements Interceptor {

    final Context context;

    CacheControlInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if(request.method().equals("GET")) {
            // When online, the request asks for a cached copy only. When offline, it accepts a
            // cached response up to maxStaleSeconds old (7 days, 604800 seconds).
            if (NetworkUtils.isNetworkAvailable(context)) {
                request = request.newBuilder().header("Cache-Control", "only-if-cached")
                        .addHeader("Accept", "Content-Type:text/json;Charset=UTF-8").build();
            } else {
                request = request.newBuilder().header("Cache-Control", String.format(Locale.US, "public, max-stale=%d", ServiceFactory.maxStaleSeconds))
                        .addHeader("Accept", "Content-Type:text/json;Charset=UTF-8").build();
            }
        }

        // Non-GET requests, such as the multipart download, keep their headers, but their
        // responses are still rewritten.
        Response originalResponse = chain.proceed(request);
        return originalResponse.newBuilder()
                .header("Cache-Control", String.format(Locale.US, "max-age=%d", ServiceFactory.maxAgeSeconds))
                .build();
    }
}
