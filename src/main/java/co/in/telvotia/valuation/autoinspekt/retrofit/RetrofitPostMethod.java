/*
 * Defines one Retrofit POST whose URL is passed per call via @Url, sending a JSONObject body and
 * returning a String.
 */
package co.in.telvotia.valuation.autoinspekt.retrofit;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface RetrofitPostMethod {

    @Headers("Content-Type: application/json; charset=utf-8")
    @POST
    Call<String> post(@Url String url, @Body JSONObject jsonObject);
}
