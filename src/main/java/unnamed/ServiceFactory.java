/*
 * Lazily builds and keeps one Retrofit implementation of the service. It is backed by an OkHttp
 * client with a disk cache and the cache-control interceptor. The class also holds the max-age and
 * max-stale lifetimes that the interceptor writes.
 */
package unnamed;

import android.content.Context;

import de.minenor.picallycalendar.service.PicallyCalendarService;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The service is built once, lazily. The first context passed fixes the cache directory. The
 * system property picallycalendar.service.url, when set, replaces the service's base URL.
 */
public final class ServiceFactory {

    private static PicallyCalendarService service;
    /**
     * One day is 86400 seconds; the stale allowance below, seven days, is 604800 seconds.
     */
    final static long maxAgeSeconds = TimeUnit.DAYS.toSeconds(1);
    final static long maxStaleSeconds = TimeUnit.DAYS.toSeconds(7);

    public static PicallyCalendarService getService(Context context) {
        // The interceptor also keeps this first context for its network checks; later calls return
        // the stored service whatever context they pass.
        if (service == null) {
            File httpCacheDirectory = new File(context.getCacheDir(), "http-cache");
            // 10 * 1024 * 1024 = 10485760 bytes.
            Cache cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);
            OkHttpClient client = new OkHttpClient.Builder()
                    .cache(cache)
                    .addNetworkInterceptor(new CacheControlInterceptor(context))
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("picallycalendar.service.url", "https://photo-service.example/api/"))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            service = retrofit.create(PicallyCalendarService.class);
        }
        return service;
    }
}
