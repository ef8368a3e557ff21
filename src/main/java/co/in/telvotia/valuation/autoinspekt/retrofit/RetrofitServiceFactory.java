/*
 * Builds one Retrofit instance when constructed and later creates service proxies from it on
 * request. That instance runs over an OkHttp client with minute-based timeouts and a
 * caller-supplied header interceptor. The client must exist before Retrofit is built, so the
 * constructor nests the two builders.
 */
package co.in.telvotia.valuation.autoinspekt.retrofit;

import android.util.Log;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

final class RetrofitServiceFactory {

    private static final String TAG = RetrofitServiceFactory.class.getSimpleName();

    final static long DEFAULT_CONNECTION_TIMEOUT_MINUTES = 1;
    final static long DEFAULT_READ_TIMEOUT_MINUTES = 2;

    private final Retrofit retrofit;

    RetrofitServiceFactory(final String baseURL,
                           final long connectionTimeoutMinutes,
                           final long readTimeoutMinutes,
                           final Interceptor requestHeaderAppender) {
        this.retrofit = buildRetrofit(baseURL, buildClient(connectionTimeoutMinutes, readTimeoutMinutes, requestHeaderAppender));
    }

    private OkHttpClient buildClient(final long connectionTimeoutMinutes,
                                     final long readTimeoutMinutes,
                                     final Interceptor requestHeaderInterceptor) {

        // OkHttp rejects a protocol list that lacks HTTP/1.1, so it stays alongside HTTP/2. The
        // header interceptor is added before the logging one, which at level NONE records nothing.
        return new OkHttpClient.Builder()
                .protocols(Arrays.asList(Protocol.HTTP_1_1, Protocol.HTTP_2))
                .connectTimeout(connectionTimeoutMinutes, TimeUnit.MINUTES)
                .readTimeout(readTimeoutMinutes, TimeUnit.MINUTES)
                .addInterceptor(requestHeaderInterceptor)
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                .build();
    }

    private Retrofit buildRetrofit(final String baseURL, final OkHttpClient client) {
        // Retrofit requires a base URL ending in a slash, so one is appended only when absent: a
        // base ending in v1 becomes v1/, while v1/ stays unchanged.
        final String baseURLToUse = baseURL + (baseURL.endsWith("/") ? "" : "/");

        return new Retrofit.Builder()
                .baseUrl(baseURLToUse)
                .client(client)
                .addConverterFactory(new DefaultConverterFactory())
                .build();
    }

    <T> T createService(Class<T> serviceClass) {
        Log.d(TAG, "requested createService for baseURL=" + retrofit.baseUrl());
        return retrofit.create(serviceClass);
    }
}
