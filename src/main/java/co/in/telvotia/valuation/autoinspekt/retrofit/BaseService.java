/*
 * Builds a single OkHttp client, Gson instance and Retrofit instance once at class load, and
 * subclasses share them through protected static fields. Each request passes through
 * TokenInterceptor and then the logging interceptor before it reaches the network.
 */
package co.in.telvotia.valuation.autoinspekt.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseService {

    /**
     * Retrofit requires the trailing slash; relative endpoint paths such as "login" are appended
     * after "r2/".
     */
    private static final String BASE_URL = "https://service.example/r2/";
    private static HttpLoggingInterceptor interceptor;
    private static TokenInterceptor tokenInterceptor;
    protected static OkHttpClient client;
    protected static Gson gson;
    protected static Retrofit retrofit;

    static {
        // Level NONE makes the logging interceptor pass traffic through without writing anything.
        interceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);
        tokenInterceptor = new TokenInterceptor();
        // Interceptors run in the order added, so the logger, if enabled, would see any header the
        // token interceptor adds. Connect and read each wait up to five minutes.
        client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .addInterceptor(tokenInterceptor)
                .addInterceptor(interceptor)
                .build();
        // The Z pattern expects a numeric offset such as +0530 right after the seconds field.
        gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    private static class TokenInterceptor implements Interceptor {

        TokenInterceptor() {
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // No token is configured, so requests go out without an Authorization header
            String token = "";
            if (!token.isEmpty()) {
                Request modifiedRequest = request.newBuilder().addHeader("Authorization", "Bearer " + token).build();
                return chain.proceed(modifiedRequest);
            }
            return chain.proceed(request);
        }
    }


}
